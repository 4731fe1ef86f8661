/*
 * Builds the navigation directions from the DB Family main screen to four destinations: vehicle
 * year selection, Key2Go initial, Key2Go processing and installation overview. The two actions
 * that carry values use private data classes, which pack those values into a fresh Bundle each
 * time arguments is read. The two argument-free actions use ActionOnlyNavDirections with just the
 * action id. FlashingDbFamilyMainFragment calls these factories from its event handling and its
 * Key2Go overrides.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

/**
 * Never instantiated; all access goes through the companion factories.
 */
class FlashingDbFamilyMainFragmentDirections private constructor() {
  private data class
      ActionFlashingDbFamilyMainFragmentToFlashingDbFamilyKey2GoInitialFragment(
    val allowNavigateBack: Boolean,
    val flow: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_flashingDbFamilyMainFragment_to_flashingDbFamilyKey2GoInitialFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // allowNavigateBack is stored as a boolean and flow as a string, and the destination must
        // read them with the same keys and types.
        result.putBoolean("allowNavigateBack", this.allowNavigateBack)
        result.putString("flow", this.flow)
        return result
      }
  }

  private data class
      ActionFlashingDbFamilyMainFragmentToFlashingDbFamilyKey2GoProcessingFragment(
    val flow: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_flashingDbFamilyMainFragment_to_flashingDbFamilyKey2GoProcessingFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flow", this.flow)
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections supplies an empty argument Bundle, so no data reaches the year
     * selection screen.
     */
    fun actionFlashingDbFamilyMainFragmentToFlashingDbFamilyVehicleYearSelectionFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_flashingDbFamilyMainFragment_to_flashingDbFamilyVehicleYearSelectionFragment)

    fun actionFlashingDbFamilyMainFragmentToFlashingDbFamilyKey2GoInitialFragment(
      allowNavigateBack: Boolean,
      flow: String
    ): NavDirections =
        ActionFlashingDbFamilyMainFragmentToFlashingDbFamilyKey2GoInitialFragment(allowNavigateBack,
            flow)

    fun actionFlashingDbFamilyMainFragmentToFlashingDbFamilyKey2GoProcessingFragment(flow: String):
        NavDirections =
        ActionFlashingDbFamilyMainFragmentToFlashingDbFamilyKey2GoProcessingFragment(flow)

    /**
     * Like year selection, this action carries no arguments, only its id.
     */
    fun actionFlashingDbFamilyMainFragmentToFlashingDbFamilyInstallationOverviewFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingDbFamilyMainFragment_to_flashingDbFamilyInstallationOverviewFragment)
  }
}
