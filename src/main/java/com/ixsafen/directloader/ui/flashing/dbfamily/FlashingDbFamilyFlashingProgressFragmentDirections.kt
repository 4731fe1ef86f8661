/*
 * Builds the three navigation actions that leave the db-family flashing progress screen, each
 * pairing a resource action id with an argument Bundle. Callers must use the companion factories
 * because the constructor and the action classes are private, and they receive only the
 * NavDirections interface. The key names here must match the names read by each receiving screen,
 * for example "message" and "flow" in the error screen's fromBundle.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle

import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

class FlashingDbFamilyFlashingProgressFragmentDirections private constructor() {
  private data class ActionFlashingDbFamilyFlashingFragmentToFlashingDbFamilyKey2GoInitialFragment(
    val allowNavigateBack: Boolean,
    val flow: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_flashingDbFamilyFlashingFragment_to_flashingDbFamilyKey2GoInitialFragment

    /**
     * A new Bundle is built on every read, so changing a returned Bundle does not change the
     * action.
     */
    override val arguments: Bundle
        get() {
      val result = Bundle()
      result.putBoolean("allowNavigateBack", this.allowNavigateBack)
      result.putString("flow", this.flow)
      return result
    }
  }

  private data class ActionFlashingDbFamilyFlashingFragmentToFlashingDbFamilyFlashingErrorFragment(
    val message: String?,
    val flow: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_flashingDbFamilyFlashingFragment_to_flashingDbFamilyFlashingErrorFragment

    override val arguments: Bundle
        get() {
      val result = Bundle()
      // A null message is stored as a present key with a null value. The error screen's reader
      // accepts this because it checks only that the key exists.
      result.putString("message", this.message)
      result.putString("flow", this.flow)
      return result
    }
  }

  private data class
      ActionFlashingDbFamilyFlashingFragmentToFlashingDbFamilyFinalizeInstallationFragment(val
      flow: String,
      val hasChanges: Boolean) : NavDirections {
    override val actionId: Int = R.id.action_flashingDbFamilyFlashingFragment_to_flashingDbFamilyFinalizeInstallationFragment

    override val arguments: Bundle
        get() {
      val result = Bundle()
      result.putString("flow", this.flow)
      result.putBoolean("hasChanges", this.hasChanges)
      return result
    }
  }

  /**
   * Because the actions are data classes, two actions with equal arguments compare equal.
   */
  companion object {
    fun
        actionFlashingDbFamilyFlashingFragmentToFlashingDbFamilyKey2GoInitialFragment(allowNavigateBack:
        Boolean, flow: String): NavDirections =
        ActionFlashingDbFamilyFlashingFragmentToFlashingDbFamilyKey2GoInitialFragment(allowNavigateBack,
        flow)

    fun
        actionFlashingDbFamilyFlashingFragmentToFlashingDbFamilyFlashingErrorFragment(message: String?,
        flow: String): NavDirections =
        ActionFlashingDbFamilyFlashingFragmentToFlashingDbFamilyFlashingErrorFragment(message, flow)

    fun
        actionFlashingDbFamilyFlashingFragmentToFlashingDbFamilyFinalizeInstallationFragment(flow: String,
        hasChanges: Boolean): NavDirections =
        ActionFlashingDbFamilyFlashingFragmentToFlashingDbFamilyFinalizeInstallationFragment(flow, hasChanges)
  }
}
