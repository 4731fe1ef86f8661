/*
 * Builds NavDirections objects for each navigation action that leaves the installation overview
 * destination, pairing a navigation resource action ID with an argument bundle. Actions without
 * arguments use ActionOnlyNavDirections and carry no arguments. The three actions that carry a
 * Boolean flag use private data classes that write that flag into a new Bundle each time arguments
 * is read. Callers reach all of them through the companion factories, because the constructor and
 * the classes are private.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

public class FlashingDbFamilyInstallationOverviewFragmentDirections private constructor() {
  /**
   * The false default means a direction built without the flag sends shouldDismissOnNext as false.
   */
  private data class ActionFlashingDbFamilyInstallationOverviewFragmentToFlashingDbFamilyFeatureConfigurationFragment(
    public val shouldDismissOnNext: Boolean = false,
  ) : NavDirections {
    /**
     * This ID must match an action declared in the navigation graph for navigate to find the
     * destination.
     */
    override val actionId: Int =
        R.id.action_flashingDbFamilyInstallationOverviewFragment_to_flashingDbFamilyFeatureConfigurationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key string must match the argument name the destination reads; a mismatch would
        // leave the destination seeing its own default.
        result.putBoolean("shouldDismissOnNext", this.shouldDismissOnNext)
        return result
      }
  }

  /**
   * As a data class, two instances with the same flag compare equal, so equality depends only on
   * shouldDismissOnSelection.
   */
  private data class ActionFlashingDbFamilyInstallationOverviewFragmentToFlashingDbFamilyD2dOptionsConfigurationFragment(
    public val shouldDismissOnSelection: Boolean,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_flashingDbFamilyInstallationOverviewFragment_to_flashingDbFamilyD2dOptionsConfigurationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldDismissOnSelection", this.shouldDismissOnSelection)
        return result
      }
  }

  private data class ActionFlashingDbFamilyInstallationOverviewFragmentToFlashingDbFamilyD2dTypeSelectionFragment(
    public val shouldDismissOnSelection: Boolean,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_flashingDbFamilyInstallationOverviewFragment_to_flashingDbFamilyD2dTypeSelectionFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldDismissOnSelection", this.shouldDismissOnSelection)
        return result
      }
  }

  public companion object {
    public fun
        /**
         * The return value holds only the action ID, with no arguments.
         */
        actionFlashingDbFamilyInstallationOverviewFragmentToFlashingDbFamilyInstallationNotesFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingDbFamilyInstallationOverviewFragment_to_flashingDbFamilyInstallationNotesFragment)

    public fun
        actionFlashingDbFamilyInstallationOverviewFragmentToFlashingDbFamilySeeAllChangesFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingDbFamilyInstallationOverviewFragment_to_flashingDbFamilySeeAllChangesFragment)

    public fun
        actionFlashingDbFamilyInstallationOverviewFragmentToFlashingDbFamilyFlashingFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingDbFamilyInstallationOverviewFragment_to_flashingDbFamilyFlashingFragment)

    public fun
        /**
         * The private class is returned typed as NavDirections, so callers see only the interface.
         */
        actionFlashingDbFamilyInstallationOverviewFragmentToFlashingDbFamilyD2dTypeSelectionFragment(shouldDismissOnSelection: Boolean): NavDirections =
        ActionFlashingDbFamilyInstallationOverviewFragmentToFlashingDbFamilyD2dTypeSelectionFragment(shouldDismissOnSelection)

    public fun
        actionFlashingDbFamilyInstallationOverviewFragmentToFlashingDbFamilyD2dOptionsConfigurationFragment(shouldDismissOnSelection: Boolean):
        NavDirections =
        ActionFlashingDbFamilyInstallationOverviewFragmentToFlashingDbFamilyD2dOptionsConfigurationFragment(shouldDismissOnSelection)

    public fun
        /**
         * The false default here mirrors the data class default, so calling with no argument
         * behaves the same as passing false.
         */
        actionFlashingDbFamilyInstallationOverviewFragmentToFlashingDbFamilyFeatureConfigurationFragment(shouldDismissOnNext: Boolean = false):
        NavDirections =
        ActionFlashingDbFamilyInstallationOverviewFragmentToFlashingDbFamilyFeatureConfigurationFragment(shouldDismissOnNext)
  }
}
