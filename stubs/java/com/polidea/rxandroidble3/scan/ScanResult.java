// Stand-in for RxAndroidBle 3 (com.polidea.rxandroidble3), which no registry serves: only the members this app calls,
// working over android.bluetooth (and so over Robolectric's Bluetooth shadows). Written from the app's callers.
package com.polidea.rxandroidble3.scan;

import com.polidea.rxandroidble3.RxBleDevice;

/** One advertisement seen while scanning. */
public class ScanResult {

    private final RxBleDevice bleDevice;
    private final int rssi;
    private final long timestampNanos;
    private final ScanCallbackType callbackType;
    private final ScanRecord scanRecord;
    private final IsConnectable isConnectable;

    public ScanResult(RxBleDevice bleDevice, int rssi, long timestampNanos, ScanCallbackType callbackType,
                      ScanRecord scanRecord, IsConnectable isConnectable) {
        this.bleDevice = bleDevice;
        this.rssi = rssi;
        this.timestampNanos = timestampNanos;
        this.callbackType = callbackType;
        this.scanRecord = scanRecord;
        this.isConnectable = isConnectable;
    }

    public RxBleDevice getBleDevice() {
        return bleDevice;
    }

    public int getRssi() {
        return rssi;
    }

    public long getTimestampNanos() {
        return timestampNanos;
    }

    public ScanCallbackType getCallbackType() {
        return callbackType;
    }

    public ScanRecord getScanRecord() {
        return scanRecord;
    }

    public IsConnectable isConnectable() {
        return isConnectable;
    }
}
