/*
 * Finalizes a DS family installation by plugging DS-specific pieces into the shared
 * finalize-installation screen: an error message resource, dependency injection, and two routes to
 * the success screen. Both routes forward the flow and hasChanges values that this screen received
 * as navigation arguments. They differ only in the warning message, which is null on a plain
 * success.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.R
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedDigitalDeviceFinalizeInstallationFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyFinalizeInstallationViewModel

class FlashingDsFamilyFinalizeInstallationFragment :
    FlashingSharedDigitalDeviceFinalizeInstallationFragment<
        FlashingDsFamilyFinalizeInstallationViewModel,
        FlashingDsFamilyFinalizeInstallationViewModel.NavigationEvent>() {
    /**
     * The arguments are read lazily from the fragment's arguments on first access, through
     * fromBundle. That call throws if flow or hasChanges is missing.
     */
    private val args by navArgs<FlashingDsFamilyFinalizeInstallationFragmentArgs>()

    override val finalizingErrorMessage = R.string.finalizing_ds_family_installation_error_message

    override fun inject() = getDaggerComponent().inject(this)

    /**
     * Goes to the success screen with the given warning text passed through unchanged as
     * warningMessage, keeping the incoming flow and hasChanges.
     */
    override fun navigateSuccessPageWithWarning(message: String) =
        findNavController().navigate(
            FlashingDsFamilyFinalizeInstallationFragmentDirections
                .actionFlashingDsFamilyFinalizeInstallationFragmentToFlashingDsFamilyFlashingSuccessFragment(
                    flow = args.flow,
                    hasChanges = args.hasChanges,
                    warningMessage = message
                )
        )

    override fun handleNavigationEvent(
        event: FlashingDsFamilyFinalizeInstallationViewModel.NavigationEvent
    ): Boolean =
        when (event) {
            is FlashingDsFamilyFinalizeInstallationViewModel.NavigationEvent.Success -> {
                findNavController()
                    .navigate(
                        FlashingDsFamilyFinalizeInstallationFragmentDirections
                            .actionFlashingDsFamilyFinalizeInstallationFragmentToFlashingDsFamilyFlashingSuccessFragment(
                                flow = args.flow,
                                hasChanges = args.hasChanges,
                                warningMessage = null
                            )
                    )
                // Returning true marks the event as handled. The when needs no else branch to be
                // exhaustive, so Success is the only case and every event yields true.
                true
            }
        }
}
