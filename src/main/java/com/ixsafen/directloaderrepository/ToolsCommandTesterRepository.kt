/*
 * Supplies the BLE command tester's data for each DeviceType. It offers a fixed catalogue of
 * testable commands, a record of executed commands and settings for each device type, stored
 * through the DirectLoaderDatabase DAOs and exposed as RxJava types. Settings are read through
 * RxUtil.getWithMaybeAndObservable, which is given a one-shot read, a live read and an insert of
 * the default row for the device type's code. saveDevice reuses getSettings and waits for its
 * first emission before it updates the selected-device columns.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase
import com.ixsafen.directloaderpersistence.database.model.ToolsBleCommandTesterLastExecutionDbModel
import com.ixsafen.directloaderpersistence.database.model.ToolsBleCommandTesterSettingsDbModel
import com.ixsafen.directloaderrepository.model.BleCommandModel
import com.ixsafen.directloaderrepository.model.ToolsBleCommandTesterSettingsModel
import com.ixsafen.directloaderrepository.util.ext.db.toDomain
import com.ixsafen.voxxblesdk.enumerator.DeviceType
import com.ixsafen.voxxcore.util.RxUtil
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Keeps no state besides the injected database; each call builds a fresh Rx chain from its DAOs.
 */
class ToolsCommandTesterRepository(private val database: DirectLoaderDatabase): IToolsCommandTesterRepository {
    /**
     * The command list is built eagerly when this method is called, because Single.just takes an
     * already computed value; subscribers get that list without any database access.
     */
    override fun getAvailableCommands(deviceType: DeviceType): Single<List<BleCommandModel>> {
        return Single.just(
            when(deviceType) {
                // List order is kept as written, so a consumer that shows the list in order sees
                // Ping first.
                DeviceType.DIRECTLOADER -> {
                    listOf(
                        BleCommandModel.Digital.Ping,
                        BleCommandModel.Digital.GeneralInfo,
                        BleCommandModel.Digital.NvfsDump,
                        BleCommandModel.Digital.NvfsRead,
                        BleCommandModel.Digital.NvfsWrite,
                        BleCommandModel.Digital.NvfsDel,
                        BleCommandModel.Digital.System.FlashOpen,
                        BleCommandModel.Digital.System.FlashExecute,
                    )
                }
                // Starts with the same eight commands as DIRECTLOADER in the same order, then adds
                // pairing, BleDone and the seven D2D status reads, 17 entries in all.
                DeviceType.SYSTEM -> {
                    listOf(
                        BleCommandModel.Digital.Ping,
                        BleCommandModel.Digital.GeneralInfo,
                        BleCommandModel.Digital.NvfsDump,
                        BleCommandModel.Digital.NvfsRead,
                        BleCommandModel.Digital.NvfsWrite,
                        BleCommandModel.Digital.NvfsDel,
                        BleCommandModel.Digital.System.FlashOpen,
                        BleCommandModel.Digital.System.FlashExecute,
                        BleCommandModel.Digital.System.AllowUserPairing,
                        BleCommandModel.Digital.BleDone,
                        BleCommandModel.Digital.System.D2D.TwoWayStatus,
                        BleCommandModel.Digital.System.D2D.ExtendedStatus,
                        BleCommandModel.Digital.System.D2D.BatteryVoltage,
                        BleCommandModel.Digital.System.D2D.FuelLevel,
                        BleCommandModel.Digital.System.D2D.Odometer,
                        BleCommandModel.Digital.System.D2D.Runtime,
                        BleCommandModel.Digital.System.D2D.CabinTemp,
                    )
                }
                // These three types emit an empty list rather than an error, so callers must
                // handle an empty catalogue.
                DeviceType.PERIPHERAL -> {
                    listOf()
                }
                DeviceType.KS1BT -> {
                    listOf()
                }
                DeviceType.UNKNOWN -> {
                    listOf()
                }
            }
        )
    }

    override fun getCommandHistory(deviceType: DeviceType): Observable<Unit> {
        return Observable.error(Exception("Abacate"))
    }

    /**
     * Builds one execution row keyed by deviceType.code, holding a label for the command and both
     * raw input strings; the DAO's Completable is returned unsubscribed, so nothing is written
     * until a caller subscribes.
     */
    override fun addCommandExecutedHistory(
        deviceType: DeviceType,
        command: BleCommandModel,
        value1: String,
        value2: String
    ): Completable {
        // simpleName gives only the innermost name, so BleCommandModel.Digital.System.D2D.Odometer
        // is stored as "Odometer", and two commands with the same short name in different groups
        // would get the same label; an anonymous class has no simple name and is stored as "-".
        return database.toolsBleCommandTesterLastExecutionDao()
            .insert(
                ToolsBleCommandTesterLastExecutionDbModel(
                    deviceType.code,
                    command::class.simpleName ?: "-",
                    value1,
                    value2
                )
            )
    }

    /**
     * Each source is mapped to the domain model before it reaches the helper, so the helper sees
     * ToolsBleCommandTesterSettingsModel values; the trailing block inserts the default settings
     * row.
     */
    override fun getSettings(deviceType: DeviceType): Observable<ToolsBleCommandTesterSettingsModel> {
        return RxUtil.getWithMaybeAndObservable(
            maybe = database.toolsBleCommandTesterSettingsDao()
                .getMaybe(deviceType.code)
                .map { it.toDomain() },
            observable = database.toolsBleCommandTesterSettingsDao()
                .get(deviceType.code)
                .map { it.toDomain() }
        ) {
            // The default row is keyed by the same deviceType.code that both reads use, so once it
            // exists getMaybe and get find it.
            database.toolsBleCommandTesterSettingsDao()
                .insert(
                    ToolsBleCommandTesterSettingsDbModel.default(deviceType.code)
                )
        }
    }

    /**
     * The update is subscribed only after getSettings has emitted once, and ignoreElement drops
     * that value. If getSettings errors, or completes without emitting, firstOrError fails (with
     * NoSuchElementException when empty) and updateSelectedDevice never runs.
     */
    override fun saveDevice(deviceType: DeviceType, deviceName: String, deviceMacAddress: String): Completable {
        return getSettings(deviceType)
            .firstOrError()
            .ignoreElement()
            .andThen(
                database.toolsBleCommandTesterSettingsDao()
                    .updateSelectedDevice(
                        deviceType = deviceType.code,
                        deviceName = deviceName,
                        deviceMacAddress = deviceMacAddress
                    )
            )
    }

}
