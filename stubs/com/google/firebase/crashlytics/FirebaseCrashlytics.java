/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served by any
 * registry here). Log lines and recorded exceptions go to the Android log under the tag
 * "FirebaseCrashlytics"; no report is kept or sent. No first-commit line names it: the app's
 * crash-reporting Timber tree (logging.CrashReportingTree, to be written) is its caller.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "non-fatal", throwable);
    }
}
