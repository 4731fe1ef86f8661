/*
 * Supplies the DS family parts of a shared mandatory firmware feature configuration fragment:
 * Dagger injection, the feature id taken from this fragment's navigation arguments, and where to
 * go for each navigation event. The event handler maps each event to a generated directions call
 * and navigates with the fragment's NavController.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedMandatoryFirmwareFeatureConfigurationFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyMandatoryFirmwareFeatureConfigurationViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedMandatoryFirmwareFeatureConfigurationViewModel

class FlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragment : FlashingSharedMandatoryFirmwareFeatureConfigurationFragment<FlashingDsFamilyMandatoryFirmwareFeatureConfigurationViewModel>() {

    private val args: FlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragmentArgs by navArgs()

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    /**
     * args is resolved lazily by navArgs from the fragment's arguments Bundle, so reading it fails
     * if the fragment was started without arguments.
     */
    override fun getFirmwareFeatureId(): Int = args.firmwareFeatureId

    override fun handleNavigationEvent(event: FlashingSharedMandatoryFirmwareFeatureConfigurationViewModel.NavigationEvent): Boolean {
        // For NextMandatoryFirmwareFeature the fragment navigates to itself with the event's
        // feature id, putting one destination per mandatory feature on the back stack. Continue
        // leaves for the category fragment with the argument true.
        when (event) {
            is FlashingSharedMandatoryFirmwareFeatureConfigurationViewModel.NavigationEvent.NextMandatoryFirmwareFeature -> {
                val action =
                    FlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragmentDirections.actionFlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragmentSelf(
                        event.firmwareFeatureId
                    )
                findNavController().navigate(action)
            }
            is FlashingSharedMandatoryFirmwareFeatureConfigurationViewModel.NavigationEvent.Continue -> {
                val action =
                    FlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragmentDirections.actionFlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragmentToFlashingDsFamilyFeatureConfigurationCategoryFragment(
                        true
                    )
                findNavController().navigate(action)
            }
        }
        // Both event branches report the event as handled by returning true.
        return true
    }
}
