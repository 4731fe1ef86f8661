/*
 * Packages the eight arguments for one navigation action, from the device scan screen to the
 * connect screen. The companion factory returns a NavDirections with a fixed action id, and its
 * arguments go into a Bundle under keys that match the parameter names, so the receiving screen
 * must read them under those same keys.
 */
package com.ixsafen.directloader.ui.tools.connected

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

/**
 * The private constructor leaves the companion factory as the only way to build directions.
 */
class ToolsDeviceScanFragmentDirections private constructor() {
  companion object {
    fun actionToolsDeviceScanFragmentToToolsConnectToDeviceFragment(
      deviceName: String,
      deviceMacAddress: String,
      destinationAfterConnectedId: Int,
      shouldLoadDeviceInfo: Boolean,
      navigationId: Int,
      shouldIdentifyModule: Boolean,
      connectPageTitle: String?,
      mainPageTitle: String?
    ): NavDirections = ActionToolsDeviceScanFragmentToToolsConnectToDeviceFragment(deviceName,
        deviceMacAddress, destinationAfterConnectedId, shouldLoadDeviceInfo, navigationId,
        shouldIdentifyModule, connectPageTitle, mainPageTitle)
  }

  private data class ActionToolsDeviceScanFragmentToToolsConnectToDeviceFragment(
    val deviceName: String,
    val deviceMacAddress: String,
    val destinationAfterConnectedId: Int,
    val shouldLoadDeviceInfo: Boolean,
    val navigationId: Int,
    val shouldIdentifyModule: Boolean,
    val connectPageTitle: String?,
    val mainPageTitle: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_toolsDeviceScanFragment_to_toolsConnectToDeviceFragment

    /**
     * A new Bundle is built on each read. connectPageTitle and mainPageTitle may be stored as null
     * strings, so the reader must handle a missing title.
     */
    override val arguments: Bundle
      get() {
        val bundle = Bundle()
        bundle.putString("deviceName", this.deviceName)
        bundle.putString("deviceMacAddress", this.deviceMacAddress)
        bundle.putInt("destinationAfterConnectedId", this.destinationAfterConnectedId)
        bundle.putBoolean("shouldLoadDeviceInfo", this.shouldLoadDeviceInfo)
        bundle.putInt("navigationId", this.navigationId)
        bundle.putBoolean("shouldIdentifyModule", this.shouldIdentifyModule)
        bundle.putString("connectPageTitle", this.connectPageTitle)
        bundle.putString("mainPageTitle", this.mainPageTitle)
        return bundle
      }
  }
}
