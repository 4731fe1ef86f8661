/*
 * Builds the two navigation actions that leave the Key2Go processing screen: one goes to the
 * finalize-installation screen with flow and hasChanges, and one goes to the flashing-error screen
 * with an optional message and flow. Callers reach them only through the companion factories,
 * which return the private data classes as NavDirections. Each class pairs a fixed action id from
 * R.id with a Bundle that is built fresh on every read of arguments.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

/**
 * The private constructor leaves the companion factories as the only way to get these directions.
 */
public class FlashingDsFamilyKey2GoProcessingFragmentDirections private constructor() {
  private data class ActionFlashingDsFamilyKey2GoProcessingFragmentToFlashingDsFamilyFinalizeInstallationFragment(
    public val flow: String,
    public val hasChanges: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_flashingDsFamilyKey2GoProcessingFragment_to_flashingDsFamilyFinalizeInstallationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flow", this.flow)
        result.putBoolean("hasChanges", this.hasChanges)
        return result
      }
  }

  private data class ActionFlashingDsFamilyKey2GoProcessingFragmentToFlashingDsFamilyFlashingErrorFragment(
    public val message: String?,
    public val flow: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_flashingDsFamilyKey2GoProcessingFragment_to_flashingDsFamilyFlashingErrorFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // message may be null; putString still stores the key with a null value, so the receiving
        // side sees the key present with a null value.
        result.putString("message", this.message)
        result.putString("flow", this.flow)
        return result
      }
  }

  public companion object {
    public
        fun
            actionFlashingDsFamilyKey2GoProcessingFragmentToFlashingDsFamilyFlashingErrorFragment(message:
            String?, flow: String): NavDirections =
        ActionFlashingDsFamilyKey2GoProcessingFragmentToFlashingDsFamilyFlashingErrorFragment(message,
            flow)

    public
        fun
            actionFlashingDsFamilyKey2GoProcessingFragmentToFlashingDsFamilyFinalizeInstallationFragment(flow:
            String, hasChanges: Boolean): NavDirections =
        ActionFlashingDsFamilyKey2GoProcessingFragmentToFlashingDsFamilyFinalizeInstallationFragment(flow,
            hasChanges)
  }
}
