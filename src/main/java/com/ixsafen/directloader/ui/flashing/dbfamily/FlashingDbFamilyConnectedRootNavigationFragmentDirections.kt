/*
 * Builds the NavDirections for the two navigation actions leaving the connected root fragment; the
 * private constructor leaves the companion factories as the only entry point.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

class FlashingDbFamilyConnectedRootNavigationFragmentDirections private constructor() {
  private data class ActionFlashingDbFamilyConnectedRootNavigationFragmentToDeviceInfoFragment(
    val deviceName: String,
    val deviceMacAddress: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_flashingDbFamilyConnectedRootNavigationFragment_to_deviceInfoFragment

    /**
     * A new Bundle is built from the two values on each read, using the keys deviceName and
     * deviceMacAddress.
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
    fun actionFlashingDbFamilyConnectedRootNavigationFragmentToDeviceInfoFragment(
      deviceName: String,
      deviceMacAddress: String
    ): NavDirections = ActionFlashingDbFamilyConnectedRootNavigationFragmentToDeviceInfoFragment(
        deviceName,
        deviceMacAddress
    )

    /**
     * This action takes no arguments, so ActionOnlyNavDirections carries just the action id and an
     * empty arguments bundle.
     */
    fun actionFlashingDbFamilyConnectedRootNavigationFragmentToDeviceBleFirmwareUpdateConfirmationFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingDbFamilyConnectedRootNavigationFragment_to_deviceBleFirmwareUpdateConfirmationFragment)
  }
}
