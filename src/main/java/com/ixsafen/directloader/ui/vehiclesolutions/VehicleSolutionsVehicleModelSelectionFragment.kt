/*
 * Extends the shared model selection screen with vehicle solutions navigation. The base class sees
 * each navigation event from the view model first, then this class turns the info event into a
 * navigation-graph action.
 */
package com.ixsafen.directloader.ui.vehiclesolutions

import androidx.navigation.fragment.findNavController

import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedVehicleModelSelectionFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.vehiclesolutions.VehicleSolutionsVehicleModelSelectionsViewModel

class VehicleSolutionsVehicleModelSelectionFragment :
    FlashingSharedVehicleModelSelectionFragment<VehicleSolutionsVehicleModelSelectionsViewModel, VehicleSolutionsVehicleModelSelectionsViewModel.NavigationEvent>() {

  override fun inject() = getDaggerComponent().inject(this)

  override fun handleNavigationEvent(
    event: VehicleSolutionsVehicleModelSelectionsViewModel.NavigationEvent,
  ): Boolean {
    // The base result is ignored, and this method returns true for every event it receives.
    super.handleNavigationEvent(event)

    // With no else branch, this when compiles only while VehicleInfo covers every NavigationEvent
    // subtype, so a new subtype needs its own branch here.
    return when (event) {
      // Custom VehicleInfo
      is VehicleSolutionsVehicleModelSelectionsViewModel.NavigationEvent.VehicleInfo -> {

        val action =
            VehicleSolutionsVehicleModelSelectionFragmentDirections
                .actionVehicleSolutionsVehicleModelSelectionFragmentToVehicleSolutionsInfoFragment()
        findNavController().navigate(action)
        true
      }
    }
  }
}
