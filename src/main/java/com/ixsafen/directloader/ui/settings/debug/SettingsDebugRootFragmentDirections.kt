/*
 * Holds the single navigation action from the debug root screen to the stylesheet screen; the
 * private constructor leaves only the companion function usable.
 */
package com.ixsafen.directloader.ui.settings.debug

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class SettingsDebugRootFragmentDirections private constructor() {
  companion object {
    fun actionSettingsDebugRootFragmentToSettingsDebugStylesheetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsDebugRootFragment_to_settingsDebugStylesheetFragment)
  }
}
