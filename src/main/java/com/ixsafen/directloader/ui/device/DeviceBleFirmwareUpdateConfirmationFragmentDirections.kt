/*
 * Navigation directions from the confirmation screen. Each factory wraps a single action id in an
 * argument-free ActionOnlyNavDirections, one for each update screen. The private constructor
 * forces callers to use the companion functions.
 */
package com.ixsafen.directloader.ui.device

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class DeviceBleFirmwareUpdateConfirmationFragmentDirections private constructor() {
  companion object {
    fun actionDeviceBleFirmwareUpdateConfirmationFragmentToDeviceBleFirmwareUpdateFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceBleFirmwareUpdateConfirmationFragment_to_deviceBleFirmwareUpdateFragment)

    fun actionDeviceBleFirmwareUpdateConfirmationFragmentToDs4BleFirmwareUpdateFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceBleFirmwareUpdateConfirmationFragment_to_ds4BleFirmwareUpdateFragment)
  }
}
