/*
 * Declares a per-device-type contract for a BLE command tester: listing the available commands,
 * recording an executed command with two string values, saving a device by name and MAC address,
 * and observing history and settings. Reads return RxJava streams, and writes return a
 * Completable, which reports only completion or an error.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.BleCommandModel
import com.ixsafen.directloaderrepository.model.ToolsBleCommandTesterSettingsModel
import com.ixsafen.voxxblesdk.enumerator.DeviceType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface IToolsCommandTesterRepository {
    fun getAvailableCommands(deviceType: DeviceType): Single<List<BleCommandModel>>

    fun addCommandExecutedHistory(
        deviceType: DeviceType,
        command: BleCommandModel,
        value1: String,
        value2: String,
    ): Completable

    fun getCommandHistory(deviceType: DeviceType): Observable<Unit>

    fun saveDevice(
        deviceType: DeviceType,
        deviceName: String,
        deviceMacAddress: String,
    ): Completable

    fun getSettings(deviceType: DeviceType): Observable<ToolsBleCommandTesterSettingsModel>
}
