/*
 * Adapts the shared digital-device main screen to DbFamilyInstallationDataModel by choosing where
 * each of its actions navigates. The four injected dependencies pass straight to the base class,
 * which holds the screen's logic, and this subclass only maps requests to NavigationEvent values.
 * The new and edit configuration paths return their event wrapped in a Single and ignore the
 * installation they receive. The home path returns its event directly and carries the hard-reset
 * flag along.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.EraseKey2GoLogsUseCase
import com.ixsafen.directloaderdomain.usecase.flashing.GetFlashingMainDashboardItemsUseCase
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedDigitalDeviceMainViewModel
import com.ixsafen.voxxblesdk.digital.installer.usecase.ClearInstallationUseCase
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Named

class FlashingDbFamilyDigitalDeviceMainViewModel @Inject constructor(
    digitalInstallationProvider: DbFamilyInstallationDataModelProvider,
    eraseKey2GoLogsUseCase: EraseKey2GoLogsUseCase,
    @Named("DIGITAL_DEVICE")
    getFlashingMainDashboardItemsUseCase: GetFlashingMainDashboardItemsUseCase,
    clearInstallationUseCase: ClearInstallationUseCase
) : FlashingSharedDigitalDeviceMainViewModel<DbFamilyInstallationDataModel, FlashingDbFamilyDigitalDeviceMainViewModel.NavigationEvent>(
    digitalInstallationProvider,
    eraseKey2GoLogsUseCase,
    getFlashingMainDashboardItemsUseCase,
    clearInstallationUseCase
) {

    override fun getNewConfigurationNavigationEvent(installation: DbFamilyInstallationDataModel): Single<NavigationEvent> {
        return Single.just(NavigationEvent.YearSelection)
    }

    override fun getEditConfigurationNavigationEvent(installation: DbFamilyInstallationDataModel): Single<NavigationEvent> {
        return Single.just(NavigationEvent.EditConfiguration)
    }

    /**
     * Home keeps didHardReset exactly as given, so a true value reaches the emitted event
     * unchanged.
     */
    override fun getHomeNavigationEvent(didHardReset: Boolean): NavigationEvent {
        return NavigationEvent.Home(didHardReset = didHardReset)
    }

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data class Home(val didHardReset: Boolean) : NavigationEvent()
        data object EditConfiguration : NavigationEvent()
        data object YearSelection : NavigationEvent()
    }
}
