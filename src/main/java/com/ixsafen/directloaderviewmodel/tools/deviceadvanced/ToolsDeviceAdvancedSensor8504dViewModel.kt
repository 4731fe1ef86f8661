/*
 * Looks up sensor 8504d bus peripherals in an in-memory cache, ToolsDeviceAdvancedSensorsCache.
 * The injected use cases and repositories go unchanged to FlashingSharedSensor8504dViewModel. That
 * superclass handles reading data, test mode, sensitivity, report updates and port maintenance.
 * The only behaviour added here is the lookup in getBusPeripheral.
 */
package com.ixsafen.directloaderviewmodel.tools.deviceadvanced

import com.ixsafen.directloaderrepository.AppSettingsRepository
import com.ixsafen.directloaderrepository.UserRepository
import com.ixsafen.directloaderrepository.cache.ToolsDeviceAdvancedSensorsCache
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedSensor8504dViewModel
import com.ixsafen.voxxblesdk.digital.installer.model.BusPeripheralModel
import com.ixsafen.voxxblesdk.digital.installer.usecase.DirectLoaderDs4PortMaintenanceUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.ReadSensor8504dDataUseCase
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dReportUseCase
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dSensitivityUseCase
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dTestModeUseCase
import com.ixsafen.voxxbyteutils.ext.hexToByteArray

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class ToolsDeviceAdvancedSensor8504dViewModel @Inject constructor(
    readSensor8504dDataUseCase: ReadSensor8504dDataUseCase,
    appSettingsRepository: AppSettingsRepository,
    updateSensor8504dTestModeUseCase: UpdateSensor8504dTestModeUseCase,
    updateSensor8504dSensitivityUseCase: UpdateSensor8504dSensitivityUseCase,
    updateSensor8504dReportUseCase: UpdateSensor8504dReportUseCase,
    directLoaderDs4PortMaintenanceUseCase: DirectLoaderDs4PortMaintenanceUseCase,
    userRepository: UserRepository
) : FlashingSharedSensor8504dViewModel(readSensor8504dDataUseCase, appSettingsRepository, updateSensor8504dTestModeUseCase, updateSensor8504dSensitivityUseCase, updateSensor8504dReportUseCase, directLoaderDs4PortMaintenanceUseCase, userRepository) {

    /**
     * The body runs each time the Single is subscribed, not when this method is called. Any
     * exception thrown inside it, from parsing or from the failed search, reaches the subscriber
     * as onError.
     */
    override fun getBusPeripheral(busPeripheralUuid: String): Single<BusPeripheralModel> {
        return Single.fromCallable {
            val busPeripheralUuidArray = busPeripheralUuid.hexToByteArray()

            // ByteArray equality with == compares references, so contentEquals is needed to match
            // by bytes. If several entries share a uuid, the first one wins. An empty cache or a
            // missing uuid ends in NoSuchElementException.
            return@fromCallable ToolsDeviceAdvancedSensorsCache.busPeripherals.find { busPeripheral ->
                return@find busPeripheral.uuid.contentEquals(busPeripheralUuidArray)
            } ?: throw NoSuchElementException("Bus Peripheral not found")
        }
    }
}
