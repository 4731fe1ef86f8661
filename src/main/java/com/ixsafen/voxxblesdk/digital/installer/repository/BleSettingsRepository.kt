/*
 * Declares storage for per-device BLE settings: reading by device name and MAC address, saving a
 * whole model, or updating a single compatibility-mode flag keyed by device name.
 */
package com.ixsafen.voxxblesdk.digital.installer.repository

import com.ixsafen.voxxblesdk.digital.installer.model.BleSettingsModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface BleSettingsRepository {
    fun get(deviceName: String, deviceMacAddress: String): Observable<BleSettingsModel>
    fun update(model: BleSettingsModel): Completable
    fun updateShouldUseBleCompatibilityMode(deviceName: String, value: Boolean): Completable
    fun updateShouldTestForBleCompatibilityMode(deviceName: String, value: Boolean): Completable
}
