// Stand-in for RxAndroidBle 3 (com.polidea.rxandroidble3), which no registry serves: only the members this app calls,
// working over android.bluetooth (and so over Robolectric's Bluetooth shadows). Written from the app's callers.
package com.polidea.rxandroidble3.internal;

import android.os.ParcelUuid;
import android.util.SparseArray;

import com.polidea.rxandroidble3.scan.ScanRecord;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The platform's scan record behind this library's interface; a missing record reads as empty. */
public class ScanRecordImpl implements ScanRecord {

    private final android.bluetooth.le.ScanRecord record;

    public ScanRecordImpl(android.bluetooth.le.ScanRecord record) {
        this.record = record;
    }

    @Override
    public List<ParcelUuid> getServiceUuids() {
        return record != null ? record.getServiceUuids() : null;
    }

    @Override
    public List<ParcelUuid> getServiceSolicitationUuids() {
        return record != null ? record.getServiceSolicitationUuids() : Collections.emptyList();
    }

    @Override
    public SparseArray<byte[]> getManufacturerSpecificData() {
        return record != null ? record.getManufacturerSpecificData() : new SparseArray<>();
    }

    @Override
    public byte[] getManufacturerSpecificData(int manufacturerId) {
        return record != null ? record.getManufacturerSpecificData(manufacturerId) : null;
    }

    @Override
    public Map<ParcelUuid, byte[]> getServiceData() {
        return record != null ? record.getServiceData() : Collections.emptyMap();
    }

    @Override
    public byte[] getServiceData(ParcelUuid serviceDataUuid) {
        return record != null ? record.getServiceData(serviceDataUuid) : null;
    }

    @Override
    public String getDeviceName() {
        return record != null ? record.getDeviceName() : null;
    }

    @Override
    public int getAdvertiseFlags() {
        return record != null ? record.getAdvertiseFlags() : -1;
    }

    @Override
    public int getTxPowerLevel() {
        return record != null ? record.getTxPowerLevel() : Integer.MIN_VALUE;
    }

    @Override
    public byte[] getBytes() {
        return record != null ? record.getBytes() : new byte[0];
    }
}
