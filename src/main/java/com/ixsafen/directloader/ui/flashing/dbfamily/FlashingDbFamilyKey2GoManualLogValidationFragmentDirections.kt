/*
 * Builds the navigation requests that leave the manual log validation screen. One goes to the
 * Key2Go processing screen with a flow string. The other goes to the finalize installation screen
 * with the flow and a hasChanges flag. Callers get them only through the companion factories,
 * typed as NavDirections; navigation reads actionId to pick the destination and arguments to fill
 * it.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDbFamilyKey2GoManualLogValidationFragmentDirections private constructor() {
  private data class ActionFlashingDbFamilyKey2GoManualLogValidationFragmentToFlashingDbFamilyKey2GoProcessingFragment(
    val flow: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_flashingDbFamilyKey2GoManualLogValidationFragment_to_flashingDbFamilyKey2GoProcessingFragment

    /**
     * A new Bundle is built on every read, and the "flow" key must match the name the processing
     * screen's argument reader looks up.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flow", this.flow)
        return result
      }
  }

  private data class
      ActionFlashingDbFamilyKey2GoManualLogValidationFragmentToFlashingDbFamilyFinalizeInstallationFragment(
    val flow: String,
    val hasChanges: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_flashingDbFamilyKey2GoManualLogValidationFragment_to_flashingDbFamilyFinalizeInstallationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flow", this.flow)
        result.putBoolean("hasChanges", this.hasChanges)
        return result
      }
  }

  companion object {
    fun actionFlashingDbFamilyKey2GoManualLogValidationFragmentToFlashingDbFamilyKey2GoProcessingFragment(flow: String): NavDirections =
        ActionFlashingDbFamilyKey2GoManualLogValidationFragmentToFlashingDbFamilyKey2GoProcessingFragment(flow)

    fun actionFlashingDbFamilyKey2GoManualLogValidationFragmentToFlashingDbFamilyFinalizeInstallationFragment(
      flow: String,
      hasChanges: Boolean
    ): NavDirections = ActionFlashingDbFamilyKey2GoManualLogValidationFragmentToFlashingDbFamilyFinalizeInstallationFragment(flow, hasChanges)
  }
}
