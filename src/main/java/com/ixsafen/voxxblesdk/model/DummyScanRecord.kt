/*
 * Supplies a scan record carrying only a device name: every list, map and byte array is empty, and
 * flags and TX power are 0.
 */
package com.ixsafen.voxxblesdk.model

import android.os.ParcelUuid
import android.util.SparseArray

import com.polidea.rxandroidble3.scan.ScanRecord

class DummyScanRecord(val originalDeviceName: String): ScanRecord {
    override fun getServiceUuids(): List<ParcelUuid> = mutableListOf()
    override fun getServiceSolicitationUuids(): List<ParcelUuid> = mutableListOf()
    override fun getManufacturerSpecificData(): SparseArray<ByteArray> = SparseArray()
    override fun getServiceData(): Map<ParcelUuid, ByteArray> = mutableMapOf()

    /**
     * Returns an empty array rather than null for any id, so callers cannot tell a missing entry
     * from an empty payload.
     */
    override fun getManufacturerSpecificData(manufacturerId: Int): ByteArray = ByteArray(0)

    override fun getServiceData(serviceDataUuid: ParcelUuid?): ByteArray = ByteArray(0)

    override fun getDeviceName(): String = originalDeviceName
    override fun getAdvertiseFlags(): Int = 0
    override fun getTxPowerLevel(): Int = 0
    override fun getBytes(): ByteArray = ByteArray(0)
}
