/*
 * Holds the navigation directions from the app settings screen. Its single factory returns an
 * argument-free action to the known devices screen.
 */
package com.ixsafen.directloader.ui.settings.appsettings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

/**
 * The private constructor prevents instances, so the factory is reached through the companion
 * object.
 */
class AppSettingsFragmentDirections private constructor() {
    companion object {
        fun actionAppSettingsFragmentToKnownDevicesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_appSettingsFragment_to_knownDevicesFragment)
    }
}
