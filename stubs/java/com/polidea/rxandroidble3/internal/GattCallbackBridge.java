// Stand-in for RxAndroidBle 3 (com.polidea.rxandroidble3), which no registry serves: only the members this app calls,
// working over android.bluetooth (and so over Robolectric's Bluetooth shadows). Written from the app's callers.
package com.polidea.rxandroidble3.internal;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/** Turns one GATT client's callbacks into streams of events. */
class GattCallbackBridge extends BluetoothGattCallback {

    /** One GATT event: the callback it came from, the attribute it is about, its bytes or number, and its status. */
    static final class Event {
        final String kind;
        final Object attribute;
        final byte[] value;
        final int number;
        final int status;
        final BluetoothGatt gatt;

        Event(String kind, BluetoothGatt gatt, Object attribute, byte[] value, int number, int status) {
            this.kind = kind;
            this.gatt = gatt;
            this.attribute = attribute;
            this.value = value;
            this.number = number;
            this.status = status;
        }
    }

    static final String CONNECTION = "connection";
    static final String SERVICES = "services";
    static final String READ = "read";
    static final String WRITE = "write";
    static final String CHANGED = "changed";
    static final String DESCRIPTOR_WRITE = "descriptorWrite";
    static final String MTU = "mtu";
    static final String RSSI = "rssi";

    final Subject<Event> events = PublishSubject.<Event>create().toSerialized();

    private void emit(String kind, BluetoothGatt gatt, Object attribute, byte[] value, int number, int status) {
        events.onNext(new Event(kind, gatt, attribute, value, number, status));
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        emit(CONNECTION, gatt, null, null, newState, status);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        emit(SERVICES, gatt, null, null, 0, status);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        emit(READ, gatt, characteristic, value, 0, status);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        emit(READ, gatt, characteristic, characteristic.getValue(), 0, status);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        emit(WRITE, gatt, characteristic, characteristic.getValue(), 0, status);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        emit(CHANGED, gatt, characteristic, value, 0, BluetoothGatt.GATT_SUCCESS);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        emit(CHANGED, gatt, characteristic, characteristic.getValue(), 0, BluetoothGatt.GATT_SUCCESS);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        emit(DESCRIPTOR_WRITE, gatt, descriptor, descriptor.getValue(), 0, status);
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        emit(MTU, gatt, null, null, mtu, status);
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        emit(RSSI, gatt, null, null, rssi, status);
    }
}
