package dorvovia.app1111.manager;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends the app's events to Firebase Analytics.
 */
public class FirebaseAnalyticsManager {

    private static FirebaseAnalytics analytics;

    public static void init(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * The event carries its params plus "type". Nothing is sent before init.
     */
    public static void sendEvent(String name, Bundle params, String type) {
        if (analytics == null) return;
        Bundle bundle = params != null ? params : new Bundle();
        bundle.putString("type", type);
        analytics.logEvent(name, bundle);
    }
}
