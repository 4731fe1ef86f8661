/*
 * Year-selection step that feeds the make-selection step. The shared year-selection fragment
 * builds the screen, and this subclass adds injection and turns the view model's MakeSelection
 * event into the navigation action that opens make selection.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import androidx.navigation.fragment.findNavController

import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedVehicleYearSelectionFragment
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyVehicleYearSelectionViewModel

class FlashingDbFamilyVehicleYearSelectionFragment : FlashingSharedVehicleYearSelectionFragment
<FlashingDbFamilyVehicleYearSelectionViewModel, FlashingDbFamilyVehicleYearSelectionViewModel.NavigationEvent>() {

    override fun inject() {
        daggerComponent.inject(this)
    }

    // Runs the base handler first and ignores its result, then navigates only on MakeSelection.
    // True is returned for every event.
    override fun handleNavigationEvent(event: FlashingDbFamilyVehicleYearSelectionViewModel.NavigationEvent): Boolean {
        super.handleNavigationEvent(event)
        when (event) {
            is FlashingDbFamilyVehicleYearSelectionViewModel.NavigationEvent.MakeSelection -> {
                findNavController().navigate(
                    FlashingDbFamilyVehicleYearSelectionFragmentDirections
                        .actionFlashingDbFamilyVehicleYearSelectionFragmentToFlashingDbFamilyVehicleMakeSelectionFragment()
                )
            }
        }
        return true
    }

}
