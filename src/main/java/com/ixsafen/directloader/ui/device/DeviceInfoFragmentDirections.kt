/*
 * Supplies the navigation action from device info to the firmware update confirmation screen,
 * which takes no arguments. It is reached only through the companion function, because the
 * constructor is private.
 */
package com.ixsafen.directloader.ui.device

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

class DeviceInfoFragmentDirections private constructor() {
  companion object {
    fun actionDeviceInfoFragmentToDeviceBleFirmwareUpdateConfirmationFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_deviceInfoFragment_to_deviceBleFirmwareUpdateConfirmationFragment)
  }
}
