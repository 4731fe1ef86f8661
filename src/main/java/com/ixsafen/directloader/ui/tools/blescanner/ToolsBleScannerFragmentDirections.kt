/*
 * Supplies the argument-free navigation action from the BLE scanner screen to its device details
 * screen, built from a single action id.
 */
package com.ixsafen.directloader.ui.tools.blescanner

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class ToolsBleScannerFragmentDirections private constructor() {
    companion object {
        fun actionToolsBleScannerFragmentToToolsBleScannerDeviceDetailsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_toolsBleScannerFragment_to_toolsBleScannerDeviceDetailsFragment)
    }
}
