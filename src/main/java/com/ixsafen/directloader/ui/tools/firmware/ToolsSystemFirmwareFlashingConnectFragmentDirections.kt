/*
 * Builds the argument-free navigation action from the connect screen to the main firmware flashing
 * screen.
 */
package com.ixsafen.directloader.ui.tools.firmware

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class ToolsSystemFirmwareFlashingConnectFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument bundle.
     */
    fun actionToolsSystemFirmwareFlashingConnectFragmentToToolsSystemFirmwareFlashingMainFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_toolsSystemFirmwareFlashingConnectFragment_to_toolsSystemFirmwareFlashingMainFragment)
  }
}
