/*
 * Builds the NavDirections that the installation-type fragment passes to
 * findNavController().navigate, one per outgoing action. The outer class cannot be instantiated,
 * so callers go through the companion factories. Each factory returns a private data class typed
 * only as NavDirections, which pairs a fixed action id with an argument Bundle.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDbFamilyInstallationTypeFragmentDirections private constructor() {
  /**
   * The installation-type fragment always passes false for this route's only flag.
   */
  private data class ActionFlashingDbFamilyVehicleInstallationTypeFragmentToFlashingDbFamilyD2dTypeSelectionFragment(
    val shouldDismissOnSelection: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_flashingDbFamilyVehicleInstallationTypeFragment_to_flashingDbFamilyD2dTypeSelectionFragment

    /**
     * Each read builds a new Bundle, so edits to a returned bundle are lost on the next read. The
     * key is a literal string, so renaming the property leaves the key unchanged.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldDismissOnSelection", this.shouldDismissOnSelection)
        return result
      }
  }

  /**
   * This class has the same shape as the type-selection route but is bound to the
   * options-configuration action id.
   */
  private data class ActionFlashingDbFamilyVehicleInstallationTypeFragmentToFlashingDbFamilyD2dOptionsConfigurationFragment(
    val shouldDismissOnSelection: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_flashingDbFamilyVehicleInstallationTypeFragment_to_flashingDbFamilyD2dOptionsConfigurationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldDismissOnSelection", this.shouldDismissOnSelection)
        return result
      }
  }

  /**
   * Unlike the other two routes, this flag uses its own key and defaults to false, matching the
   * factory default. That is why the fragment can call the factory with no arguments.
   */
  private data class ActionFlashingDbFamilyVehicleInstallationTypeFragmentToFlashingDbFamilyThreeLockStartFragment(
    val shouldDismissOnNext: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_flashingDbFamilyVehicleInstallationTypeFragment_to_flashingDbFamilyThreeLockStartFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldDismissOnNext", this.shouldDismissOnNext)
        return result
      }
  }

  /**
   * The factories hide the concrete route classes and expose only the NavDirections interface.
   */
  companion object {
    fun actionFlashingDbFamilyVehicleInstallationTypeFragmentToFlashingDbFamilyD2dTypeSelectionFragment(
      shouldDismissOnSelection: Boolean
    ): NavDirections =
        ActionFlashingDbFamilyVehicleInstallationTypeFragmentToFlashingDbFamilyD2dTypeSelectionFragment(shouldDismissOnSelection)

    fun actionFlashingDbFamilyVehicleInstallationTypeFragmentToFlashingDbFamilyD2dOptionsConfigurationFragment(
      shouldDismissOnSelection: Boolean
    ): NavDirections =
        ActionFlashingDbFamilyVehicleInstallationTypeFragmentToFlashingDbFamilyD2dOptionsConfigurationFragment(shouldDismissOnSelection)

    fun actionFlashingDbFamilyVehicleInstallationTypeFragmentToFlashingDbFamilyThreeLockStartFragment(
      shouldDismissOnNext: Boolean = false
    ): NavDirections =
        ActionFlashingDbFamilyVehicleInstallationTypeFragmentToFlashingDbFamilyThreeLockStartFragment(shouldDismissOnNext)
  }
}
