/*
 * Validates a port list against a DS-family installation, writes the ports into it, then fetches
 * firmware features and applies them. Each failed check returns Completable.error with an
 * UpdateFlashingDsFamilyPortsUseCaseError instead of throwing, and the installation object is
 * changed in place.
 */
package com.ixsafen.directloaderdomain.usecase.flashing.dsfamily

import com.ixsafen.directloaderrepository.FirmwareFeatureRepository
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.voxxblesdk.digital.enumerator.D2dSystemPort
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class UpdateFlashingDsFamilyPortsUseCaseImpl(
    private val repository: FirmwareFeatureRepository
) : UpdateFlashingDsFamilyPortsUseCase {

    override fun update(installation: DsFamilyInstallationDataModel, ports: List<D2dSystemPort>): Completable {
        // The port count must match the device: if 4 ports are expected and 3 are given, the
        // result is Validation holding InvalidLength(expected = 4, current = 3).
        if (ports.size != installation.deviceInfoModel.numberOfPorts)
            return Completable.error(
                UpdateFlashingDsFamilyPortsUseCaseError.Validation(
                    listOf(
                        UpdateFlashingDsFamilyPortsUseCaseValidationItem.InvalidLength(
                            expected = installation.deviceInfoModel.numberOfPorts,
                            current = ports.size
                        )
                    )
                )
            )

        val systemType = installation.systemType.takeIf { it != SystemType.NOT_SET && it != SystemType.NONE }
            ?: return Completable.error(UpdateFlashingDsFamilyPortsUseCaseError.NoSystemTypeSelected)

        // Each port's value becomes one byte, in list order. This runs before the ID checks below,
        // so a failure in those checks still leaves the new ports stored.
        installation.ports.configure(ports.map { it.value }.toByteArray())

        // The lambda is inline, so its return leaves update with the error instead of letting
        // requireNotNull throw.
        val firmwareId = requireNotNull(installation.firmware?.firmwareId) {
            return Completable.error(UpdateFlashingDsFamilyPortsUseCaseError.NoFirmwareSelected)
        }
        val platformId = requireNotNull(installation.deviceInfoModel.platformId) {
            return Completable.error(UpdateFlashingDsFamilyPortsUseCaseError.NoPlatformSelected)
        }
        val vehicleId = requireNotNull(installation.vehicleId) {
            return Completable.error(UpdateFlashingDsFamilyPortsUseCaseError.NoVehicleSelected)
        }
        return repository.fetchFeatures(
            platformId = platformId,
            systemType = systemType,
            firmwareId = firmwareId,
            vehicleId = vehicleId,
            hasThirdPartyPort = installation.hasAnyThirdPartyPortConfigured
        ).flatMap { features ->
            Single.defer {
                // The system type and features are written only when fetchFeatures succeeds and
                // the chain is subscribed. A fetch error leaves them unchanged.
                Completable.fromAction {
                    installation.systemType = systemType
                    installation.setupFirmwareFeatures(features)
                }.toSingleDefault(Unit)
            }
        }.ignoreElement()
    }
}
