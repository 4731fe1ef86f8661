// Stand-in for RxAndroidBle 3 (com.polidea.rxandroidble3), which no registry serves: only the members this app calls,
// working over android.bluetooth (and so over Robolectric's Bluetooth shadows). Written from the app's callers.
package com.polidea.rxandroidble3.internal;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothStatusCodes;
import android.os.Build;

import com.polidea.rxandroidble3.ConnectionParameters;
import com.polidea.rxandroidble3.NotificationSetupMode;
import com.polidea.rxandroidble3.PhyPair;
import com.polidea.rxandroidble3.RxBleConnection;
import com.polidea.rxandroidble3.RxBleCustomOperation;
import com.polidea.rxandroidble3.RxBleDeviceServices;
import com.polidea.rxandroidble3.RxBlePhy;
import com.polidea.rxandroidble3.RxBlePhyOption;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * A connection over one BluetoothGatt. GATT allows one outstanding operation, so each operation waits in a queue
 * for the one before it to be answered (or to time out after 30 s).
 */
class RxBleConnectionImpl implements RxBleConnection {

    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final long OPERATION_TIMEOUT_S = 30;

    private final BluetoothGatt gatt;
    private final GattCallbackBridge bridge;
    private final String macAddress;
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private boolean running;
    private volatile int mtu = 23;
    private volatile RxBleDeviceServices services;

    RxBleConnectionImpl(BluetoothGatt gatt, GattCallbackBridge bridge, String macAddress) {
        this.gatt = gatt;
        this.bridge = bridge;
        this.macAddress = macAddress;
    }

    // --- the queue ---

    private void submit(Runnable task) {
        synchronized (pending) {
            if (running) {
                pending.add(task);
                return;
            }
            running = true;
        }
        task.run();
    }

    private void next() {
        Runnable task;
        synchronized (pending) {
            task = pending.poll();
            if (task == null) {
                running = false;
                return;
            }
        }
        task.run();
    }

    /**
     * Queues one GATT operation: when its turn comes, listens for the callback of that kind (and attribute), then
     * starts it; the first matching event answers it.
     */
    private Single<GattCallbackBridge.Event> operation(String kind, Object attribute, String name, BooleanSupplier start) {
        // A GATT status other than success fails as IllegalStateException, and a missed answer as
        // RxJava's TimeoutException; the library raises BleGattException and
        // BleGattCallbackTimeoutException.
        Single<GattCallbackBridge.Event> answer = bridge.events
                .filter(event -> event.kind.equals(kind) && (attribute == null || event.attribute == attribute))
                .firstOrError()
                .timeout(OPERATION_TIMEOUT_S, TimeUnit.SECONDS)
                .flatMap(event -> event.status == BluetoothGatt.GATT_SUCCESS
                        ? Single.just(event)
                        : Single.error(new IllegalStateException(name + " failed with GATT status " + event.status)));
        return Single.create(emitter -> {
            AtomicBoolean released = new AtomicBoolean();
            Runnable release = () -> {
                if (released.compareAndSet(false, true)) {
                    next();
                }
            };
            Runnable task = () -> {
                if (emitter.isDisposed()) {
                    release.run();
                    return;
                }
                Disposable disposable = answer.subscribe(
                        event -> {
                            release.run();
                            emitter.onSuccess(event);
                        },
                        error -> {
                            release.run();
                            emitter.tryOnError(error);
                        });
                emitter.setCancellable(() -> {
                    disposable.dispose();
                    release.run();
                });
                if (!disposable.isDisposed() && !start.getAsBoolean()) {
                    disposable.dispose();
                    release.run();
                    emitter.tryOnError(new IllegalStateException(name + " could not be started on " + macAddress));
                }
            };
            submit(task);
        });
    }

    // --- services ---

    @Override
    public Single<RxBleDeviceServices> discoverServices() {
        // Without a time-out argument, discovery here waits the 30 s operation time-out; the
        // library's default is 20 s.
        return Single.defer(() -> services != null
                ? Single.just(services)
                : operation(GattCallbackBridge.SERVICES, null, "Service discovery", gatt::discoverServices)
                        .map(event -> new RxBleDeviceServices(gatt.getServices()))
                        .doOnSuccess(discovered -> services = discovered));
    }

    @Override
    public Single<RxBleDeviceServices> discoverServices(long timeout, TimeUnit timeUnit) {
        return discoverServices().timeout(timeout, timeUnit);
    }

