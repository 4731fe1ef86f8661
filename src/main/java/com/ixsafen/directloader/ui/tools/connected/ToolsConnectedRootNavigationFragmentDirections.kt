/*
 * Builds the navigation action from the tools connected root navigation fragment to the device
 * info fragment. The outer class has a private constructor and the action class is private, so
 * callers get a NavDirections only from the companion factory. Navigating with it supplies
 * actionId and a Bundle holding deviceName and deviceMacAddress.
 */
package com.ixsafen.directloader.ui.tools.connected

import android.os.Bundle

import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

class ToolsConnectedRootNavigationFragmentDirections private constructor() {
  private data class ActionToolsConnectedRootNavigationFragmentToDeviceInfoFragment(
    val deviceName: String,
    val deviceMacAddress: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_toolsConnectedRootNavigationFragment_to_deviceInfoFragment

    /**
     * A new Bundle is built on every read; its keys must match the names the device info
     * destination reads.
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
    fun actionToolsConnectedRootNavigationFragmentToDeviceInfoFragment(deviceName: String,
        deviceMacAddress: String): NavDirections =
        ActionToolsConnectedRootNavigationFragmentToDeviceInfoFragment(deviceName,
        deviceMacAddress)
  }
}
