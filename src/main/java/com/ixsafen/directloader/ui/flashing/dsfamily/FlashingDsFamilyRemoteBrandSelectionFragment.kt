/*
 * Turns navigation events from the DS-family remote brand selection view model into moves on the
 * navigation graph. The shared base class sees each event first. This fragment then picks one of
 * three destinations by event type and builds the matching directions from
 * FlashingDsFamilyRemoteBrandSelectionFragmentDirections. Along the way it passes either a fixed
 * flag or the event's feature id. inject hands this fragment to the Dagger component returned by
 * getDaggerComponent.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.fragment.findNavController

import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedRemoteBrandSelectionFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyRemoteBrandSelectionViewModel

class FlashingDsFamilyRemoteBrandSelectionFragment :
    FlashingSharedRemoteBrandSelectionFragment<FlashingDsFamilyRemoteBrandSelectionViewModel, FlashingDsFamilyRemoteBrandSelectionViewModel.NavigationEvent>() {

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    /**
     * The base handler runs first on every event and its result is ignored. This override then
     * reports the event as handled by returning true, whichever branch ran.
     */
    override fun handleNavigationEvent(event: FlashingDsFamilyRemoteBrandSelectionViewModel.NavigationEvent): Boolean {
        super.handleNavigationEvent(event)

        when (event) {
            is FlashingDsFamilyRemoteBrandSelectionViewModel.NavigationEvent.RemoteSelection -> {
                val directions =
                    FlashingDsFamilyRemoteBrandSelectionFragmentDirections
                        .actionFlashingDsFamilyRemoteBrandSelectionFragmentToFlashingDsFamilyRemoteSelectionFragment()
                findNavController().navigate(directions)
            }
            is FlashingDsFamilyRemoteBrandSelectionViewModel.NavigationEvent.FeatureConfiguration -> {
                // On this path the feature configuration category screen always receives
                // shouldDisplayNextButton set to true.
                val directions =
                    FlashingDsFamilyRemoteBrandSelectionFragmentDirections
                        .actionFlashingDsFamilyRemoteBrandSelectionFragmentToFlashingDsFamilyFeatureConfigurationCategoryFragment(
                            shouldDisplayNextButton = true
                        )
                findNavController().navigate(directions)
            }
            is FlashingDsFamilyRemoteBrandSelectionViewModel.NavigationEvent.MandatoryFirmwareFeatureConfiguration -> {
                // Only this branch takes data from the event. Its firmwareFeatureId is copied into
                // the destination's arguments under the same name.
                val directions =
                    FlashingDsFamilyRemoteBrandSelectionFragmentDirections
                        .actionFlashingDsFamilyRemoteBrandSelectionFragmentToFlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragment(
                            firmwareFeatureId = event.firmwareFeatureId
                        )
                findNavController().navigate(directions)
            }
        }

        // True is returned for every event, including any type that none of the branches above
        // matches.
        return true
    }
}
