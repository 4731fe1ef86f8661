/*
 * Runs one step of the mandatory firmware feature configuration for the db family, on top of the
 * shared configuration fragment. The shared base is given a feature id read from this
 * destination's navigation arguments. Its navigation events are turned into navigation actions
 * here. A NextMandatoryFirmwareFeature event reopens this same destination with the id carried by
 * the event, so the screen repeats once per feature. A Continue event moves on to the installation
 * overview.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedMandatoryFirmwareFeatureConfigurationFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyMandatoryFirmwareFeatureConfigurationViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedMandatoryFirmwareFeatureConfigurationViewModel

class FlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragment :
    FlashingSharedMandatoryFirmwareFeatureConfigurationFragment<FlashingDbFamilyMandatoryFirmwareFeatureConfigurationViewModel>() {

    /**
     * Resolved lazily from the fragment's arguments through the generated Args class, which throws
     * if firmwareFeatureId is absent.
     */
    private val args: FlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragmentArgs by navArgs()

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun getFirmwareFeatureId(): Int =
        args.firmwareFeatureId

    /**
     * Both handled event kinds navigate. The method returns true without regard to which event
     * arrived.
     */
    override fun handleNavigationEvent(event: FlashingSharedMandatoryFirmwareFeatureConfigurationViewModel.NavigationEvent): Boolean {
        when (event) {
            is FlashingSharedMandatoryFirmwareFeatureConfigurationViewModel.NavigationEvent.NextMandatoryFirmwareFeature -> {
                // The self action packs event.firmwareFeatureId into the new destination's
                // arguments, and getFirmwareFeatureId reads it back there.
                val action = FlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragmentDirections
                    .actionFlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragmentSelf(
                        event.firmwareFeatureId
                    )
                findNavController().navigate(action)
            }

            is FlashingSharedMandatoryFirmwareFeatureConfigurationViewModel.NavigationEvent.Continue -> {
                val action =
                    FlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragmentDirections
                        .actionFlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragmentToFlashingDbFamilyInstallationOverviewFragment()
                findNavController().navigate(action)
            }
        }
        return true
    }
}
