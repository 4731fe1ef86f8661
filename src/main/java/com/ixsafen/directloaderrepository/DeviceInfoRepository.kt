/*
 * Defines the contract for reading and changing stored device records, returned as DeviceInfoModel
 * and looked up mainly by device name, often together with a MAC address. Reads come back as
 * RxJava Observable, Maybe or Single, and every write is a Completable, so callers compose these
 * calls into reactive chains.
 */
package com.ixsafen.directloaderrepository

import com.polidea.rxandroidble3.scan.ScanResult
import com.ixsafen.directloaderrepository.model.DeviceInfoModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface DeviceInfoRepository {
    fun getByDeviceName(deviceName: String, deviceMacAddress: String): Observable<DeviceInfoModel>
    /**
     * Takes only the name and returns a Maybe, so a lookup with no match can complete empty
     * instead of emitting a model.
     */
    fun getByDeviceNameMaybe(deviceName: String): Maybe<DeviceInfoModel>
    fun getAll(): Observable<List<DeviceInfoModel>>
    fun upsert(model: DeviceInfoModel): Completable
    fun updateAlias(deviceName: String, deviceAlias: String?): Completable
    fun updateLastConnected(deviceName: String, deviceMacAddress: String): Completable
    fun updateLastDisconnected(deviceName: String, deviceMacAddress: String): Completable
    fun delete(deviceName: String): Completable
    fun getByNamePlatformNameUpc(
        deviceName: String,
        deviceMacAddress: String,
        moduleId: String,
        kitId: Int,
        platformName: String,
        upc: String,
    ): Single<DeviceInfoModel>
    fun updateDeviceInfoByNamePlatformNameUpc(
        deviceName: String,
        deviceMacAddress: String,
        moduleId: String,
        kitId: Int,
        platformName: String,
        upc: String,
    ): Completable
    /**
     * Receives the raw RxAndroidBle ScanResult, so turning scan data into stored fields is left to
     * the implementation.
     */
    fun updateScanData(deviceName: String, deviceMacAddress: String, scanResult: ScanResult): Completable
    fun eraseAll(): Completable
    fun eraseDataForNewConnection(deviceName: String): Completable
    fun updateShouldUseBleCompatibilityMode(deviceName: String, value: Boolean): Completable
    fun updateShouldTestForBleCompatibilityMode(deviceName: String, value: Boolean): Completable
}
