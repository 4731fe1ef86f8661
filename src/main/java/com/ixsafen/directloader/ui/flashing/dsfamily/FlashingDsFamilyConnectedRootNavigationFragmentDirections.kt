/*
 * Builds the two navigation actions that leave the DS-family connected root fragment. The
 * device-info action carries the device name and MAC address in a fresh Bundle under the keys the
 * destination reads. The firmware-update confirmation action carries no arguments and only wraps
 * its action id. The private constructor means callers use only the companion factories.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

/**
 * Cannot be instantiated; callers use only the companion factories.
 */
class FlashingDsFamilyConnectedRootNavigationFragmentDirections private constructor() {
  public companion object {
    public fun
        actionFlashingDsFamilyConnectedRootNavigationFragmentToDeviceInfoFragment(deviceName: String,
        deviceMacAddress: String): NavDirections =
        ActionFlashingDsFamilyConnectedRootNavigationFragmentToDeviceInfoFragment(deviceName,
        deviceMacAddress)

    public fun
        actionFlashingDsFamilyConnectedRootNavigationFragmentToDeviceBleFirmwareUpdateConfirmationFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingDsFamilyConnectedRootNavigationFragment_to_deviceBleFirmwareUpdateConfirmationFragment)
  }

  /**
   * Being a data class, two actions with the same name and MAC compare equal.
   */
  private data class
      ActionFlashingDsFamilyConnectedRootNavigationFragmentToDeviceInfoFragment(
    public val deviceName: String,
    public val deviceMacAddress: String
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_flashingDsFamilyConnectedRootNavigationFragment_to_deviceInfoFragment

    // The getter builds a new Bundle on each access.
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deviceName", this.deviceName)
        result.putString("deviceMacAddress", this.deviceMacAddress)
        return result
      }
  }
}
