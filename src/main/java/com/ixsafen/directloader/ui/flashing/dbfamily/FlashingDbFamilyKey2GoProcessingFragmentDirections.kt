/*
 * Builds the navigation directions used when leaving the Key2Go processing screen, leading either
 * to the flashing error screen or to the finalize installation screen. Each companion factory
 * wraps its arguments in a private data class. That class's actionId names the navigation action,
 * and its arguments getter packs the values into a new Bundle on every read. Callers only ever see
 * the NavDirections interface.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

/**
 * The private constructor prevents instances, so the companion factories are the only entry point.
 */
class FlashingDbFamilyKey2GoProcessingFragmentDirections private constructor() {
  private data class ActionFlashingDbFamilyKey2GoProcessingFragmentToFlashingDbFamilyFlashingErrorFragment(
    val message: String?,
    val flow: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_flashingDbFamilyKey2GoProcessingFragment_to_flashingDbFamilyFlashingErrorFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // message may be null, and putString then stores null under the key, so the error screen
        // receives the key either way.
        result.putString("message", this.message)
        // These key strings are what the destination must read, so renaming one here alone would
        // lose that value.
        result.putString("flow", this.flow)
        return result
      }
  }

  private data class ActionFlashingDbFamilyKey2GoProcessingFragmentToFlashingDbFamilyFinalizeInstallationFragment(
    val flow: String,
    val hasChanges: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_flashingDbFamilyKey2GoProcessingFragment_to_flashingDbFamilyFinalizeInstallationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flow", this.flow)
        result.putBoolean("hasChanges", this.hasChanges)
        return result
      }
  }

  companion object {
    fun actionFlashingDbFamilyKey2GoProcessingFragmentToFlashingDbFamilyFlashingErrorFragment(message: String?,
        flow: String): NavDirections =
        ActionFlashingDbFamilyKey2GoProcessingFragmentToFlashingDbFamilyFlashingErrorFragment(message, flow)

    fun
        actionFlashingDbFamilyKey2GoProcessingFragmentToFlashingDbFamilyFinalizeInstallationFragment(flow: String,
        hasChanges: Boolean): NavDirections =
        ActionFlashingDbFamilyKey2GoProcessingFragmentToFlashingDbFamilyFinalizeInstallationFragment(flow,
            hasChanges)
  }
}
