/*
 * Adapts the shared Key 2 Go initial screen to the DB family flow. It supplies injection, a
 * back-navigation flag and the destination for each navigation hook the base class calls. Every
 * route reads its values from the navigation arguments, above all the flow code, and forwards that
 * code unchanged to the next screen.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.enumerator.FlashingFlow
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedKey2GoInitialFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyKey2GoInitialViewModel

/**
 *  This fragment shows the Initial KEY 2 Go information
 */
class FlashingDbFamilyKey2GoInitialFragment :
    FlashingSharedKey2GoInitialFragment<FlashingDbFamilyKey2GoInitialViewModel>() {

    /**
     * These arguments are resolved lazily from the fragment's arguments on first access, and they
     * supply both flow and allowNavigateBack.
     */
    private val args: FlashingDbFamilyKey2GoInitialFragmentArgs by navArgs()

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    /**
     * Back navigation is decided by the caller through the arguments, not fixed in this class.
     */
    override val canNavigateBack: Boolean
        get() = args.allowNavigateBack

    /**
     * The automatic, manual and procedure-selection hooks all use the same manual log validation
     * action with the same flow, so the three behave identically.
     */
    override fun navigateToAutomatic() {
        val directions = FlashingDbFamilyKey2GoInitialFragmentDirections
            .actionFlashingDbFamilyKey2GoInitialFragmentToFlashingDbFamilyKey2GoManualLogValidationFragment(
                args.flow
            )
        findNavController().navigate(directions)
    }

    override fun navigateToManual() {
        val directions = FlashingDbFamilyKey2GoInitialFragmentDirections
            .actionFlashingDbFamilyKey2GoInitialFragmentToFlashingDbFamilyKey2GoManualLogValidationFragment(
                args.flow
            )
        findNavController().navigate(directions)
    }

    /**
     * The second argument comes from the flow. If args.flow equals FlashingFlow.KEY_2_GO.code it
     * is false, and for any other code it is true.
     */
    override fun skipToFinish() {
        val directions = FlashingDbFamilyKey2GoInitialFragmentDirections
            .actionFlashingDbFamilyKey2GoInitialFragmentToFlashingDbFamilyFinalizeInstallationFragment(
                args.flow,
                args.flow != FlashingFlow.KEY_2_GO.code
            )
        findNavController().navigate(directions)
    }

    override fun navigateToProcedureSelection() {
        val directions = FlashingDbFamilyKey2GoInitialFragmentDirections
            .actionFlashingDbFamilyKey2GoInitialFragmentToFlashingDbFamilyKey2GoManualLogValidationFragment(
                args.flow
            )
        findNavController().navigate(directions)
    }
}
