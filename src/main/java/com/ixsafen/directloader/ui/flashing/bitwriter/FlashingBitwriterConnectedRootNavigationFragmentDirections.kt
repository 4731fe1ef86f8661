/*
 * Supplies the navigation actions that leave the connected root navigation screen as NavDirections
 * objects. The action to the device info screen carries the device name and MAC address in its
 * argument Bundle, while the action to the firmware update confirmation carries no arguments. The
 * class cannot be instantiated, so callers use the companion's factory functions.
 */
package com.ixsafen.directloader.ui.flashing.bitwriter

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingBitwriterConnectedRootNavigationFragmentDirections private constructor() {
    private data class ActionFlashingBitwriterConnectedRootNavigationFragmentToDeviceInfoFragment(
        val deviceName: String,
        val deviceMacAddress: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_flashingBitwriterConnectedRootNavigationFragment_to_deviceInfoFragment

        /**
         * Builds a new Bundle on every read, and the destination must read the keys "deviceName"
         * and "deviceMacAddress" exactly as written here.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("deviceName", this.deviceName)
                result.putString("deviceMacAddress", this.deviceMacAddress)
                return result
            }
    }

    companion object {
        fun actionFlashingBitwriterConnectedRootNavigationFragmentToDeviceInfoFragment(deviceName: String, deviceMacAddress: String): NavDirections = ActionFlashingBitwriterConnectedRootNavigationFragmentToDeviceInfoFragment(deviceName, deviceMacAddress)

        /**
         * This action passes no arguments, so the plain action-only directions type is enough.
         */
        fun actionFlashingBitwriterConnectedRootNavigationFragmentToDeviceBleFirmwareUpdateConfirmationFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_flashingBitwriterConnectedRootNavigationFragment_to_deviceBleFirmwareUpdateConfirmationFragment)
    }
}
