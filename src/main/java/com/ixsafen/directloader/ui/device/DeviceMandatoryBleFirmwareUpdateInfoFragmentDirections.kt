/*
 * Supplies the action from this screen to the firmware update confirmation screen, which takes no
 * arguments. It is reached only through the companion function, because the constructor is
 * private.
 */
package com.ixsafen.directloader.ui.device

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

class DeviceMandatoryBleFirmwareUpdateInfoFragmentDirections private constructor() {
  companion object {
    fun
        actionDeviceMandatoryBleFirmwareUpdateInfoFragmentToDeviceBleFirmwareUpdateConfirmationFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceMandatoryBleFirmwareUpdateInfoFragment_to_deviceBleFirmwareUpdateConfirmationFragment)
  }
}
