/*
 * Keeps per-device records in a local database, keyed by device name, and enriches them with
 * product data from a remote API. Most reads and updates go through getByDeviceName, which
 * combines a one-shot and a live DAO lookup with an action that inserts a default record for the
 * name, then fills in a missing MAC address. Each update method takes the first record from that
 * stream, copies it with changed fields and writes it back, so it may create the record as a side
 * effect. Flag updates, deletion and erase-all go straight to the DAO.
 */
package com.ixsafen.directloaderrepository

import com.polidea.rxandroidble3.scan.ScanResult
import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase
import com.ixsafen.directloaderpersistence.database.model.DeviceInfoDbModel
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.util.ext.toDbModel
import com.ixsafen.directloaderrepository.util.ext.db.toDomain
import com.ixsafen.voxxblesdk.digital.util.extension.isDirectLoaderDevice
import com.ixsafen.voxxblesdk.digital.enumerator.DigitalPlatform
import com.ixsafen.voxxcore.util.RxUtil

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.time.Instant
import java.util.Optional

class DeviceInfoRepositoryImpl(
    private val database: DirectLoaderDatabase,
    private val directloaderApi: IDirectLoaderApi
) : DeviceInfoRepository {

    override fun getAll(): Observable<List<DeviceInfoModel>> {
        return database.deviceInfoDao().getAll().map { list -> list.map { it.toDomain() } }
    }

    override fun upsert(model: DeviceInfoModel): Completable {
        return database.deviceInfoDao().upsert(model.toDbModel())
    }

    override fun getByDeviceNameMaybe(deviceName: String): Maybe<DeviceInfoModel> {
        return database.deviceInfoDao().getByDeviceNameMaybe(deviceName).map { it.toDomain() }
    }

    override fun getByDeviceName(deviceName: String, deviceMacAddress: String): Observable<DeviceInfoModel> {

        // RxUtil.getWithMaybeAndObservable receives the single lookup, the live lookup and a
        // lambda that upserts a default record. In that record the alias is empty and every
        // CountryRegion is joined with commas. The prefix field starts at the first digit, so "Kit
        // 42A" gives "42A". The direct-loader flag comes from the name.
        val observableFromDatabase = RxUtil.getWithMaybeAndObservable(
            database.deviceInfoDao().getByDeviceNameMaybe(deviceName).map { it.toDomain() },
            database.deviceInfoDao().getByDeviceName(deviceName).map { it.toDomain() },
            {
                // part of the device name starting at its first digit, empty if there is none
                val deviceNamePrefixString = deviceName.dropWhile { !it.isDigit() }

                database.deviceInfoDao().upsert(
                    DeviceInfoDbModel(
                        deviceName,
                        "",
                        deviceNamePrefixString,
                        deviceMacAddress,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        CountryRegion.entries.joinToString(",") { it.toString() },
                        null,
                        false,
                        deviceName.isDirectLoaderDevice(),
                        null,
                        null,
                        null,
                        false
                    )
                )
            }
        ).flatMap { deviceInfo ->
            //if the stored mac address is missing, set it
            if (deviceInfo.deviceMacAddress.isNotBlank() || deviceMacAddress.isBlank()) {
                // The stored record is rewritten only when its MAC is blank and the caller
                // supplied a non-blank one. For example, stored "" and passed "AA:BB" produces an
                // upsert of a copy holding "AA:BB". Passing "" never changes the stored MAC.
                return@flatMap Observable.just(deviceInfo)
            }

            val newDeviceInfo = deviceInfo.copy(deviceMacAddress = deviceMacAddress)

            // toSingleDefault emits the new copy only after the upsert completes, so subscribers
            // never see a value that was not written.
            return@flatMap  upsert(newDeviceInfo).toSingleDefault(newDeviceInfo).toObservable()
        }
        return observableFromDatabase
    }

    override fun getByNamePlatformNameUpc(
        deviceName: String,
        deviceMacAddress: String,
        moduleId: String,
        kitId: Int,
        platformName: String,
        upc: String
    ): Single<DeviceInfoModel> {
        // firstOrError uses one record and fails if the stream completes empty. The API is called
        // every time for direct-loader names, but for other devices only while productId is null.
        return getByDeviceName(deviceName, deviceMacAddress).firstOrError().flatMap { deviceInfo ->
            if (deviceInfo.deviceName.isDirectLoaderDevice() || deviceInfo.productId == null) {
                // Each show flag adds one region, in order. US and EU set gives [UNITED_STATES,
                // EUROPE]. An unrecognised platformId maps to UNKNOWN. If the API emits nothing,
                // defaultIfEmpty returns the record unchanged.
                directloaderApi.getProduct(kitId, platformName, upc).flatMapSingle { res ->
                    val newDeviceInfo = deviceInfo.copy(
                        moduleId = moduleId,
                        supportedCountryRegions = listOfNotNull(
                            if (res.showXpressKitUS) CountryRegion.UNITED_STATES else null,
                            if (res.showXpressKitCA) CountryRegion.CANADA else null,
                            if (res.showXpressKitEU) CountryRegion.EUROPE else null,
                            if (res.showXpressKitAsia) CountryRegion.ASIA else null
                        ),
                        platformName = platformName,
                        platformId = res.platformId,
                        platform = DigitalPlatform.from(res.platformId) ?: DigitalPlatform.UNKNOWN,
                        productId = res.productId,
                        productLineGroupId = res.productLineGroupId,
                        productLineGroupName = res.productLineGroupName,
                        productImageUrl = res.productImageLarge,
                        sku = res.sku,
                        upc = upc
                    )

                    // The DAO write happens before the enriched record is emitted.
                    database.deviceInfoDao().upsert(newDeviceInfo.toDbModel()).toSingleDefault(newDeviceInfo)
                }.defaultIfEmpty(deviceInfo)
            } else {
                // A record that already has a productId and is not a direct-loader device is
                // returned without a network call.
                return@flatMap Single.just(deviceInfo)
            }
        }
    }

    override fun updateDeviceInfoByNamePlatformNameUpc(
        deviceName: String,
        deviceMacAddress: String,
        moduleId: String,
        kitId: Int,
        platformName: String,
        upc: String
    ): Completable {
        // The enriched record is discarded, so callers only learn whether the lookup and write
        // succeeded.
        return getByNamePlatformNameUpc(deviceName, deviceMacAddress, moduleId, kitId, platformName, upc).ignoreElement()
    }

    override fun updateAlias(deviceName: String, deviceAlias: String?): Completable {
        // Passing "" as the MAC makes the lookup leave the stored MAC as it is. The alias is
        // trimmed, and null clears it. This path writes with update rather than upsert.
        return getByDeviceName(deviceName, "").firstOrError().flatMapCompletable { deviceInfo ->
            val newDeviceInfo = deviceInfo.copy(deviceAlias = deviceAlias?.trim())
            database.deviceInfoDao().update(newDeviceInfo.toDbModel())
        }
    }

    override fun updateLastConnected(deviceName: String, deviceMacAddress: String): Completable {
        // The timestamp is taken when the copy is made, after the record has been fetched or
        // created.
        return getByDeviceName(deviceName, deviceMacAddress).firstOrError().flatMapCompletable { deviceInfo ->
            val newDeviceInfo = deviceInfo.copy(lastConnectedDate = Instant.now())
            upsert(newDeviceInfo)
        }
    }

    override fun updateLastDisconnected(deviceName: String, deviceMacAddress: String): Completable {
        // The record is created if absent, exactly as in updateLastConnected.
        return getByDeviceName(deviceName, deviceMacAddress).firstOrError().flatMapCompletable { deviceInfo ->
            val newDeviceInfo = deviceInfo.copy(lastDisconnectedDate = Instant.now())
            upsert(newDeviceInfo)
        }
    }

    override fun updateScanData(deviceName: String, deviceMacAddress: String, scanResult: ScanResult): Completable {
        // take(1) limits the live stream to one record. The raw scan record bytes are stored as a
        // list.
        return getByDeviceName(deviceName, deviceMacAddress).take(1).switchMapCompletable { deviceInfo ->
            upsert(deviceInfo.copy(scanRecordBytes = scanResult.scanRecord.bytes.toList()))
        }
    }

    override fun eraseDataForNewConnection(deviceName: String): Completable {
        // The Maybe is wrapped in an Optional so that a missing device completes without writing
        // anything. Unlike getByDeviceName, this path never creates a default record.
        return getByDeviceNameMaybe(deviceName).map {
            Optional.of(it)
        }.defaultIfEmpty(Optional.empty()).flatMapCompletable { optionalDeviceInfo ->
            if (!optionalDeviceInfo.isPresent) {
                //device not present, no need to erase
                return@flatMapCompletable Completable.complete()
            }
            val newDeviceInfo = optionalDeviceInfo.get().cloneErasingForNewConnection()
            upsert(newDeviceInfo)
        }
    }

    override fun updateShouldUseBleCompatibilityMode(deviceName: String, value: Boolean): Completable {
        // The flag is updated by name through the DAO directly, so a device with no record is not
        // created here.
        return database.deviceInfoDao().updateShouldUseBleCompatibilityMode(deviceName, value)
    }

    override fun updateShouldTestForBleCompatibilityMode(deviceName: String, value: Boolean): Completable {
        return database.deviceInfoDao().updateShouldTestForBleCompatibilityMode(deviceName, value)
    }

    override fun delete(deviceName: String): Completable {
        return database.deviceInfoDao().deleteByName(deviceName)
    }

    override fun eraseAll(): Completable {
        return database.deviceInfoDao().eraseAll()
    }
}
