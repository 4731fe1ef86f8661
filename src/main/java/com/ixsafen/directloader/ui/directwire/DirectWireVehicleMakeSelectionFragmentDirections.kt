/*
 * Holds the single navigation action from DirectWire make selection to model selection; it carries
 * an action id and no arguments, and callers reach it only through the companion factory.
 */
package com.ixsafen.directloader.ui.directwire

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class DirectWireVehicleMakeSelectionFragmentDirections private constructor() {
  companion object {
    fun actionDirectWireVehicleMakeSelectionFragmentToDirectWireVehicleModelSelectionFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_directWireVehicleMakeSelectionFragment_to_directWireVehicleModelSelectionFragment)
  }
}
