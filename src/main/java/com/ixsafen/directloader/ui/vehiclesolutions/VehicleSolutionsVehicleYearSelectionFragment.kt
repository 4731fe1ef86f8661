/*
 * Extends the shared year selection screen so that, once the base class has handled a navigation
 * event, the make selection event moves on to the make selection screen.
 */
package com.ixsafen.directloader.ui.vehiclesolutions

import androidx.navigation.fragment.findNavController

import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedVehicleYearSelectionFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.vehiclesolutions.VehicleSolutionsVehicleYearSelectionViewModel

class VehicleSolutionsVehicleYearSelectionFragment :
    FlashingSharedVehicleYearSelectionFragment<
        VehicleSolutionsVehicleYearSelectionViewModel,
        VehicleSolutionsVehicleYearSelectionViewModel.NavigationEvent,
    >() {
  override fun inject() = getDaggerComponent().inject(this)

  override fun handleNavigationEvent(
    event: VehicleSolutionsVehicleYearSelectionViewModel.NavigationEvent,
  ): Boolean {
    super.handleNavigationEvent(event)

    // With no else branch, this when compiles only while MakeSelection covers every
    // NavigationEvent subtype. The base result from the line above is dropped, and true is
    // returned.
    return when (event) {
      // Custom MakeSelection
      is VehicleSolutionsVehicleYearSelectionViewModel.NavigationEvent.MakeSelection -> {
        val action =
            VehicleSolutionsVehicleYearSelectionFragmentDirections
                .actionVehicleSolutionsYearSelectionFragmentToVehicleSolutionsVehicleMakeSelectionFragment()
        findNavController().navigate(action)
        true
      }
    }
  }
}
