/*
 * Holds the one argument-free navigation action from DirectWire model selection to the vehicle
 * wiring screen, reachable only through its companion factory.
 */
package com.ixsafen.directloader.ui.directwire

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class DirectWireVehicleModelSelectionFragmentDirections private constructor() {
  companion object {
    fun actionDirectWireVehicleModelSelectionFragmentToDirectWireVehicleWiringFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_directWireVehicleModelSelectionFragment_to_directWireVehicleWiringFragment)
  }
}
