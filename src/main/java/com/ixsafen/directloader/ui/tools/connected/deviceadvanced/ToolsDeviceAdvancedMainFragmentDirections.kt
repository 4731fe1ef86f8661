/*
 * Builds the navigation directions used by the advanced tools main fragment, with one factory per
 * destination. Each factory returns an ActionOnlyNavDirections that wraps only an action id from
 * R, so no arguments travel with the navigation. The private constructor leaves the companion
 * functions as the only way in.
 */
package com.ixsafen.directloader.ui.tools.connected.deviceadvanced

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

class ToolsDeviceAdvancedMainFragmentDirections private constructor() {
    companion object {
        fun actionToolsDeviceAdvancedMainFragmentToNvfsExplorerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_toolsDeviceAdvancedMainFragment_to_nvfsExplorerFragment)

        fun actionToolsDeviceAdvancedMainFragmentToToolsDs4WhitelistFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_toolsDeviceAdvancedMainFragment_to_toolsDs4WhitelistFragment)

        fun actionToolsDeviceAdvancedMainFragmentToToolsDeviceAdvancedSensorsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_toolsDeviceAdvancedMainFragment_to_toolsDeviceAdvancedSensorsFragment)
    }
}
