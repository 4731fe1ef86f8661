/*
 * Navigation actions out of the DS-family connect screen. One goes to the connected root
 * navigation screen and carries the device name, MAC address and a start destination id. The other
 * is an argument-free action to the mandatory BLE firmware update info screen.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDsFamilyConnectFragmentDirections private constructor() {
    /**
     * Private data class, so it can only be created through the companion factory; instances with
     * equal name, address and id compare equal.
     */
    private data class ActionFlashingDsFamilyConnectFragmentToFlashingDsFamilyConnectedRootNavigationFragment(
        public val deviceName: String,
        public val deviceMacAddress: String,
        public val startDestinationId: Int
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_flashingDsFamilyConnectFragment_to_flashingDsFamilyConnectedRootNavigationFragment

        /**
         * Builds a new Bundle on each read; startDestinationId is always written as an Int,
         * including 0 when the Main event sends it.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("deviceName", this.deviceName)
                result.putString("deviceMacAddress", this.deviceMacAddress)
                result.putInt("startDestinationId", this.startDestinationId)
                return result
            }
    }

    public companion object {
        /**
         * Returns the private action as plain NavDirections; the connect fragment calls this for
         * both its Main and PendingKey2Go events.
         */
        public fun actionFlashingDsFamilyConnectFragmentToFlashingDsFamilyConnectedRootNavigationFragment(
            deviceName: String,
            deviceMacAddress: String,
            startDestinationId: Int
        ): NavDirections =
            ActionFlashingDsFamilyConnectFragmentToFlashingDsFamilyConnectedRootNavigationFragment(
                deviceName,
                deviceMacAddress,
                startDestinationId
            )

        public fun actionFlashingDsFamilyConnectFragmentToDeviceMandatoryBleFirmwareUpdateInfoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_flashingDsFamilyConnectFragment_to_deviceMandatoryBleFirmwareUpdateInfoFragment)
    }
}
