/*
 * Decides where the flow goes after a firmware is picked for a DB-family installation. It
 * overrides only the shared firmware-selection base's navigation hook, and passes the repository,
 * installation provider and update use case straight through to that base. The decision reads two
 * firmware flags first and falls back on the installation's device platform. It returns the result
 * as a Single, so a rejected platform travels as an error value rather than as a thrown exception.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily
import com.ixsafen.directloaderrepository.VehicleFirmwareRepository
import com.ixsafen.directloaderrepository.exception.InvalidPlatformException
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.DigitalSystemVehicleFirmwareModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedVehicleFirmwareSelectionViewModel
import com.ixsafen.voxxblesdk.digital.enumerator.DigitalPlatform
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class FlashingDbFamilyVehicleFirmwareSelectionViewModel @Inject constructor(
    vehicleFirmwareRepository: VehicleFirmwareRepository,
    digitalInstallationProvider: DbFamilyInstallationDataModelProvider,
    updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCaseDbFamily,
) : FlashingSharedVehicleFirmwareSelectionViewModel<DbFamilyInstallationDataModel, FlashingDbFamilyVehicleFirmwareSelectionViewModel.NavigationEvent>(
    vehicleFirmwareRepository,
    digitalInstallationProvider,
    updateDigitalInstallationUseCase,
) {

    override fun getNavigationEvent(
        installation: DbFamilyInstallationDataModel,
        firmware: DigitalSystemVehicleFirmwareModel
    ): Single<NavigationEvent> {
        // The flags are checked in this order, so a firmware with both isCodeEntry and isRSR set
        // yields CodeEntry, and the platform is consulted only when neither flag is set.
        if (firmware.isCodeEntry) {
            return Single.just(NavigationEvent.CodeEntry)
        } else if (firmware.isRSR) {
            return Single.just(NavigationEvent.InstallationType)
        } else {
            val platform = installation.deviceInfoModel.platform
            // Only DB3 and DBALL2 map to events: for example DB3 gives D2dTypeSelection, while any
            // other platform becomes an InvalidPlatformException error inside the Single.
            return when (platform) {
                DigitalPlatform.DB3 -> Single.just(NavigationEvent.D2dTypeSelection)
                DigitalPlatform.DBALL2 -> Single.just(NavigationEvent.D2dOptionsConfiguration)
                else -> Single.error(
                    InvalidPlatformException.expectingDbFamily(installation.deviceInfoModel.platform)
                )
            }
        }
    }

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object CodeEntry : NavigationEvent()

        data object D2dOptionsConfiguration : NavigationEvent()

        data object D2dTypeSelection : NavigationEvent()

        data object InstallationType : NavigationEvent()
    }

}
