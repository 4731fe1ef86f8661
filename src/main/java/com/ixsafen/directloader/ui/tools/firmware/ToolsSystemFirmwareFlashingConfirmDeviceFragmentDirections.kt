/*
 * Supplies NavDirections for the two exits from the confirm-device screen: one to the device
 * scanner and one to the connect screen. Each factory wraps a navigation action id in
 * ActionOnlyNavDirections, so no arguments travel with either action. The private constructor
 * leaves the companion functions as the only way in.
 */
package com.ixsafen.directloader.ui.tools.firmware

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class ToolsSystemFirmwareFlashingConfirmDeviceFragmentDirections private constructor() {
	companion object {
		fun actionToolsSystemFirmwareFlashingConfirmDeviceFragmentToToolsSystemFirmwareFlashingDeviceScannerFragment(): NavDirections =
			ActionOnlyNavDirections(R.id.action_toolsSystemFirmwareFlashingConfirmDeviceFragment_to_toolsSystemFirmwareFlashingDeviceScannerFragment)

		fun actionToolsSystemFirmwareFlashingConfirmDeviceFragmentToToolsSystemFirmwareFlashingConnectFragment(): NavDirections =
			ActionOnlyNavDirections(R.id.action_toolsSystemFirmwareFlashingConfirmDeviceFragment_to_toolsSystemFirmwareFlashingConnectFragment)
	}
}
