/*
 * Connects the shared Key2Go initial screen to the DS-family navigation graph. It injects its
 * dependencies and exposes the back-navigation flag from its arguments. Each of the four
 * navigation overrides builds one action from the directions class and passes on the flow string
 * the screen was opened with.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.ixsafen.directloader.enumerator.FlashingFlow
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedKey2GoInitialFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyKey2GoInitialViewModel

class FlashingDsFamilyKey2GoInitialFragment : FlashingSharedKey2GoInitialFragment<FlashingDsFamilyKey2GoInitialViewModel>() {
    override fun inject() {
        getDaggerComponent().inject(this)
    }

    /**
     * Parsed lazily from the fragment's arguments bundle on first access, so a missing flow or
     * allowNavigateBack throws at that point rather than when the fragment is created.
     */
    private val args: FlashingDsFamilyKey2GoInitialFragmentArgs by navArgs()

    override val canNavigateBack: Boolean
        get() = args.allowNavigateBack

    override fun navigateToProcedureSelection() {
        val action = FlashingDsFamilyKey2GoInitialFragmentDirections.actionFlashingDsFamilyKey2GoInitialFragmentToFlashingDsFamilyKey2GoProcedureSelectionFragment(args.flow)
        findNavController().navigate(action)
    }

    override fun navigateToAutomatic() {
        val action = FlashingDsFamilyKey2GoInitialFragmentDirections.actionFlashingDsFamilyKey2GoInitialFragmentToFlashingDsFamilyKey2GoAutomaticLogValidationFragment(args.flow)
        findNavController().navigate(action)
    }

    override fun navigateToManual() {
        val action = FlashingDsFamilyKey2GoInitialFragmentDirections.actionFlashingDsFamilyKey2GoInitialFragmentToFlashingDsFamilyKey2GoManualLogValidationFragment(args.flow)
        findNavController().navigate(action)
    }

    override fun skipToFinish() {
        // hasChanges is false only when flow equals the KEY_2_GO code. Any other flow value,
        // including an unrelated string, reaches the finalize screen with hasChanges true.
        val action = FlashingDsFamilyKey2GoInitialFragmentDirections.actionFlashingDsFamilyKey2GoInitialFragmentToFlashingDsFamilyFinalizeInstallationFragment(
            args.flow, args.flow != FlashingFlow.KEY_2_GO.code
        )
        findNavController().navigate(action)
    }
}
