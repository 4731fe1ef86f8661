/*
 * Builds the NavDirections for each navigation action that leaves the settings root screen, with
 * one factory per destination used by SettingsRootFragment. Each factory returns an
 * ActionOnlyNavDirections that wraps only the action id, so no arguments are passed. The private
 * constructor leaves the companion functions as the only way to use the class.
 */
package com.ixsafen.directloader.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class SettingsRootFragmentDirections private constructor() {
    companion object {
        /**
         * Each id must name an action reachable from the current destination in the navigation
         * graph, otherwise navigate throws at runtime.
         */
        fun actionSettingsFragmentToSettingsDebugRootFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsDebugRootFragment)
        fun actionSettingsFragmentToCountryRegionFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_countryRegionFragment)
        fun actionSettingsFragmentToSettingsAccountRootFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsAccountRootFragment)
        fun actionSettingsFragmentToSettingsTermsAndConditionsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsTermsAndConditionsFragment)
        fun actionSettingsFragmentToAppSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_appSettingsFragment)
        fun actionSettingsFragmentToSettingsAcknowledgementsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsAcknowledgementsFragment)
    }
}
