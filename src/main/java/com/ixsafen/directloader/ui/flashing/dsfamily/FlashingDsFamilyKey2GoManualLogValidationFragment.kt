/*
 * Navigation glue for the DS-family manual log validation screen. The shared Key2Go manual log
 * validation base decides when to leave the screen. This subclass only picks the destination and
 * forwards the flow code it was opened with.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.ixsafen.directloader.enumerator.FlashingFlow
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedKey2GoManualLogValidationFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyKey2GoManualLogValidationViewModel

class FlashingDsFamilyKey2GoManualLogValidationFragment : FlashingSharedKey2GoManualLogValidationFragment<FlashingDsFamilyKey2GoManualLogValidationViewModel>() {
    private val args: FlashingDsFamilyKey2GoManualLogValidationFragmentArgs by navArgs()

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun skipToFinish() {
        // hasChanges is true unless the flow code equals the KEY_2_GO code. So a screen reached
        // through the Key2Go flow opens finalize installation with hasChanges false, and any other
        // flow code gives true.
        findNavController().navigate(
            FlashingDsFamilyKey2GoManualLogValidationFragmentDirections
                .actionFlashingDsFamilyKey2GoManualLogValidationFragmentToFlashingDsFamilyFinalizeInstallationFragment(
                    args.flow,
                    args.flow != FlashingFlow.KEY_2_GO.code
                )
        )
    }

    override fun navigateToProcessKey2Go() {
        findNavController().navigate(
            FlashingDsFamilyKey2GoManualLogValidationFragmentDirections
                .actionFlashingDsFamilyKey2GoManualLogValidationFragmentToFlashingDsFamilyKey2GoProcessingFragment(args.flow)
        )
    }
}
