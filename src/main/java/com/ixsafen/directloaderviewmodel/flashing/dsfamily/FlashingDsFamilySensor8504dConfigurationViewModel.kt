/*
 * Looks up DS family sensors for the shared Sensor8504d configuration view model, which receives
 * every use case and repository except the installation provider. getBusPeripheral reads the
 * current installation and searches its sensors for a UUID given as hex, then emits the match or
 * an error.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderrepository.AppSettingsRepository
import com.ixsafen.directloaderrepository.UserRepository
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedSensor8504dViewModel
import com.ixsafen.voxxblesdk.digital.installer.model.BusPeripheralModel
import com.ixsafen.voxxblesdk.digital.installer.usecase.DirectLoaderDs4PortMaintenanceUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.ReadSensor8504dDataUseCase
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dReportUseCase
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dSensitivityUseCase
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dTestModeUseCase
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.voxxbyteutils.ext.hexToByteArray

import io.reactivex.rxjava3.core.Single

import java.util.NoSuchElementException

import javax.inject.Inject

/**
 * Only installationProvider is kept as a property, and the other dependencies pass straight to the
 * base.
 */
class FlashingDsFamilySensor8504dConfigurationViewModel @Inject constructor(
    readSensor8504dDataUseCase: ReadSensor8504dDataUseCase,
    appSettingsRepository: AppSettingsRepository,
    updateSensor8504dTestModeUseCase: UpdateSensor8504dTestModeUseCase,
    updateSensor8504dSensitivityUseCase: UpdateSensor8504dSensitivityUseCase,
    updateSensor8504dReportUseCase: UpdateSensor8504dReportUseCase,
    private val installationProvider: DsFamilyInstallationDataModelProvider,
    directLoaderDs4PortMaintenanceUseCase: DirectLoaderDs4PortMaintenanceUseCase,
    userRepository: UserRepository,
) : FlashingSharedSensor8504dViewModel(
    readSensor8504dDataUseCase,
    appSettingsRepository,
    updateSensor8504dTestModeUseCase,
    updateSensor8504dSensitivityUseCase,
    updateSensor8504dReportUseCase,
    directLoaderDs4PortMaintenanceUseCase,
    userRepository,
) {

    // Finds the sensor whose UUID matches the given hex string.
    override fun getBusPeripheral(busPeripheralUuid: String): Single<BusPeripheralModel> {
        // The cast throws ClassCastException if the provider emits another installation type, and
        // that exception surfaces as an error of the returned Single.
        return installationProvider.get()
            .map { it as DsFamilyInstallationDataModel }
            .flatMap { installation ->
                Single.fromCallable {
                    // Parsing happens inside fromCallable, so a malformed hex string or a missing
                    // sensor is delivered as an error of this Single.
                    val uuid = busPeripheralUuid.hexToByteArray()
                    // contentEquals compares the byte arrays by their contents, whereas == would
                    // compare references. If several sensors share the UUID, find returns the
                    // first one.
                    installation.sensors.find { it.uuid contentEquals uuid }
                        ?: throw NoSuchElementException("Bus Peripheral not found")
                }
            }
    }
}
