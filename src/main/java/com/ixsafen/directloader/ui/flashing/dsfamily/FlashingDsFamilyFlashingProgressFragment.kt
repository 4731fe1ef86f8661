/*
 * Connects the shared digital flashing progress screen to the DS-family navigation graph. The base
 * class decides when flashing finishes or when the Key2Go step is needed, and calls the overrides
 * here. Each override navigates with the FLASHING flow code.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.ixsafen.directloader.enumerator.FlashingFlow
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedDigitalFlashingProgressFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyFlashingProgressViewModel

class FlashingDsFamilyFlashingProgressFragment :
  FlashingSharedDigitalFlashingProgressFragment<FlashingDsFamilyFlashingProgressViewModel>() {
  /**
   * Requests member injection from the Dagger component.
   */
  override fun inject() {
    getDaggerComponent(this).inject(this)
  }

  /**
   * On success, goes to finalize installation with hasChanges fixed to true. On failure, goes to
   * the error screen with a null message, which the error screen's args accept because the key is
   * still written.
   */
  override fun navigateToFinish(isSuccess: Boolean) {
    if (isSuccess) {
      findNavController().navigate(
        FlashingDsFamilyFlashingProgressFragmentDirections.actionFlashingDsFamilyFlashingFragmentToFlashingDsFamilyFinalizeInstallationFragment(
          FlashingFlow.FLASHING.code,
          true)
      )
    } else {
      findNavController().navigate(
        FlashingDsFamilyFlashingProgressFragmentDirections.actionFlashingDsFamilyFlashingFragmentToFlashingDsFamilyFlashingErrorFragment(
          flow = FlashingFlow.FLASHING.code,
          message = null
        )
      )
    }
  }

  /**
   * Opens the initial Key2Go screen with back navigation disabled, so the user cannot return to
   * this progress screen from there.
   */
  override fun navigateToKey2Go() {
    findNavController().navigate(
      FlashingDsFamilyFlashingProgressFragmentDirections.actionFlashingDsFamilyFlashingFragmentToFlashingDsFamilyKey2GoInitialFragment(
        allowNavigateBack = false,
        flow = FlashingFlow.FLASHING.code
      )
    )
  }
}
