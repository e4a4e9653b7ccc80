// Stand-in for com.google.firebase.analytics (firebase-analytics, not served by any registry):
// keeps the logged events in memory instead of sending them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private final List<String> loggedNames = new ArrayList<>();
    private final List<Bundle> loggedParams = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        loggedNames.add(name);
        loggedParams.add(params);
    }

    /** Names of the events logged so far (the live list). */
    public List<String> getLoggedNames() {
        return loggedNames;
    }

    /** Params of the events logged so far, same order as getLoggedNames (the live list). */
    public List<Bundle> getLoggedParams() {
        return loggedParams;
    }
}
