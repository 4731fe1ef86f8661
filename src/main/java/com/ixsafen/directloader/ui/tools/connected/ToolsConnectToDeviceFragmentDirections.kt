/*
 * Creates the NavDirections objects for the three navigation actions that leave the
 * connect-to-device screen. Each private data class pairs one fixed action id with the arguments
 * that action carries. The public factories in the companion object are the only way code outside
 * this class can get these objects, and they return them typed as plain NavDirections. A
 * NavController reads actionId to choose the action and arguments to fill the destination's
 * Bundle. All three actions pass the device name, MAC address and start destination id, and only
 * the device-root action adds a title.
 */
package com.ixsafen.directloader.ui.tools.connected

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

/**
 * With a private constructor and no instance ever made here, the class only groups the factories
 * in its companion.
 */
class ToolsConnectToDeviceFragmentDirections private constructor() {
  private data class ActionToolsConnectToDeviceFragmentToToolsConnectedRootNavigationFragment(
    val deviceName: String,
    val deviceMacAddress: String,
    val startDestinationId: Int
  ) : NavDirections {
    /**
     * The id is fixed per class, so which data class a factory builds decides where navigation
     * goes.
     */
    override val actionId: Int = R.id.action_toolsConnectToDeviceFragment_to_toolsConnectedRootNavigationFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, so changes a caller makes to one returned Bundle do
        // not reach later reads.
        val result = Bundle()
        result.putString("deviceName", this.deviceName)
        result.putString("deviceMacAddress", this.deviceMacAddress)
        result.putInt("startDestinationId", this.startDestinationId)
        return result
      }
  }

  private data class ActionToolsConnectToDeviceFragmentToToolsDeviceRootNavigationFragment(
    val deviceName: String,
    val deviceMacAddress: String,
    val startDestinationId: Int,
    val mainPageTitle: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_toolsConnectToDeviceFragment_to_toolsDeviceRootNavigationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deviceName", this.deviceName)
        result.putString("deviceMacAddress", this.deviceMacAddress)
        result.putInt("startDestinationId", this.startDestinationId)
        // putString accepts null, so a missing title is still stored under its key, with a null
        // value.
        result.putString("mainPageTitle", this.mainPageTitle)
        return result
      }
  }

  /**
   * Same arguments as the connected-root action; only the action id differs.
   */
  private data class ActionToolsConnectToDeviceFragmentToToolsFirmwareUpdateDeviceSelectedRootNavigationFragment2(
    val deviceName: String,
    val deviceMacAddress: String,
    val startDestinationId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_toolsConnectToDeviceFragment_to_toolsFirmwareUpdateDeviceSelectedRootNavigationFragment2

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
    public fun actionToolsConnectToDeviceFragmentToToolsConnectedRootNavigationFragment(
      deviceName: String,
      deviceMacAddress: String,
      startDestinationId: Int
    ): NavDirections =
        ActionToolsConnectToDeviceFragmentToToolsConnectedRootNavigationFragment(deviceName,
        deviceMacAddress, startDestinationId)

    /**
     * Only factory that takes mainPageTitle, which may be null.
     */
    public fun actionToolsConnectToDeviceFragmentToToolsDeviceRootNavigationFragment(
      deviceName: String,
      deviceMacAddress: String,
      startDestinationId: Int,
      mainPageTitle: String?
    ): NavDirections =
        ActionToolsConnectToDeviceFragmentToToolsDeviceRootNavigationFragment(deviceName,
        deviceMacAddress, startDestinationId, mainPageTitle)

    public fun actionToolsConnectToDeviceFragmentToToolsFirmwareUpdateDeviceSelectedRootNavigationFragment2(
      deviceName: String,
      deviceMacAddress: String,
      startDestinationId: Int
    ): NavDirections =
        ActionToolsConnectToDeviceFragmentToToolsFirmwareUpdateDeviceSelectedRootNavigationFragment2(deviceName,
        deviceMacAddress, startDestinationId)
  }
}