    @Override
    @Deprecated
    public Single<BluetoothGattCharacteristic> getCharacteristic(UUID characteristicUuid) {
        return discoverServices().flatMap(services -> services.getCharacteristic(characteristicUuid));
    }

    // --- notifications ---

    private Observable<Observable<byte[]>> setup(BluetoothGattCharacteristic characteristic, byte[] enableValue) {
        Observable<byte[]> values = bridge.events
                .filter(event -> GattCallbackBridge.CHANGED.equals(event.kind)
                        && ((BluetoothGattCharacteristic) event.attribute).getUuid().equals(characteristic.getUuid()))
                .map(event -> event.value);
        return Observable.defer(() -> {
            if (!gatt.setCharacteristicNotification(characteristic, true)) {
                return Observable.error(new IllegalStateException(
                        "Notifications could not be enabled on " + characteristic.getUuid()));
            }
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor == null) {
                return Observable.error(new IllegalStateException(
                        "No client characteristic configuration descriptor on " + characteristic.getUuid()));
            }
            // Disposing here only turns off local delivery; the library also writes the disable
            // value to the descriptor.
            return writeDescriptor(descriptor, enableValue)
                    .andThen(Observable.just(values).concatWith(Observable.never()))
                    .doOnDispose(() -> gatt.setCharacteristicNotification(characteristic, false));
        });
    }

    private Observable<Observable<byte[]>> setup(UUID characteristicUuid, byte[] enableValue) {
        return getCharacteristic(characteristicUuid).flatMapObservable(characteristic -> setup(characteristic, enableValue));
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(UUID characteristicUuid) {
        return setup(characteristicUuid, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(BluetoothGattCharacteristic characteristic) {
        return setup(characteristic, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(UUID characteristicUuid, NotificationSetupMode setupMode) {
        // The mode is ignored, so COMPAT and QUICK_SETUP act as DEFAULT; in the library COMPAT
        // skips the descriptor write.
        return setupNotification(characteristicUuid);
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(BluetoothGattCharacteristic characteristic, NotificationSetupMode setupMode) {
        return setupNotification(characteristic);
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(UUID characteristicUuid) {
        return setup(characteristicUuid, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(BluetoothGattCharacteristic characteristic) {
        return setup(characteristic, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(UUID characteristicUuid, NotificationSetupMode setupMode) {
        return setupIndication(characteristicUuid);
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(BluetoothGattCharacteristic characteristic, NotificationSetupMode setupMode) {
        return setupIndication(characteristic);
    }

    // --- reads and writes ---

    @Override
    public Single<byte[]> readCharacteristic(UUID characteristicUuid) {
        return getCharacteristic(characteristicUuid).flatMap(this::readCharacteristic);
    }

    @Override
    @SuppressWarnings("deprecation")
    public Single<byte[]> readCharacteristic(BluetoothGattCharacteristic characteristic) {
        return operation(GattCallbackBridge.READ, characteristic, "Characteristic read",
                () -> gatt.readCharacteristic(characteristic))
                .map(event -> event.value);
    }

    @Override
    public Single<byte[]> writeCharacteristic(UUID characteristicUuid, byte[] data) {
        return getCharacteristic(characteristicUuid).flatMap(characteristic -> writeCharacteristic(characteristic, data));
    }

    @Override
    @SuppressWarnings("deprecation")
    public Single<byte[]> writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] data) {
        return operation(GattCallbackBridge.WRITE, characteristic, "Characteristic write", () -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return gatt.writeCharacteristic(characteristic, data, characteristic.getWriteType())
                        == BluetoothStatusCodes.SUCCESS;
            }
            characteristic.setValue(data);
            return gatt.writeCharacteristic(characteristic);
        }).map(event -> data);
    }

    @Override
    public LongWriteOperationBuilder createNewLongWriteBuilder() {
        return new LongWriteOperationBuilder() {
            private byte[] bytes = new byte[0];
            private UUID characteristicUuid;
            private int maxBatchSize = mtu - 3;

            @Override
            public LongWriteOperationBuilder setBytes(byte[] bytes) {
                this.bytes = bytes;
                return this;
            }

            @Override
            public LongWriteOperationBuilder setCharacteristicUuid(UUID uuid) {
                this.characteristicUuid = uuid;
                return this;
            }

            @Override
            public LongWriteOperationBuilder setMaxBatchSize(int maxBatchSize) {
                this.maxBatchSize = maxBatchSize;
                return this;
            }

            @Override
            public Observable<byte[]> build() {
                byte[] all = bytes;
                int batch = Math.max(1, maxBatchSize);
                // Each batch is queued as its own write, so other operations may run between
                // batches; the library queues the whole long write as one operation.
                return getCharacteristic(characteristicUuid).flatMapObservable(characteristic ->
                        Observable.range(0, (all.length + batch - 1) / batch)
                                .concatMapSingle(index -> writeCharacteristic(characteristic,
                                        Arrays.copyOfRange(all, index * batch, Math.min(all.length, (index + 1) * batch))))
                                .reduce(new ByteArrayOutputStream(), (out, written) -> {
                                    out.write(written);
                                    return out;
                                })
                                .map(ByteArrayOutputStream::toByteArray)
                                .toObservable());
            }
        };
    }

    /** Not used by the app: this stand-in does not read descriptors. */
    @Override
    public Single<byte[]> readDescriptor(UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid) {
        return Single.error(new UnsupportedOperationException("readDescriptor is not in this stand-in"));
    }

    /** Not used by the app: this stand-in does not read descriptors. */
    @Override
    public Single<byte[]> readDescriptor(BluetoothGattDescriptor descriptor) {
        return Single.error(new UnsupportedOperationException("readDescriptor is not in this stand-in"));
    }

    @Override
    public Completable writeDescriptor(UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid, byte[] data) {
        return discoverServices().flatMapCompletable(ignored -> {
            BluetoothGattDescriptor descriptor = gatt.getService(serviceUuid)
                    .getCharacteristic(characteristicUuid)
                    .getDescriptor(descriptorUuid);
            return writeDescriptor(descriptor, data);
        });
    }

    @Override
    @SuppressWarnings("deprecation")
    public Completable writeDescriptor(BluetoothGattDescriptor descriptor, byte[] data) {
        return operation(GattCallbackBridge.DESCRIPTOR_WRITE, descriptor, "Descriptor write", () -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return gatt.writeDescriptor(descriptor, data) == BluetoothStatusCodes.SUCCESS;
            }
            descriptor.setValue(data);
            return gatt.writeDescriptor(descriptor);
        }).ignoreElement();
    }

    // --- link ---

    @Override
    public Completable requestConnectionPriority(int connectionPriority, long delay, TimeUnit timeUnit) {
        // Runs at once, outside the queue, with no check of priority or delay; the library queues
        // it and rejects invalid values with IllegalArgumentException.
        return Completable.defer(() -> gatt.requestConnectionPriority(connectionPriority)
                ? Completable.timer(delay, timeUnit)
                : Completable.error(new IllegalStateException("Connection priority request refused")));
    }

    /** This stand-in reports no connection-parameter updates. */
    @Override
    public Observable<ConnectionParameters> observeConnectionParametersUpdates() {
        return Observable.never();
    }

    @Override
    public Single<Integer> readRssi() {
        return operation(GattCallbackBridge.RSSI, null, "RSSI read", gatt::readRemoteRssi)
                .map(event -> event.number);
    }

    @Override
    public Single<Integer> requestMtu(int mtu) {
        return operation(GattCallbackBridge.MTU, null, "MTU request", () -> gatt.requestMtu(mtu))
                .map(event -> {
                    this.mtu = event.number;
                    return event.number;
                });
    }

    @Override
    public int getMtu() {
        return mtu;
    }

    /** Not used by the app: this stand-in runs no custom operations. */
    @Override
    public <T> Observable<T> queue(RxBleCustomOperation<T> operation) {
        return Observable.error(new UnsupportedOperationException("Custom operations are not in this stand-in"));
    }

    @Override
    public <T> Observable<T> queue(RxBleCustomOperation<T> operation, Priority priority) {
        return queue(operation);
    }

    /** Not used by the app: this stand-in does not read or set the PHY. */
    @Override
    public Single<PhyPair> readPhy() {
        return Single.error(new UnsupportedOperationException("PHY is not in this stand-in"));
    }

    @Override
    public Single<PhyPair> setPreferredPhy(Set<RxBlePhy> txPhy, Set<RxBlePhy> rxPhy, RxBlePhyOption phyOptions) {
        return readPhy();
    }
}
