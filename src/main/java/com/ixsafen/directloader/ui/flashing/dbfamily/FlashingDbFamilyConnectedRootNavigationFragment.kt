/*
 * Hosts the DB-family flashing navigation graph once a device is connected, filling in the hooks
 * of FlashingBaseDigitalDeviceConnectedRootNavigationFragment: which graph to load, how to inject
 * itself and where to navigate. It also feeds each installation published by
 * DbFamilyInstallationDataModel into setupInstallation.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import androidx.navigation.fragment.findNavController

import com.ixsafen.directloader.R
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseDigitalDeviceConnectedRootNavigationFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel

class FlashingDbFamilyConnectedRootNavigationFragment :
    FlashingBaseDigitalDeviceConnectedRootNavigationFragment() {

    override val graphId = R.navigation.flashing_db_family_navigation

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun navigateToDeviceInfo() {
        // Passes the inherited deviceName and deviceMacAddress on as the two string arguments of
        // the device-info action.
        val directions =
            FlashingDbFamilyConnectedRootNavigationFragmentDirections.actionFlashingDbFamilyConnectedRootNavigationFragmentToDeviceInfoFragment(
                deviceName,
                deviceMacAddress
            )

        findNavController().navigate(directions)
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, and
        // LiveData hands a newly active observer the latest value, so setupInstallation runs for
        // the current installation on each new view.
        DbFamilyInstallationDataModel.currentInstallationLiveData.observe(viewLifecycleOwner) {
            setupInstallation(it)
        }
    }

    override fun navigateToFirmwareUpdateFragment() {
        val directions =
            FlashingDbFamilyConnectedRootNavigationFragmentDirections
                .actionFlashingDbFamilyConnectedRootNavigationFragmentToDeviceBleFirmwareUpdateConfirmationFragment()

        findNavController().navigate(directions)
    }
}
