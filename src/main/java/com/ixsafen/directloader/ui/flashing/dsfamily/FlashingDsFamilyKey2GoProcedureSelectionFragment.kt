/*
 * Procedure-selection screen for the DS family Key2Go steps, plugging DS-family destinations into
 * the shared selection fragment's navigation hooks. Each hook reads the "flow" string received by
 * this screen and passes it on through a Directions action, so later screens see the same flow.
 * Skipping to finish also sends a hasChanges flag derived from that flow.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.ixsafen.directloader.enumerator.FlashingFlow
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedKey2GoProcedureSelectionFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyKey2GoProcedureSelectionViewModel

class FlashingDsFamilyKey2GoProcedureSelectionFragment : FlashingSharedKey2GoProcedureSelectionFragment<FlashingDsFamilyKey2GoProcedureSelectionViewModel>() {

    /**
     * Read lazily through navArgs, so the "flow" argument is parsed on first use; if it is missing
     * or null, that first access throws IllegalArgumentException.
     */
    private val args: FlashingDsFamilyKey2GoProcedureSelectionFragmentArgs by navArgs()

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun navigateToAutomaticLogValidation() {
        val action = FlashingDsFamilyKey2GoProcedureSelectionFragmentDirections.actionFlashingDsFamilyKey2GoProcedureSelectionFragmentToFlashingDsFamilyKey2GoAutomaticLogValidationFragment(args.flow)
        findNavController().navigate(action)
    }

    override fun navigateToManualLogValidation() {
        val action = FlashingDsFamilyKey2GoProcedureSelectionFragmentDirections.actionFlashingDsFamilyKey2GoProcedureSelectionFragmentToFlashingDsFamilyKey2GoManualLogValidationFragment(args.flow)
        findNavController().navigate(action)
    }

    override fun skipToFinish() {
        // hasChanges is true whenever flow differs from FlashingFlow.KEY_2_GO.code. If flow equals
        // that code, hasChanges is false; any other string gives true.
        val action = FlashingDsFamilyKey2GoProcedureSelectionFragmentDirections.actionFlashingDsFamilyKey2GoProcedureSelectionFragmentToFlashingDsFamilyFinalizeInstallationFragment(args.flow, args.flow != FlashingFlow.KEY_2_GO.code)
        findNavController().navigate(action)
    }
}
