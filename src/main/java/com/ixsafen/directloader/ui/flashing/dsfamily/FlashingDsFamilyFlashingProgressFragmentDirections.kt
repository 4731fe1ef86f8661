/*
 * Builds the NavDirections for the three exits of the DS-family flashing progress screen: Key2Go,
 * error and finalize installation. Each private data class pairs a navigation action id with a
 * Bundle of its arguments. Callers only use the companion factories, which return the
 * NavDirections interface.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle

import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

/**
 * The private constructor blocks instantiation; only the companion factories are meant to be used.
 */
class FlashingDsFamilyFlashingProgressFragmentDirections private constructor() {
  /**
   * Data class, so two directions with equal flow and allowNavigateBack compare equal.
   */
  private data class ActionFlashingDsFamilyFlashingFragmentToFlashingDsFamilyKey2GoInitialFragment(
    val flow: String,
    val allowNavigateBack: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_flashingDsFamilyFlashingFragment_to_flashingDsFamilyKey2GoInitialFragment

    /**
     * Builds a new Bundle on every read, so changes to one returned Bundle do not affect later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flow", this.flow)
        result.putBoolean("allowNavigateBack", this.allowNavigateBack)
        return result
      }
  }

  /**
   * The keys written here match those read by
   * FlashingDsFamilyFlashingErrorFragmentArgs.fromBundle, including a null message.
   */
  private data class ActionFlashingDsFamilyFlashingFragmentToFlashingDsFamilyFlashingErrorFragment(
    val message: String?,
    val flow: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_flashingDsFamilyFlashingFragment_to_flashingDsFamilyFlashingErrorFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("message", this.message)
        result.putString("flow", this.flow)
        return result
      }
  }

  /**
   * The hasChanges flag is passed through unchanged to the finalize installation screen.
   */
  private data class ActionFlashingDsFamilyFlashingFragmentToFlashingDsFamilyFinalizeInstallationFragment(
    val flow: String,
    val hasChanges: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_flashingDsFamilyFlashingFragment_to_flashingDsFamilyFinalizeInstallationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flow", this.flow)
        result.putBoolean("hasChanges", this.hasChanges)
        return result
      }
  }

  /**
   * The factories hide the private classes behind the NavDirections type, so callers can only
   * build directions through these methods.
   */
  companion object {
    fun actionFlashingDsFamilyFlashingFragmentToFlashingDsFamilyKey2GoInitialFragment(
      flow: String,
      allowNavigateBack: Boolean
    ): NavDirections =
        ActionFlashingDsFamilyFlashingFragmentToFlashingDsFamilyKey2GoInitialFragment(flow,
        allowNavigateBack)

    fun actionFlashingDsFamilyFlashingFragmentToFlashingDsFamilyFlashingErrorFragment(
      message: String?,
      flow: String
    ): NavDirections =
        ActionFlashingDsFamilyFlashingFragmentToFlashingDsFamilyFlashingErrorFragment(message, flow)

    fun actionFlashingDsFamilyFlashingFragmentToFlashingDsFamilyFinalizeInstallationFragment(
      flow: String,
      hasChanges: Boolean
    ): NavDirections =
        ActionFlashingDsFamilyFlashingFragmentToFlashingDsFamilyFinalizeInstallationFragment(flow,
        hasChanges)
  }
}
