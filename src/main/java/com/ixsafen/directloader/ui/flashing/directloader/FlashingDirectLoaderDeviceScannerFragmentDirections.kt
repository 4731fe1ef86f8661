/*
 * Builds the navigation action from the device scanner screen to the connect screen. The companion
 * factory wraps the chosen device's name, MAC address and connectFactory in a private
 * NavDirections. Its actionId names the graph action, and its arguments getter packs the three
 * values into a fresh Bundle on each access. The outer class has a private constructor and is used
 * only through the companion.
 */
package com.ixsafen.directloader.ui.flashing.directloader

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDirectLoaderDeviceScannerFragmentDirections private constructor() {
    private data class ActionFlashingDirectLoaderDeviceScannerFragmentToFlashingDirectLoaderConnectFragment(
        val deviceName: String,
        val deviceMacAddress: String,
        val connectFactory: String?
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_flashingDirectLoaderDeviceScannerFragment_to_flashingDirectLoaderConnectFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("deviceName", this.deviceName)
                result.putString("deviceMacAddress", this.deviceMacAddress)
                // A null connectFactory is still written, so the key is present in the bundle even
                // when it has no value.
                result.putString("connectFactory", this.connectFactory)
                return result
            }
    }

    companion object {
        fun actionFlashingDirectLoaderDeviceScannerFragmentToFlashingDirectLoaderConnectFragment(
            deviceName: String,
            deviceMacAddress: String,
            connectFactory: String?
        ): NavDirections =
                ActionFlashingDirectLoaderDeviceScannerFragmentToFlashingDirectLoaderConnectFragment(deviceName,
                        deviceMacAddress, connectFactory)
    }
}
