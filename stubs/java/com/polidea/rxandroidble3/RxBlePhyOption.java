// Stand-in for RxAndroidBle 3 (com.polidea.rxandroidble3), which no registry serves: only the members this app calls,
// working over android.bluetooth (and so over Robolectric's Bluetooth shadows). Written from the app's callers.
package com.polidea.rxandroidble3;

/** Coding option for the coded PHY. */
public enum RxBlePhyOption {
    PHY_OPTION_NO_PREFERRED,
    PHY_OPTION_S2,
    PHY_OPTION_S8
}
