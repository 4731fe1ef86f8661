/*
 * Builds the argument-free navigation action from the device scanner screen to the connect screen,
 * which the scanner uses when it receives Connect.
 */
package com.ixsafen.directloader.ui.tools.firmware

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

/**
 * The private constructor means the class is only used through its companion factory method.
 */
class ToolsSystemFirmwareFlashingDeviceScannerFragmentDirections private constructor() {
  companion object {
    fun actionToolsSystemFirmwareFlashingDeviceScannerFragmentToToolsSystemFirmwareFlashingConnectFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_toolsSystemFirmwareFlashingDeviceScannerFragment_to_toolsSystemFirmwareFlashingConnectFragment)
  }
}
