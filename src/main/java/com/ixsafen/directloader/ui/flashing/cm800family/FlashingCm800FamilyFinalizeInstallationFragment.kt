/*
 * Plugs the CM800-family finalize-installation screen into the shared digital-device finalize base
 * fragment. It supplies the string resource used for finalizing errors, injects its dependencies
 * through the Dagger component, and maps the view model's navigation events to a handled flag.
 */
package com.ixsafen.directloader.ui.flashing.cm800family

import com.ixsafen.directloader.R
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedDigitalDeviceFinalizeInstallationFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.cm800family.FlashingCm800FamilyFinalizeInstallationViewModel

class FlashingCm800FamilyFinalizeInstallationFragment :
    FlashingSharedDigitalDeviceFinalizeInstallationFragment<FlashingCm800FamilyFinalizeInstallationViewModel,
            FlashingCm800FamilyFinalizeInstallationViewModel.NavigationEvent>() {

    override val finalizingErrorMessage: Int
        get() = R.string.finalizing_digital_device_installation_error_message

    override fun inject() =
        getDaggerComponent().inject(this)

    override fun navigateSuccessPageWithWarning(message: String) {
        TODO("Not yet implemented")
    }

    /**
     * The when is exhaustive over the shown NavigationEvent subtype; Success only reports the
     * event as handled by returning true and starts no navigation here.
     */
    override fun handleNavigationEvent(event: FlashingCm800FamilyFinalizeInstallationViewModel.NavigationEvent): Boolean =
        when (event) {
            is FlashingCm800FamilyFinalizeInstallationViewModel.NavigationEvent.Success ->
                true
        }

}
