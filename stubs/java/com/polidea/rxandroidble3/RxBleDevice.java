// Stand-in for RxAndroidBle 3 (com.polidea.rxandroidble3), which no registry serves: only the members this app calls,
// working over android.bluetooth (and so over Robolectric's Bluetooth shadows). Written from the app's callers.
package com.polidea.rxandroidble3;

import android.bluetooth.BluetoothDevice;

import io.reactivex.rxjava3.core.Observable;

/** A remote BLE device. */
public interface RxBleDevice {

    /** Later connection states; the current one is not replayed. */
    Observable<RxBleConnection.RxBleConnectionState> observeConnectionStateChanges();

    RxBleConnection.RxBleConnectionState getConnectionState();

    /**
     * Connects on subscription and emits the connection once established; fails with
     * {@link com.polidea.rxandroidble3.exceptions.BleDisconnectedException} when the link drops.
     * Disposing disconnects.
     */
    Observable<RxBleConnection> establishConnection(boolean autoConnect);

    Observable<RxBleConnection> establishConnection(boolean autoConnect, Timeout operationTimeout);

    String getName();

    String getMacAddress();

    BluetoothDevice getBluetoothDevice();
}
