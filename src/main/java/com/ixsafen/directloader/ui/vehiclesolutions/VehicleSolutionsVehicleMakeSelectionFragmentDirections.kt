/*
 * Supplies the navigation action from the vehicle make selection screen to the model selection
 * screen, as directions that carry only the action id and no arguments.
 */
package com.ixsafen.directloader.ui.vehiclesolutions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

class VehicleSolutionsVehicleMakeSelectionFragmentDirections private constructor() {
  companion object {
    fun actionVehicleSolutionsVehicleMakeSelectionFragmentToVehicleSolutionsVehicleModelSelectionFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_vehicleSolutionsVehicleMakeSelectionFragment_to_vehicleSolutionsVehicleModelSelectionFragment)
  }
}
