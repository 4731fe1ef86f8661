/*
 * Gives a typed navigation entry point out of the year-selection screen. Its single action takes
 * no arguments, so it wraps only the action id that leads to make selection.
 */
package com.ixsafen.directloader.ui.directwire

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

/**
 * The private constructor means it is used only through its companion object.
 */
class DirectWireVehicleYearSelectionFragmentDirections private constructor() {
  companion object {
    fun actionDirectWireVehicleYearSelectionFragmentToDirectWireVehicleMakeSelectionFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_directWireVehicleYearSelectionFragment_to_directWireVehicleMakeSelectionFragment)
  }
}
