/*
 * Supplies the single NavDirections from the finalize screen to the success screen. It packs flow,
 * hasChanges and an optional warningMessage into a Bundle built anew on every read of arguments.
 * FlashingDbFamilyFinalizeInstallationFragment uses this factory on both its success path and its
 * warning path.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDbFamilyFinalizeInstallationFragmentDirections private constructor() {
  private data class ActionFlashingDbFamilyFinalizeInstallationFragmentToFlashingDbFamilySuccessFragment(
    val flow: String,
    val hasChanges: Boolean,
    val warningMessage: String?
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_flashingDbFamilyFinalizeInstallationFragment_to_flashingDbFamilySuccessFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flow", this.flow)
        result.putBoolean("hasChanges", this.hasChanges)
        // putString accepts null, so a null warningMessage is still stored under the key rather
        // than being left out.
        result.putString("warningMessage", this.warningMessage)
        return result
      }
  }

  companion object {
    fun actionFlashingDbFamilyFinalizeInstallationFragmentToFlashingDbFamilySuccessFragment(
      flow: String,
      hasChanges: Boolean,
      warningMessage: String?
    ): NavDirections =
        ActionFlashingDbFamilyFinalizeInstallationFragmentToFlashingDbFamilySuccessFragment(flow,
        hasChanges, warningMessage)
  }
}
