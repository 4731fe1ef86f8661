// Stand-in for RxAndroidBle 3 (com.polidea.rxandroidble3), which no registry serves: only the members this app calls,
// working over android.bluetooth (and so over Robolectric's Bluetooth shadows). Written from the app's callers.
package com.polidea.rxandroidble3;

/** How a notification or indication is set up; this stand-in always writes the descriptor (DEFAULT). */
public enum NotificationSetupMode {
    DEFAULT,
    COMPAT,
    QUICK_SETUP
}
