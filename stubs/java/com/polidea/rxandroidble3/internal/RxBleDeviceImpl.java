// Stand-in for RxAndroidBle 3 (com.polidea.rxandroidble3), which no registry serves: only the members this app calls,
// working over android.bluetooth (and so over Robolectric's Bluetooth shadows). Written from the app's callers.
package com.polidea.rxandroidble3.internal;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.polidea.rxandroidble3.RxBleConnection;
import com.polidea.rxandroidble3.RxBleConnection.RxBleConnectionState;
import com.polidea.rxandroidble3.RxBleDevice;
import com.polidea.rxandroidble3.Timeout;
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** A device behind the platform's BluetoothDevice; connects with connectGatt. */
public class RxBleDeviceImpl implements RxBleDevice {

    private final Context context;
    private final BluetoothDevice bluetoothDevice;
    private final BehaviorSubject<RxBleConnectionState> state =
            BehaviorSubject.createDefault(RxBleConnectionState.DISCONNECTED);

    public RxBleDeviceImpl(Context context, BluetoothDevice bluetoothDevice) {
        this.context = context;
        this.bluetoothDevice = bluetoothDevice;
    }

    @Override
    public Observable<RxBleConnectionState> observeConnectionStateChanges() {
        return state.distinctUntilChanged().skip(1);
    }

    @Override
    public RxBleConnectionState getConnectionState() {
        return state.getValue();
    }

    @Override
    public Observable<RxBleConnection> establishConnection(boolean autoConnect) {
        // Unlike RxAndroidBle, which fails a second subscription with BleAlreadyConnectedException
        // while connected, this stub opens another GATT client on each subscription.
        return Observable.create(emitter -> {
            GattCallbackBridge bridge = new GattCallbackBridge();
            BluetoothGatt[] gattHolder = new BluetoothGatt[1];
            Disposable events = bridge.events
                    .filter(event -> GattCallbackBridge.CONNECTION.equals(event.kind))
                    .subscribe(event -> {
                        if (event.number == BluetoothProfile.STATE_CONNECTED) {
                            state.onNext(RxBleConnectionState.CONNECTED);
                            emitter.onNext(new RxBleConnectionImpl(event.gatt, bridge, getMacAddress()));
                        } else if (event.number == BluetoothProfile.STATE_DISCONNECTED) {
                            state.onNext(RxBleConnectionState.DISCONNECTED);
                            emitter.tryOnError(new BleDisconnectedException(getMacAddress(), event.status));
                        }
                    });
            emitter.setCancellable(() -> {
                events.dispose();
                BluetoothGatt gatt = gattHolder[0];
                if (gatt != null) {
                    state.onNext(RxBleConnectionState.DISCONNECTING);
                    gatt.disconnect();
                    gatt.close();
                }
                state.onNext(RxBleConnectionState.DISCONNECTED);
            });
            state.onNext(RxBleConnectionState.CONNECTING);
            gattHolder[0] = bluetoothDevice.connectGatt(context, autoConnect, bridge, BluetoothDevice.TRANSPORT_LE);
            if (gattHolder[0] == null) {
                emitter.tryOnError(new BleDisconnectedException(getMacAddress(), BluetoothGatt.GATT_FAILURE));
            }
        });
    }

    /** The time-out is not applied by this stand-in. */
    @Override
    public Observable<RxBleConnection> establishConnection(boolean autoConnect, Timeout operationTimeout) {
        return establishConnection(autoConnect);
    }

    @Override
    public String getName() {
        return bluetoothDevice.getName();
    }

    @Override
    public String getMacAddress() {
        return bluetoothDevice.getAddress();
    }

    @Override
    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }
}
