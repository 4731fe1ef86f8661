/*
 * Adapts the shared Key2Go initial view model to DS family installations. Its one addition picks
 * which screen follows the initial step, based on the installation's device info and its white
 * port.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.InitializeKey2GoUseCase
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedKey2GoInitialViewModel
import com.ixsafen.voxxblesdk.digital.enumerator.D2dSystemPort
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class FlashingDsFamilyKey2GoInitialViewModel @Inject constructor(
    installationDataModelProvider: DsFamilyInstallationDataModelProvider,
    initializeKey2GoUseCase: InitializeKey2GoUseCase
) : FlashingSharedKey2GoInitialViewModel<DsFamilyInstallationDataModel>(
    installationDataModelProvider,
    initializeKey2GoUseCase
) {

    /**
     * The checks run in order, so a system device always goes to Automatic, even when its white
     * port is CONTROL_CENTER_SENSORS. Every branch wraps a fixed event in Single.just, so the
     * result never fails and never waits.
     */
    override fun getNextNavigationEvent(installation: DsFamilyInstallationDataModel): Single<NavigationEvent> {
        if (installation.deviceInfoModel.isSystemDevice) {
            return Single.just(NavigationEvent.Automatic)
        }
        else if (installation.ports.white == D2dSystemPort.CONTROL_CENTER_SENSORS) {
            // For example, a non-system device whose white port is CONTROL_CENTER_SENSORS gets
            // ProcedureSelection.
            return Single.just(NavigationEvent.ProcedureSelection)
        } else {
            // A non-system device with any other white port value, including one not yet set,
            // falls through to Manual.
            return Single.just(NavigationEvent.Manual)
        }
    }
}
