/*
 * Fills a DB-family installation model with data fetched for the firmware it currently holds. The
 * D2D function groups and functions load first, and the firmware features load after them. andThen
 * runs the two loads in sequence, so an error in the first load skips the second.
 */
package com.ixsafen.directloaderdomain.usecase.flashing.dbfamily

import com.ixsafen.directloaderdomain.usecase.flashing.dsfamily.UpdateFlashingDsFamilyPortsUseCaseError
import com.ixsafen.directloaderrepository.D2dFunctionsRepository
import com.ixsafen.directloaderrepository.FirmwareFeatureRepository
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.DigitalSystemVehicleFirmwareModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class UpdateFlashingDbFamilyVehicleFirmwareUseCaseImpl(
    private val firmwareFeatureRepository: FirmwareFeatureRepository,
    private val d2dFunctionsRepository: D2dFunctionsRepository
) : UpdateFlashingDbFamilyVehicleFirmwareUseCase {

    override fun update(
        installation: DbFamilyInstallationDataModel,
        firmware: DigitalSystemVehicleFirmwareModel
    ): Completable =
        Completable.defer { loadD2dFunctions(installation) }
            .andThen(Completable.defer { loadFirmwareFeatures(installation) })

    private fun loadD2dFunctions(installation: DbFamilyInstallationDataModel): Completable =
        Single.zip(
            d2dFunctionsRepository.fetchD2dFunctionGroups(
                installation.deviceInfoModel,
                installation.firmware?.firmwareId ?: 0
            ),
            d2dFunctionsRepository.fetchD2dFunctions(
                installation.deviceInfoModel,
                installation.firmware?.firmwareId ?: 0
            )
        ) { groups, functions ->
            installation.setupD2dFunctions(groups, functions)
        }.ignoreElement()

    private fun loadFirmwareFeatures(installation: DbFamilyInstallationDataModel): Completable {
        val firmwareId = installation.firmware?.firmwareId ?: 0
        // A missing platform or vehicle fails with a typed error before any fetch. Platform is
        // checked first, so a model lacking both reports NoPlatformSelected.
        val platformId = installation.deviceInfoModel.platformId
            ?: return Completable.error(UpdateFlashingDsFamilyPortsUseCaseError.NoPlatformSelected)
        val vehicleId = installation.vehicleId
            ?: return Completable.error(UpdateFlashingDsFamilyPortsUseCaseError.NoVehicleSelected)

        return firmwareFeatureRepository.fetchFeatures(
            platformId,
            installation.systemType,
            firmwareId,
            vehicleId,
            installation.hasAnyThirdPartyPortConfigured
        )
            .doOnSuccess { features -> installation.setupFirmwareFeatures(features) }
            .ignoreElement()
    }
}
