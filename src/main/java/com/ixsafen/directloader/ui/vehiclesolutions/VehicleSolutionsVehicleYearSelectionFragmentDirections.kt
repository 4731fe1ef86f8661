/*
 * Supplies the navigation action from the year selection screen to the make selection screen,
 * built from the action id alone with no argument bundle.
 */
package com.ixsafen.directloader.ui.vehiclesolutions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

class VehicleSolutionsVehicleYearSelectionFragmentDirections private constructor() {
  companion object {
    fun actionVehicleSolutionsYearSelectionFragmentToVehicleSolutionsVehicleMakeSelectionFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_vehicleSolutionsYearSelectionFragment_to_vehicleSolutionsVehicleMakeSelectionFragment)
  }
}
