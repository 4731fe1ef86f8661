// Stand-in for RxAndroidBle 3 (com.polidea.rxandroidble3), which no registry serves: only the members this app calls,
// working over android.bluetooth (and so over Robolectric's Bluetooth shadows). Written from the app's callers.
package com.polidea.rxandroidble3.scan;

/** Settings of a scan: only the scan mode, one of the platform's SCAN_MODE_ values. */
public class ScanSettings {

    public static final int SCAN_MODE_LOW_POWER = android.bluetooth.le.ScanSettings.SCAN_MODE_LOW_POWER;
    public static final int SCAN_MODE_BALANCED = android.bluetooth.le.ScanSettings.SCAN_MODE_BALANCED;
    public static final int SCAN_MODE_LOW_LATENCY = android.bluetooth.le.ScanSettings.SCAN_MODE_LOW_LATENCY;

    private final int scanMode;

    private ScanSettings(int scanMode) {
        this.scanMode = scanMode;
    }

    public int getScanMode() {
        return scanMode;
    }

    public static class Builder {

        private int scanMode = SCAN_MODE_LOW_POWER;

        /**
         * Unchecked here; RxAndroidBle rejects an invalid mode with IllegalArgumentException.
         */
        public Builder setScanMode(int scanMode) {
            this.scanMode = scanMode;
            return this;
        }

        public ScanSettings build() {
            return new ScanSettings(scanMode);
        }
    }
}
