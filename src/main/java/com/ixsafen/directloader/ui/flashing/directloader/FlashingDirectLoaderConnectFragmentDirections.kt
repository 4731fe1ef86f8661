/*
 * Builds the navigation directions that leave the DirectLoader connect screen, one per outgoing
 * action, reached only through the companion object's factory methods. Three actions carry a
 * device name, MAC address and start destination id toward a connected root navigation fragment.
 * One carries an optional connect factory back to the device scanner, and one carries no
 * arguments. Each factory returns a NavDirections whose actionId selects the graph action and
 * whose arguments Bundle holds the values under fixed string keys that the destination reads back.
 */
package com.ixsafen.directloader.ui.flashing.directloader

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

/**
 * The private constructor leaves the companion factories as the only way to obtain directions from
 * this type.
 */
class FlashingDirectLoaderConnectFragmentDirections private constructor() {
  /**
   * Being private, this class is seen by callers only as NavDirections; as a data class, two
   * instances with the same name, address and id compare equal.
   */
  private data class ActionFlashingDirectLoaderConnectFragmentToFlashingDsFamilyConnectedRootNavigationFragment(
    public val deviceName: String,
    public val deviceMacAddress: String,
    public val startDestinationId: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_flashingDirectLoaderConnectFragment_to_flashingDsFamilyConnectedRootNavigationFragment

    /**
     * Each read of arguments builds a new Bundle, so changes to a returned Bundle reach neither
     * the stored values nor later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These key strings must match the argument names declared for the destination, or the
        // receiving side will not find the values.
        result.putString("deviceName", this.deviceName)
        result.putString("deviceMacAddress", this.deviceMacAddress)
        result.putInt("startDestinationId", this.startDestinationId)
        return result
      }
  }

  private data class ActionFlashingDirectLoaderConnectFragmentToFlashingDirectLoaderDeviceScannerFragment(
    public val connectFactory: String?
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_flashingDirectLoaderConnectFragment_to_flashingDirectLoaderDeviceScannerFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null connectFactory is still put under its key as a null string, so the key is present
        // either way.
        result.putString("connectFactory", this.connectFactory)
        return result
      }
  }

  private data class ActionFlashingDirectLoaderConnectFragmentToFlashingDbFamilyConnectedRootNavigationFragment(
    public val deviceName: String,
    public val deviceMacAddress: String,
    public val startDestinationId: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_flashingDirectLoaderConnectFragment_to_flashingDbFamilyConnectedRootNavigationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deviceName", this.deviceName)
        result.putString("deviceMacAddress", this.deviceMacAddress)
        result.putInt("startDestinationId", this.startDestinationId)
        return result
      }
  }

  private data class ActionFlashingDirectLoaderConnectFragmentToFlashingBitwriterConnectedRootNavigationFragment(
    public val deviceName: String,
    public val deviceMacAddress: String,
    public val startDestinationId: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_flashingDirectLoaderConnectFragment_to_flashingBitwriterConnectedRootNavigationFragment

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
    public
        fun actionFlashingDirectLoaderConnectFragmentToFlashingDsFamilyConnectedRootNavigationFragment(deviceName:
        String, deviceMacAddress: String, startDestinationId: Int): NavDirections =
        ActionFlashingDirectLoaderConnectFragmentToFlashingDsFamilyConnectedRootNavigationFragment(deviceName,
        deviceMacAddress, startDestinationId)

    public
        fun actionFlashingDirectLoaderConnectFragmentToFlashingDirectLoaderDeviceScannerFragment(connectFactory:
        String?): NavDirections =
        ActionFlashingDirectLoaderConnectFragmentToFlashingDirectLoaderDeviceScannerFragment(connectFactory)

    public
        fun actionFlashingDirectLoaderConnectFragmentToFlashingDbFamilyConnectedRootNavigationFragment(deviceName:
        String, deviceMacAddress: String, startDestinationId: Int): NavDirections =
        ActionFlashingDirectLoaderConnectFragmentToFlashingDbFamilyConnectedRootNavigationFragment(deviceName,
        deviceMacAddress, startDestinationId)

    public
        /**
         * This action needs no arguments, so ActionOnlyNavDirections supplies just the action id
         * with an empty arguments Bundle.
         */
        fun actionFlashingDirectLoaderConnectFragmentToDeviceMandatoryBleFirmwareUpdateInfoFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_flashingDirectLoaderConnectFragment_to_deviceMandatoryBleFirmwareUpdateInfoFragment)

    public
        fun actionFlashingDirectLoaderConnectFragmentToFlashingBitwriterConnectedRootNavigationFragment(deviceName:
        String, deviceMacAddress: String, startDestinationId: Int): NavDirections =
        ActionFlashingDirectLoaderConnectFragmentToFlashingBitwriterConnectedRootNavigationFragment(deviceName,
        deviceMacAddress, startDestinationId)
  }
}
