// Stand-in for RxAndroidBle 3 (com.polidea.rxandroidble3), which no registry serves: only the members this app calls,
// working over android.bluetooth (and so over Robolectric's Bluetooth shadows). Written from the app's callers.
package com.polidea.rxandroidble3.scan;

import android.os.ParcelUuid;
import android.util.SparseArray;

import java.util.List;
import java.util.Map;

/** Advertisement data of a scanned device. */
public interface ScanRecord {

    List<ParcelUuid> getServiceUuids();

    List<ParcelUuid> getServiceSolicitationUuids();

    SparseArray<byte[]> getManufacturerSpecificData();

    byte[] getManufacturerSpecificData(int manufacturerId);

    Map<ParcelUuid, byte[]> getServiceData();

    byte[] getServiceData(ParcelUuid serviceDataUuid);

    String getDeviceName();

    int getAdvertiseFlags();

    int getTxPowerLevel();

    byte[] getBytes();
}
