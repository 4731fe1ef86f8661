/*
 * Builds the NavDirections the manual log validation screen uses to leave. One goes to the
 * finalize installation screen carrying flow and hasChanges, and the other goes to the Key2Go
 * processing screen carrying flow. The action classes stay private, and callers reach them only
 * through the companion factories, which return the plain NavDirections type.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle

import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

class FlashingDsFamilyKey2GoManualLogValidationFragmentDirections private constructor() {
  private data class
      /**
       * As a data class, two instances with equal flow and hasChanges compare equal.
       */
      ActionFlashingDsFamilyKey2GoManualLogValidationFragmentToFlashingDsFamilyFinalizeInstallationFragment(
      val flow: String,
      val hasChanges: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_flashingDsFamilyKey2GoManualLogValidationFragment_to_flashingDsFamilyFinalizeInstallationFragment

    // A new Bundle is built on every read, so changing one does not affect later navigations. The
    // keys must match the destination's argument names.
    override val arguments: Bundle
        get() {
      val result = Bundle()
      result.putString("flow", this.flow)
      result.putBoolean("hasChanges", this.hasChanges)
      return result
    }
  }

  private data class
      ActionFlashingDsFamilyKey2GoManualLogValidationFragmentToFlashingDsFamilyKey2GoProcessingFragment(
      val flow: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_flashingDsFamilyKey2GoManualLogValidationFragment_to_flashingDsFamilyKey2GoProcessingFragment

    override val arguments: Bundle
        get() {
      val result = Bundle()
      result.putString("flow", this.flow)
      return result
    }
  }

  companion object {
    fun actionFlashingDsFamilyKey2GoManualLogValidationFragmentToFlashingDsFamilyKey2GoProcessingFragment(flow: String):
        NavDirections =
        ActionFlashingDsFamilyKey2GoManualLogValidationFragmentToFlashingDsFamilyKey2GoProcessingFragment(flow)

    fun actionFlashingDsFamilyKey2GoManualLogValidationFragmentToFlashingDsFamilyFinalizeInstallationFragment(
      flow: String,
      hasChanges: Boolean
    ): NavDirections =
        ActionFlashingDsFamilyKey2GoManualLogValidationFragmentToFlashingDsFamilyFinalizeInstallationFragment(flow, hasChanges)
  }
}
