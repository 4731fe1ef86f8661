/*
 * Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.FirebaseCrashlytics, with only
 * the members the app calls. The served library's getInstance() needs a FirebaseApp initialized
 * from a Firebase project's settings (google_app_id and the rest), which this build does not have,
 * so under Robolectric it throws. This one keeps the collection flag and writes each log message
 * to logcat (tag "FirebaseCrashlytics"); nothing is sent anywhere.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile boolean collectionEnabled = true;

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Records a message for the next crash report; here it goes to logcat. */
    public void log(@NonNull String message) {
        Log.d(TAG, message);
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // The value is kept in memory only; Crashlytics itself keeps it across app launches.
        collectionEnabled = enabled;
    }

    /** Whether collection is enabled, as last set (enabled by default). */
    public boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }
}
