// Stand-in for the maker's library (not served by any registry), written from its callers in the app:
// the new API's client for app-wide calls (texts). Every request carries "UUID", "App-Version" and
// "Talent-No" from the AppInfoProvider and "Location: lat,lng" from its LocationListener.
package com.android1111.newapi.core;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.android1111.interaction.LocationListener;

public final class I18nRetrofitApiManager {

    private static AppInfoProvider appInfoProvider;
    private static LocationListener locationListener;
    private static OkHttpClient client;

    public static void setAppInfoProvider(AppInfoProvider provider) {
        appInfoProvider = provider;
    }

    public static void setLocationListener(LocationListener l) {
        locationListener = l;
    }

    /**
     * The request is built on the main thread's next turn, so the provider and listener that the
     * app sets later in the same start-up step are the ones read.
     */
    public static void get(String path, ApiCallback cb) {
        RetrofitApiManager.onMain(() -> {
            Request.Builder builder = new Request.Builder().url(RetrofitApiManager.url(path));
            AppInfoProvider provider = appInfoProvider;
            if (provider != null) {
                builder.header("UUID", orEmpty(provider.getUuid()))
                        .header("App-Version", orEmpty(provider.getAppVersion()))
                        .header("Talent-No", orEmpty(provider.getTalentNo()));
            }
            String location = RetrofitApiManager.location(locationListener);
            if (location != null) builder.header("Location", location);
            RetrofitApiManager.enqueue(client(), builder.build(), cb);
        });
    }

    private static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient.Builder().addInterceptor(RetrofitApiManager.events()).build();
        return client;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
