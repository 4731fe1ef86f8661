/*
 * Provides the year step of the DirectWire vehicle picker by reusing the shared flashing
 * year-selection screen, adding only injection and the next navigation step. When the view model
 * emits MakeSelection, the screen moves to make selection through the generated directions class.
 */
package com.ixsafen.directloader.ui.directwire

import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedVehicleYearSelectionFragment
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloaderviewmodel.directwire.DirectWireVehicleYearSelectionViewModel

class DirectWireVehicleYearSelectionFragment :
    FlashingSharedVehicleYearSelectionFragment<DirectWireVehicleYearSelectionViewModel, DirectWireVehicleYearSelectionViewModel.NavigationEvent>() {

    override fun inject() {
        daggerComponent.inject(this)
    }

    override fun handleNavigationEvent(event: DirectWireVehicleYearSelectionViewModel.NavigationEvent): Boolean {
        // Runs the base handling first but ignores its result, so every event is reported as
        // handled, including the MakeSelection navigation below.
        super.handleNavigationEvent(event)
        when (event) {

            is DirectWireVehicleYearSelectionViewModel.NavigationEvent.MakeSelection -> {
                val directions = DirectWireVehicleYearSelectionFragmentDirections.actionDirectWireVehicleYearSelectionFragmentToDirectWireVehicleMakeSelectionFragment()
                findNavController().navigate(directions)
            }
        }
        return true
    }
}
