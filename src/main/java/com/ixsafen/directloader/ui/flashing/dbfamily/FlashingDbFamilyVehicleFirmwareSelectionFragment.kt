/*
 * Turns navigation events from the DB Family firmware-selection view model into NavController
 * moves, while the shared base fragment supplies the common UI. inject() takes this fragment's
 * dependencies from the Dagger component. handleNavigationEvent maps each event to one action from
 * the matching Directions class. Any arguments are fixed here rather than taken from the event.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedVehicleFirmwareSelectionFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyVehicleFirmwareSelectionViewModel

/**
 * Fragment for firmware selection specific to the DB Family flashing flow.
 * This fragment reuses the common UI from [FlashingSharedVehicleFirmwareSelectionFragment] but
 * provides DB Family-specific navigation and initialization.
 */
class FlashingDbFamilyVehicleFirmwareSelectionFragment : FlashingSharedVehicleFirmwareSelectionFragment<FlashingDbFamilyVehicleFirmwareSelectionViewModel, FlashingDbFamilyVehicleFirmwareSelectionViewModel.NavigationEvent>() {

    /**
     * Passes this concrete type to the component, so the component needs an inject overload for
     * this fragment class.
     */
    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun handleNavigationEvent(event: FlashingDbFamilyVehicleFirmwareSelectionViewModel.NavigationEvent): Boolean {
        // The base runs first, so any handling it does for the event happens before this fragment
        // navigates. Its return value is ignored.
        super.handleNavigationEvent(event)
        when (event) {
            is FlashingDbFamilyVehicleFirmwareSelectionViewModel.NavigationEvent.InstallationType -> {
                // This action has no arguments, so nothing is passed to the installation-type
                // screen.
                val action = FlashingDbFamilyVehicleFirmwareSelectionFragmentDirections.actionFlashingDbFamilyVehicleFirmwareSelectionFragmentToFlashingDbFamilyVehicleInstallationTypeFragment()
                findNavController().navigate(action)
            }
            is FlashingDbFamilyVehicleFirmwareSelectionViewModel.NavigationEvent.CodeEntry -> {
                // No value is given, so shouldDismissOnNext takes its default of false.
                val action = FlashingDbFamilyVehicleFirmwareSelectionFragmentDirections.actionFlashingDbFamilyVehicleFirmwareSelectionFragmentToFlashingDbFamilyCodeEntryFragment()
                findNavController().navigate(action)
            }
            // This branch and the next one match by equality with a single object, whereas the two
            // branches above use is checks on types.
            FlashingDbFamilyVehicleFirmwareSelectionViewModel.NavigationEvent.D2dOptionsConfiguration -> {
                // Passing false puts false under "shouldDismissOnSelection" in the destination's
                // arguments.
                val action = FlashingDbFamilyVehicleFirmwareSelectionFragmentDirections.actionFlashingDbFamilyVehicleFirmwareSelectionFragmentToFlashingDbFamilyD2dOptionsConfigurationFragment(false)
                findNavController().navigate(action)
            }
            FlashingDbFamilyVehicleFirmwareSelectionViewModel.NavigationEvent.D2dTypeSelection -> {
                val action = FlashingDbFamilyVehicleFirmwareSelectionFragmentDirections.actionFlashingDbFamilyVehicleFirmwareSelectionFragmentToFlashingDbFamilyD2dTypeSelectionFragment(false)
                findNavController().navigate(action)
            }
        }
        // Always reports the event as handled, whether or not the base did.
        return true
    }
}
