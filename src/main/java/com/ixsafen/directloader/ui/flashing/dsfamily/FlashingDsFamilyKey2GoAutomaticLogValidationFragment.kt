/*
 * Runs the DS-family Key2Go automatic log validation screen, on top of the shared validation
 * fragment, and leads it to its next screens. It reads the "flow" string from its navigation
 * arguments and passes it on unchanged to the finalize-installation screen or the Key2Go
 * processing screen.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.enumerator.FlashingFlow
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedKey2GoAutomaticLogValidationFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyKey2GoAutomaticLogValidationViewModel

class FlashingDsFamilyKey2GoAutomaticLogValidationFragment : FlashingSharedKey2GoAutomaticLogValidationFragment<FlashingDsFamilyKey2GoAutomaticLogValidationViewModel>() {

    /**
     * Resolved lazily from the fragment's arguments on first access, so it may only be read once
     * those arguments are set.
     */
    private val args: FlashingDsFamilyKey2GoAutomaticLogValidationFragmentArgs by navArgs()

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun skipToFinish() {
        val action = FlashingDsFamilyKey2GoAutomaticLogValidationFragmentDirections
            .actionFlashingDsFamilyKey2GoAutomaticLogValidationFragmentToFlashingDsFamilyFinalizeInstallationFragment(
                flow = args.flow,
                hasChanges = args.flow != FlashingFlow.KEY_2_GO.code,
            )
        // NavController.navigate throws if the current destination has no action with this id.
        findNavController().navigate(action)
    }

    override fun navigateToProcessKey2Go() {
        val action = FlashingDsFamilyKey2GoAutomaticLogValidationFragmentDirections
            .actionFlashingDsFamilyKey2GoAutomaticLogValidationFragmentToFlashingDsFamilyKey2GoProcessingFragment(
                flow = args.flow,
            )
        findNavController().navigate(action)
    }
}
