// Stand-in for RxAndroidBle 3 (com.polidea.rxandroidble3), which no registry serves: only the members this app calls,
// working over android.bluetooth (and so over Robolectric's Bluetooth shadows). Written from the app's callers.
package com.polidea.rxandroidble3;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.content.Context;

import com.polidea.rxandroidble3.internal.RxBleDeviceImpl;
import com.polidea.rxandroidble3.internal.ScanRecordImpl;
import com.polidea.rxandroidble3.scan.IsConnectable;
import com.polidea.rxandroidble3.scan.ScanCallbackType;
import com.polidea.rxandroidble3.scan.ScanResult;
import com.polidea.rxandroidble3.scan.ScanSettings;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Entry point: scanning and devices, over the platform's BluetoothAdapter. */
public class RxBleClient {

    private final Context context;
    private final Map<String, RxBleDeviceImpl> devices = new HashMap<>();

    protected RxBleClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static RxBleClient create(Context context) {
        return new RxBleClient(context);
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        if (adapter == null) {
            throw new IllegalStateException("Bluetooth is not available");
        }
        return adapter;
    }

    /** The one device object for this MAC address (upper case, colon separated). */
    public RxBleDevice getBleDevice(String macAddress) {
        synchronized (devices) {
            RxBleDeviceImpl device = devices.get(macAddress);
            if (device == null) {
                device = new RxBleDeviceImpl(context, adapter().getRemoteDevice(macAddress));
                devices.put(macAddress, device);
            }
            return device;
        }
    }

    /** The devices of this client that are connected now. */
    public Set<RxBleDevice> getConnectedPeripherals() {
        Set<RxBleDevice> connected = new HashSet<>();
        synchronized (devices) {
            for (RxBleDeviceImpl device : devices.values()) {
                if (device.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED) {
                    connected.add(device);
                }
            }
        }
        return connected;
    }

    /** Scans on subscription until disposed; every advertisement is one result. */
    public Observable<ScanResult> scanBleDevices(ScanSettings scanSettings) {
        return Observable.create(emitter -> {
            BluetoothLeScanner scanner = adapter().getBluetoothLeScanner();
            if (scanner == null) {
                // Bluetooth off fails the scan with IllegalStateException here; the library
                // reports a BleScanException.
                throw new IllegalStateException("Bluetooth LE scanner is not available (Bluetooth off?)");
            }
            ScanCallback callback = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
                    emitter.onNext(toScanResult(callbackType, result));
                }

                @Override
                public void onScanFailed(int errorCode) {
                    emitter.tryOnError(new IllegalStateException("Scan failed with error code " + errorCode));
                }
            };
            emitter.setCancellable(() -> scanner.stopScan(callback));
            android.bluetooth.le.ScanSettings settings = new android.bluetooth.le.ScanSettings.Builder()
                    .setScanMode(scanSettings.getScanMode())
                    .build();
            // No filters and only the scan mode of the settings are used; the library also applies
            // callback type, match mode and ScanFilter arguments.
            scanner.startScan(null, settings, callback);
        });
    }

    private ScanResult toScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
        RxBleDevice device = getBleDevice(result.getDevice().getAddress());
        ScanCallbackType type;
        switch (callbackType) {
            case android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES:
                type = ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES;
                break;
            case android.bluetooth.le.ScanSettings.CALLBACK_TYPE_FIRST_MATCH:
                type = ScanCallbackType.CALLBACK_TYPE_FIRST_MATCH;
                break;
            case android.bluetooth.le.ScanSettings.CALLBACK_TYPE_MATCH_LOST:
                type = ScanCallbackType.CALLBACK_TYPE_MATCH_LOST;
                break;
            default:
                type = ScanCallbackType.CALLBACK_TYPE_UNKNOWN;
        }
        return new ScanResult(
                device,
                result.getRssi(),
                result.getTimestampNanos(),
                type,
                new ScanRecordImpl(result.getScanRecord()),
                result.isConnectable() ? IsConnectable.CONNECTABLE : IsConnectable.NOT_CONNECTABLE
        );
    }
}
