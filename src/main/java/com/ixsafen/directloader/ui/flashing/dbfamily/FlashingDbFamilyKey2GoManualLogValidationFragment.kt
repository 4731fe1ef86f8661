/*
 * Ties the shared manual log validation screen to the DB family navigation graph. It injects its
 * dependencies and routes the two exits, skipping to finalize installation or continuing to Key 2
 * Go processing, and each exit forwards the incoming flow unchanged.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.R
import com.ixsafen.directloader.enumerator.FlashingFlow
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedKey2GoManualLogValidationFragment
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyKey2GoManualLogValidationViewModel

class FlashingDbFamilyKey2GoManualLogValidationFragment :
    FlashingSharedKey2GoManualLogValidationFragment<FlashingDbFamilyKey2GoManualLogValidationViewModel>() {

    /**
     * Resolved lazily from the fragment's arguments on first access, so reading it before
     * arguments are attached fails.
     */
    private val args: FlashingDbFamilyKey2GoManualLogValidationFragmentArgs by navArgs()
    override val pageTitle: Int = R.string.key_2_go

    override fun inject() {
        daggerComponent.inject(this)
    }

    /**
     * hasChanges comes from an exact, case-sensitive comparison of args.flow against
     * FlashingFlow.KEY_2_GO.code, so a flow that differs from it only in letter case still counts
     * as having changes.
     */
    override fun skipToFinish() {
        // Every flow other than the plain Key 2 Go flow is reported as having changes
        val action = FlashingDbFamilyKey2GoManualLogValidationFragmentDirections.actionFlashingDbFamilyKey2GoManualLogValidationFragmentToFlashingDbFamilyFinalizeInstallationFragment(
            flow = args.flow,
            hasChanges = (FlashingFlow.KEY_2_GO.code != args.flow)
        )
        findNavController().navigate(action)
    }

    override fun navigateToProcessKey2Go() {
        val action = FlashingDbFamilyKey2GoManualLogValidationFragmentDirections.actionFlashingDbFamilyKey2GoManualLogValidationFragmentToFlashingDbFamilyKey2GoProcessingFragment(flow = args.flow)
        findNavController().navigate(action)
    }
}
