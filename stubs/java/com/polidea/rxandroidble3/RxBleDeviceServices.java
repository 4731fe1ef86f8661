// Stand-in for RxAndroidBle 3 (com.polidea.rxandroidble3), which no registry serves: only the members this app calls,
// working over android.bluetooth (and so over Robolectric's Bluetooth shadows). Written from the app's callers.
package com.polidea.rxandroidble3;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.UUID;

/** The services found by a discovery. */
public class RxBleDeviceServices {

    private final List<BluetoothGattService> bluetoothGattServices;

    public RxBleDeviceServices(List<BluetoothGattService> bluetoothGattServices) {
        this.bluetoothGattServices = bluetoothGattServices;
    }

    public List<BluetoothGattService> getBluetoothGattServices() {
        return bluetoothGattServices;
    }

    /** The first characteristic of that UUID in any service. */
    public Single<BluetoothGattCharacteristic> getCharacteristic(UUID characteristicUuid) {
        return Single.fromCallable(() -> {
            for (BluetoothGattService service : bluetoothGattServices) {
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid);
                if (characteristic != null) {
                    return characteristic;
                }
            }
            // Fails with IllegalStateException here; the library uses
            // BleCharacteristicNotFoundException.
            throw new IllegalStateException("Characteristic not found: " + characteristicUuid);
        });
    }
}
