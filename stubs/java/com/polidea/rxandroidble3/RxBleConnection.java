// Stand-in for RxAndroidBle 3 (com.polidea.rxandroidble3), which no registry serves: only the members this app calls,
// working over android.bluetooth (and so over Robolectric's Bluetooth shadows). Written from the app's callers.
package com.polidea.rxandroidble3;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.polidea.rxandroidble3.internal.Priority;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** An established GATT connection; its operations run one at a time, in order. */
public interface RxBleConnection {

    enum RxBleConnectionState {
        CONNECTING,
        CONNECTED,
        DISCONNECTED,
        DISCONNECTING
    }

    /** Writes bytes longer than one packet in batches of at most the MTU's payload. */
    interface LongWriteOperationBuilder {

        LongWriteOperationBuilder setBytes(byte[] bytes);

        LongWriteOperationBuilder setCharacteristicUuid(UUID uuid);

        LongWriteOperationBuilder setMaxBatchSize(int maxBatchSize);

        /** Emits the whole byte array once every batch is written. */
        Observable<byte[]> build();
    }

    Single<RxBleDeviceServices> discoverServices();

    Single<RxBleDeviceServices> discoverServices(long timeout, TimeUnit timeUnit);

    /** Emits one inner observable of the characteristic's notified values once notifications are on. */
    Observable<Observable<byte[]>> setupNotification(UUID characteristicUuid);

    Observable<Observable<byte[]>> setupNotification(BluetoothGattCharacteristic characteristic);

    Observable<Observable<byte[]>> setupNotification(UUID characteristicUuid, NotificationSetupMode setupMode);

    Observable<Observable<byte[]>> setupNotification(BluetoothGattCharacteristic characteristic, NotificationSetupMode setupMode);

    Observable<Observable<byte[]>> setupIndication(UUID characteristicUuid);

    Observable<Observable<byte[]>> setupIndication(BluetoothGattCharacteristic characteristic);

    Observable<Observable<byte[]>> setupIndication(UUID characteristicUuid, NotificationSetupMode setupMode);

    Observable<Observable<byte[]>> setupIndication(BluetoothGattCharacteristic characteristic, NotificationSetupMode setupMode);

    @Deprecated
    Single<BluetoothGattCharacteristic> getCharacteristic(UUID characteristicUuid);

    Single<byte[]> readCharacteristic(UUID characteristicUuid);

    Single<byte[]> readCharacteristic(BluetoothGattCharacteristic characteristic);

    /** Emits the bytes written. */
    Single<byte[]> writeCharacteristic(UUID characteristicUuid, byte[] data);

    Single<byte[]> writeCharacteristic(BluetoothGattCharacteristic bluetoothGattCharacteristic, byte[] data);

    LongWriteOperationBuilder createNewLongWriteBuilder();

    Single<byte[]> readDescriptor(UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid);

    Single<byte[]> readDescriptor(BluetoothGattDescriptor descriptor);

    Completable writeDescriptor(UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid, byte[] data);

    Completable writeDescriptor(BluetoothGattDescriptor descriptor, byte[] data);

    /** Completes the given delay after the request was accepted. */
    Completable requestConnectionPriority(int connectionPriority, long delay, TimeUnit timeUnit);

    Observable<ConnectionParameters> observeConnectionParametersUpdates();

    Single<Integer> readRssi();

    /** Emits the MTU the device agreed to. */
    Single<Integer> requestMtu(int mtu);

    <T> Observable<T> queue(RxBleCustomOperation<T> operation);

    <T> Observable<T> queue(RxBleCustomOperation<T> operation, Priority priority);

    Single<PhyPair> readPhy();

    Single<PhyPair> setPreferredPhy(Set<RxBlePhy> txPhy, Set<RxBlePhy> rxPhy, RxBlePhyOption phyOptions);

    /** The current MTU (23 until one is agreed). */
    int getMtu();
}
