/*
 * Progress screen of the db-family flashing flow. The shared base class calls these overrides to
 * choose the next destination. Every outgoing route tags its target with the FLASHING flow code.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import androidx.navigation.fragment.findNavController

import com.ixsafen.directloader.enumerator.FlashingFlow
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedDigitalFlashingProgressFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyFlashingProgressViewModel

class FlashingDbFamilyFlashingProgressFragment :
    FlashingSharedDigitalFlashingProgressFragment<FlashingDbFamilyFlashingProgressViewModel>() {

    override fun inject() = getDaggerComponent().inject(this)

    override fun navigateToFinish(isSuccess: Boolean) {
        // On success the finalize screen is told there are changes. On failure the error screen is
        // opened with a null message, which its arguments accept.
        if (isSuccess) {
            findNavController().navigate(
                FlashingDbFamilyFlashingProgressFragmentDirections
                    .actionFlashingDbFamilyFlashingFragmentToFlashingDbFamilyFinalizeInstallationFragment(
                        flow = FlashingFlow.FLASHING.code, hasChanges = true
                    )
            )
        } else {
            findNavController().navigate(
                FlashingDbFamilyFlashingProgressFragmentDirections
                    .actionFlashingDbFamilyFlashingFragmentToFlashingDbFamilyFlashingErrorFragment(
                        message = null, flow = FlashingFlow.FLASHING.code
                    )
            )
        }
    }

    /**
     * Sends the user to the Key2Go initial screen with back navigation flagged as not allowed.
     */
    override fun navigateToKey2Go() {
        findNavController().navigate(
            FlashingDbFamilyFlashingProgressFragmentDirections
                .actionFlashingDbFamilyFlashingFragmentToFlashingDbFamilyKey2GoInitialFragment(
                    allowNavigateBack = false, flow = FlashingFlow.FLASHING.code
                )
        )
    }
}
