/*
 * Builds the navigation action from the scan screen to the device-selected root. The companion
 * factory is the only way to get one, because the outer class cannot be instantiated and the
 * action type is private. Callers therefore see only NavDirections, whose arguments Bundle carries
 * the device name, MAC address and start destination under fixed keys.
 */
package com.ixsafen.directloader.ui.tools.firmwareupdate

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class ToolsFirmwareUpdateDeviceScanFragmentDirections private constructor() {
  private data class
      ActionToolsFirmwareUpdateDirectLoaderDeviceScanFragmentToToolsFirmwareUpdateDeviceSelectedRootNavigationFragment(
    val deviceName: String,
    val deviceMacAddress: String,
    val startDestinationId: Int
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_toolsFirmwareUpdateDirectLoaderDeviceScanFragment_to_toolsFirmwareUpdateDeviceSelectedRootNavigationFragment

    // A fresh Bundle is built on every read. deviceName and deviceMacAddress reappear as fields of
    // the root's args, so these key names must stay in step with them.
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deviceName", this.deviceName)
        result.putString("deviceMacAddress", this.deviceMacAddress)
        result.putInt("startDestinationId", this.startDestinationId)
        return result
      }
  }

  companion object {
    fun
        actionToolsFirmwareUpdateDirectLoaderDeviceScanFragmentToToolsFirmwareUpdateDeviceSelectedRootNavigationFragment(
      deviceName: String,
      deviceMacAddress: String,
      startDestinationId: Int
    ): NavDirections =
        ActionToolsFirmwareUpdateDirectLoaderDeviceScanFragmentToToolsFirmwareUpdateDeviceSelectedRootNavigationFragment(deviceName,
        deviceMacAddress, startDestinationId)
  }
}
