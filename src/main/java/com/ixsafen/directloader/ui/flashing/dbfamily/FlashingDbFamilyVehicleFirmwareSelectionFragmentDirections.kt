/*
 * Builds the navigation requests that lead away from the firmware-selection screen. One action
 * takes no arguments and uses the library's ActionOnlyNavDirections. The other three each use a
 * private data class that holds the action id and writes a single Boolean into a new Bundle. The
 * companion functions are the only entry points, and callers see only NavDirections.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

public class FlashingDbFamilyVehicleFirmwareSelectionFragmentDirections private constructor() {
  private data class ActionFlashingDbFamilyVehicleFirmwareSelectionFragmentToFlashingDbFamilyCodeEntryFragment(
    public val shouldDismissOnNext: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_flashingDbFamilyVehicleFirmwareSelectionFragment_to_flashingDbFamilyCodeEntryFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name the code-entry destination reads.
        result.putBoolean("shouldDismissOnNext", this.shouldDismissOnNext)
        return result
      }
  }

  /**
   * Has the same shape as the D2d type-selection class below, but its action id leads to the
   * options-configuration destination.
   */
  private data class ActionFlashingDbFamilyVehicleFirmwareSelectionFragmentToFlashingDbFamilyD2dOptionsConfigurationFragment(
    public val shouldDismissOnSelection: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_flashingDbFamilyVehicleFirmwareSelectionFragment_to_flashingDbFamilyD2dOptionsConfigurationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldDismissOnSelection", this.shouldDismissOnSelection)
        return result
      }
  }

  private data class ActionFlashingDbFamilyVehicleFirmwareSelectionFragmentToFlashingDbFamilyD2dTypeSelectionFragment(
    public val shouldDismissOnSelection: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_flashingDbFamilyVehicleFirmwareSelectionFragment_to_flashingDbFamilyD2dTypeSelectionFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldDismissOnSelection", this.shouldDismissOnSelection)
        return result
      }
  }

  public companion object {
    public
        /**
         * ActionOnlyNavDirections carries only the id, and its arguments bundle is empty.
         */
        fun actionFlashingDbFamilyVehicleFirmwareSelectionFragmentToFlashingDbFamilyVehicleInstallationTypeFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_flashingDbFamilyVehicleFirmwareSelectionFragment_to_flashingDbFamilyVehicleInstallationTypeFragment)

    public
        /**
         * Callers can omit the flag; the fragment's CodeEntry branch does so and gets false.
         */
        fun actionFlashingDbFamilyVehicleFirmwareSelectionFragmentToFlashingDbFamilyCodeEntryFragment(shouldDismissOnNext: Boolean = false):
        NavDirections =
        ActionFlashingDbFamilyVehicleFirmwareSelectionFragmentToFlashingDbFamilyCodeEntryFragment(shouldDismissOnNext)

    public
        /**
         * The flag has no default, so every caller must choose a value; the fragment passes false.
         */
        fun actionFlashingDbFamilyVehicleFirmwareSelectionFragmentToFlashingDbFamilyD2dTypeSelectionFragment(shouldDismissOnSelection: Boolean):
        NavDirections =
        ActionFlashingDbFamilyVehicleFirmwareSelectionFragmentToFlashingDbFamilyD2dTypeSelectionFragment(shouldDismissOnSelection)

    public
        /**
         * A caller passing true would put true under "shouldDismissOnSelection" for the
         * options-configuration destination.
         */
        fun actionFlashingDbFamilyVehicleFirmwareSelectionFragmentToFlashingDbFamilyD2dOptionsConfigurationFragment(shouldDismissOnSelection: Boolean):
        NavDirections =
        ActionFlashingDbFamilyVehicleFirmwareSelectionFragmentToFlashingDbFamilyD2dOptionsConfigurationFragment(shouldDismissOnSelection)
  }
}
