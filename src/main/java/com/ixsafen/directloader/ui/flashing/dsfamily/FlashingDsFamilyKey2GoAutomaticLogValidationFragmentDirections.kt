/*
 * Builds the two navigation actions that leave the Key2Go log validation screen. Both put their
 * flow string in the arguments under "flow", and the finalize action also adds "hasChanges". Being
 * data classes, two actions with equal values compare equal. The companion factories return them
 * as NavDirections, so the concrete classes stay private.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDsFamilyKey2GoAutomaticLogValidationFragmentDirections private constructor() {
  private data class
      ActionFlashingDsFamilyKey2GoAutomaticLogValidationFragmentToFlashingDsFamilyFinalizeInstallationFragment(
    public val flow: String,
    public val hasChanges: Boolean
  ) : NavDirections {
    // A fixed destination action id; only the Bundle depends on the constructor values.
    public override val actionId: Int =
        R.id.action_flashingDsFamilyKey2GoAutomaticLogValidationFragment_to_flashingDsFamilyFinalizeInstallationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flow", this.flow)
        // The finalize screen gets this flag alongside flow, and the caller alone decides its
        // value.
        result.putBoolean("hasChanges", this.hasChanges)
        return result
      }
  }

  private data class
      ActionFlashingDsFamilyKey2GoAutomaticLogValidationFragmentToFlashingDsFamilyKey2GoProcessingFragment(
    public val flow: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_flashingDsFamilyKey2GoAutomaticLogValidationFragment_to_flashingDsFamilyKey2GoProcessingFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flow", this.flow)
        return result
      }
  }

  /**
   * Both factories only wrap their parameters and do no checks, so any flow string passes through
   * as given.
   */
  public companion object {
    public
        fun actionFlashingDsFamilyKey2GoAutomaticLogValidationFragmentToFlashingDsFamilyKey2GoProcessingFragment(flow:
        String): NavDirections =
        ActionFlashingDsFamilyKey2GoAutomaticLogValidationFragmentToFlashingDsFamilyKey2GoProcessingFragment(flow)

    public
        fun actionFlashingDsFamilyKey2GoAutomaticLogValidationFragmentToFlashingDsFamilyFinalizeInstallationFragment(flow:
        String, hasChanges: Boolean): NavDirections =
        ActionFlashingDsFamilyKey2GoAutomaticLogValidationFragmentToFlashingDsFamilyFinalizeInstallationFragment(flow,
        hasChanges)
  }
}
