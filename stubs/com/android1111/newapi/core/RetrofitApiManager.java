// Stand-in for the maker's library (not served by any registry), written from its callers in the app:
// the new API's OkHttp client. Requests go to StubServer.baseUrl() with the "App-Version" header, a
// Bearer token when given and "Location: lat,lng" from ApiManager's LocationListener; a 401 goes to
// the authenticator; each request's time (or failure) goes to the FirebaseApiEventListener.
package com.android1111.newapi.core;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.android1111.api.ApiManager;
import com.android1111.interaction.FirebaseApiEventListener;
import com.android1111.interaction.LocationListener;
import com.android1111.newapi.server.StubServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class RetrofitApiManager {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static Authenticator authenticator;
    private static FirebaseApiEventListener firebaseApiEventListener;
    private static String appVersion = "";
    private static OkHttpClient client;

    public static synchronized void setAuthenticator(Authenticator a) {
        authenticator = a;
        client = null;
    }

    public static void setFirebaseApiEventListener(FirebaseApiEventListener l) {
        firebaseApiEventListener = l;
    }

    public static void setAppVersion(String version) {
        appVersion = version;
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(events());
            if (authenticator != null) builder.authenticator(authenticator);
            client = builder.build();
        }
        return client;
    }

    public static void post(String path, JSONObject body, String accessToken, ApiCallback cb) {
        enqueue(getClient(), request(path, accessToken).post(RequestBody.create(body.toString(), JSON)).build(), cb);
    }

    public static void get(String path, String accessToken, ApiCallback cb) {
        enqueue(getClient(), request(path, accessToken).get().build(), cb);
    }

    /** For the authenticator: runs at once on the calling thread, with no authenticator; null on failure. */
    public static JSONObject postSync(String path, JSONObject body, String accessToken) {
        OkHttpClient plain = getClient().newBuilder().authenticator(Authenticator.NONE).build();
        Request request = request(path, accessToken).post(RequestBody.create(body.toString(), JSON)).build();
        try (Response response = plain.newCall(request).execute()) {
            return new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    private static Request.Builder request(String path, String accessToken) {
        Request.Builder builder = new Request.Builder().url(url(path)).header("App-Version", appVersion);
        if (accessToken != null && !accessToken.isEmpty()) builder.header("Authorization", "Bearer " + accessToken);
        String location = location(ApiManager.getLocationListener());
        if (location != null) builder.header("Location", location);
        return builder;
    }

    static String url(String path) {
        return StubServer.baseUrl() + path;
    }

    static String location(LocationListener listener) {
        Location location = listener != null ? listener.onLocationChanged() : null;
        return location != null ? location.getLatitude() + "," + location.getLongitude() : null;
    }

    static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Reports each request's time as onEventSent("<path with _>", ms), an I/O failure as onAPICallFailed(-1, e). */
    static Interceptor events() {
        return chain -> {
            String name = chain.request().url().encodedPath().replaceFirst("^/", "").replace('/', '_');
            long start = System.nanoTime();
            FirebaseApiEventListener events = firebaseApiEventListener;
            try {
                Response response = chain.proceed(chain.request());
                long elapsed = (System.nanoTime() - start) / 1_000_000;
                if (events != null) onMain(() -> events.onEventSent(name, elapsed));
                return response;
            } catch (IOException e) {
                if (events != null) onMain(() -> events.onAPICallFailed(-1, e));
                throw e;
            }
        };
    }

    /** Delivers the answer's JSON "code" and body on the main thread; -1 and null on failure. */
    static void enqueue(OkHttpClient client, Request request, ApiCallback cb) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain(() -> cb.onResponse(-1, null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                JSONObject json;
                try (Response r = response) {
                    json = new JSONObject(r.body().string());
                } catch (IOException | JSONException e) {
                    json = null;
                }
                JSONObject body = json;
                int code = body != null ? body.optInt("code", response.code()) : -1;
                onMain(() -> cb.onResponse(code, body));
            }
        });
    }
}
