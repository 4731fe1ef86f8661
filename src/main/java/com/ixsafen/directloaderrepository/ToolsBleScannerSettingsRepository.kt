/*
 * Keeps the tools screen's BLE scanner filter in the local database and converts between the
 * database row and the scanner filter type. Reading first makes sure a row exists, then subscribes
 * to the DAO's observable query, so subscribers get the stored values mapped to a filter.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase
import com.ixsafen.directloaderpersistence.database.model.ToolsBleScannerSettingsDbModel
import com.ixsafen.directloaderrepository.util.ext.db.toFilter
import com.ixsafen.voxxblesdk.digital.devicescanner.DigitalBleDeviceScannerFilter

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class ToolsBleScannerSettingsRepository(private val database: DirectLoaderDatabase) : IToolsBleScannerSettingsRepository {

    // Inserts default settings when none are stored, then observes the stored settings
    override fun getFilter(): Observable<DigitalBleDeviceScannerFilter> =
        database.toolsBleScannerSettingsDao().getMaybe()
            .map { Unit }
            .switchIfEmpty(
                database.toolsBleScannerSettingsDao()
                    .insert(ToolsBleScannerSettingsDbModel.default())
                    .toSingleDefault(Unit)
            )
            .flatMapObservable { database.toolsBleScannerSettingsDao().getObservable() }
            .map { it.toFilter() }

    /**
     * Writes through the DAO's update rather than an insert; the row is only created by
     * getFilter's default insert. Device names and MAC addresses go as strings, and connectivity
     * status goes as its code.
     */
    override fun saveFilter(filter: DigitalBleDeviceScannerFilter): Completable =
        database.toolsBleScannerSettingsDao().updateBleSearchFilter(filter.deviceNamesString(), filter.macAddressesString(), null, filter.connectivityStatus.code)

}
