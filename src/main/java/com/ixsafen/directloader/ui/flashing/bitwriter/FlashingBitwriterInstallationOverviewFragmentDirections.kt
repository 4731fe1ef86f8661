package com.ixsafen.directloader.ui.flashing.bitwriter

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

/**
 * Builds the NavDirections for the three actions leaving the installation overview. The
 * constructor is private, so callers use only the companion factories; two of them return
 * argument-free ActionOnlyNavDirections, while the transmitter-selection one carries a single
 * boolean in its bundle.
 */
class FlashingBitwriterInstallationOverviewFragmentDirections private constructor() {
  /**
   * Kept private so callers see only the NavDirections type returned by the factory.
   */
  private data class ActionFlashingBitwriterInstallationOverviewFragmentToFlashingBitwriterTransmitterSelectionFragment(
    public val shouldDismissOnUpdate: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_flashingBitwriterInstallationOverviewFragment_to_flashingBitwriterTransmitterSelectionFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, holding just the one flag.
        val result = Bundle()
        result.putBoolean("shouldDismissOnUpdate", this.shouldDismissOnUpdate)
        return result
      }
  }

  public companion object {
    public fun actionFlashingBitwriterInstallationOverviewFragmentToFlashingBitwriterFlashingProgressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingBitwriterInstallationOverviewFragment_to_flashingBitwriterFlashingProgressFragment)

    public
        fun actionFlashingBitwriterInstallationOverviewFragmentToFlashingBitwriterSeeAllChangesFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingBitwriterInstallationOverviewFragment_to_flashingBitwriterSeeAllChangesFragment)

    public
        /**
         * Without an argument the flag defaults to false.
         */
        fun actionFlashingBitwriterInstallationOverviewFragmentToFlashingBitwriterTransmitterSelectionFragment(shouldDismissOnUpdate: Boolean =
        false): NavDirections =
        ActionFlashingBitwriterInstallationOverviewFragmentToFlashingBitwriterTransmitterSelectionFragment(shouldDismissOnUpdate)
  }
}
