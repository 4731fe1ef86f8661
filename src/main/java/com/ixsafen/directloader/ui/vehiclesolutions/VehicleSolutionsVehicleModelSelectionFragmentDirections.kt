/*
 * Supplies the navigation action, with no arguments, from the model selection screen to the
 * vehicle solutions info screen. The private constructor leaves the companion factory as the only
 * entry point.
 */
package com.ixsafen.directloader.ui.vehiclesolutions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

class VehicleSolutionsVehicleModelSelectionFragmentDirections private constructor() {
  companion object {
    fun actionVehicleSolutionsVehicleModelSelectionFragmentToVehicleSolutionsInfoFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_vehicleSolutionsVehicleModelSelectionFragment_to_vehicleSolutionsInfoFragment)
  }
}
