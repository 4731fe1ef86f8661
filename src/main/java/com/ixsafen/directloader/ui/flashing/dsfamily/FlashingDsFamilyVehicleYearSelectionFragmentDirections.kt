/*
 * Holds the action from year selection to make selection, exposed through a companion function
 * since the class cannot be instantiated.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

public class FlashingDsFamilyVehicleYearSelectionFragmentDirections private constructor() {
  public companion object {
    /**
     * No arguments travel with this action.
     */
    public fun actionFlashingDsFamilyYearSelectionFragmentToFlashingDsFamilyMakeSelectionFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingDsFamilyYearSelectionFragment_to_flashingDsFamilyMakeSelectionFragment)
  }
}
