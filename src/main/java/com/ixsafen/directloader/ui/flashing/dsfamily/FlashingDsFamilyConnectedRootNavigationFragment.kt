/*
 * Hosts the DS-family flashing navigation graph once a device is connected, supplying the graph,
 * injection and two navigation targets to the shared connected-root base class. While the view
 * exists, it observes the current DS-family installation and passes each emitted value to
 * setupInstallation. The device-info route forwards deviceName and deviceMacAddress, which this
 * class uses but does not declare.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseDigitalDeviceConnectedRootNavigationFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel

class FlashingDsFamilyConnectedRootNavigationFragment : FlashingBaseDigitalDeviceConnectedRootNavigationFragment() {
    /**
     * The base class inflates this resource, so replacing it swaps the whole DS-family flow.
     */
    override val graphId: Int get() = R.navigation.flashing_ds_family_navigation

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun onBindViewModelLiveData() {
        // The base bindings run first, and the installation observer is added after them.
        super.onBindViewModelLiveData()
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so a recreated
        // view does not end up with duplicate observers.
        DsFamilyInstallationDataModel.currentInstallationLiveData.observe(viewLifecycleOwner) {
            setupInstallation(it)
        }
    }

    override fun navigateToDeviceInfo() {
        findNavController().navigate(
            FlashingDsFamilyConnectedRootNavigationFragmentDirections
                .actionFlashingDsFamilyConnectedRootNavigationFragmentToDeviceInfoFragment(
                    deviceName, deviceMacAddress
                )
        )
    }

    /**
     * This action passes no arguments to the confirmation screen.
     */
    override fun navigateToFirmwareUpdateFragment() {
        findNavController().navigate(
            FlashingDsFamilyConnectedRootNavigationFragmentDirections
                .actionFlashingDsFamilyConnectedRootNavigationFragmentToDeviceBleFirmwareUpdateConfirmationFragment()
        )
    }
}
