/*
 * Root of the connected bitwriter flashing flow. It supplies the bitwriter navigation graph and
 * its own Dagger injection to the shared base fragment. Its two overrides open two screens: device
 * info, given the inherited device name and MAC address, and the firmware update confirmation,
 * given no arguments.
 */
package com.ixsafen.directloader.ui.flashing.bitwriter

import androidx.annotation.NavigationRes
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseConnectedRootNavigationFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent

class FlashingBitwriterConnectedRootNavigationFragment : FlashingBaseConnectedRootNavigationFragment() {
    @NavigationRes
    override val graphId: Int = R.navigation.flashing_bitwriter_navigation

    override fun inject() {
        getDaggerComponent(this).inject(this)
    }

    /**
     * deviceName and deviceMacAddress come from the base fragment and are passed on as they stand.
     */
    override fun navigateToDeviceInfo() {
        findNavController().navigate(
            FlashingBitwriterConnectedRootNavigationFragmentDirections
                .actionFlashingBitwriterConnectedRootNavigationFragmentToDeviceInfoFragment(
                    deviceName = deviceName,
                    deviceMacAddress = deviceMacAddress,
                ),
        )
    }

    override fun navigateToFirmwareUpdateFragment() {
        findNavController().navigate(
            FlashingBitwriterConnectedRootNavigationFragmentDirections.actionFlashingBitwriterConnectedRootNavigationFragmentToDeviceBleFirmwareUpdateConfirmationFragment(),
        )
    }
}
