// Stand-in for com.google.firebase.crashlytics (firebase-crashlytics, not served by any registry):
// keeps the recorded exceptions in memory instead of sending them.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> recorded = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        recorded.add(throwable);
    }

    /** The exceptions recorded so far (the live list). */
    public List<Throwable> getRecorded() {
        return recorded;
    }
}
