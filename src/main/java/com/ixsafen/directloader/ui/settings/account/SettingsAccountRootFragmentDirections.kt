/*
 * Provides the account root's two outgoing navigation actions as NavDirections that carry only an
 * action id and no arguments.
 */
package com.ixsafen.directloader.ui.settings.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class SettingsAccountRootFragmentDirections private constructor() {
  companion object {
    fun actionSettingsAccountRootFragmentToSettingsUpdateUserInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsAccountRootFragment_to_settingsUpdateUserInfoFragment)

    fun actionSettingsAccountRootFragmentToSettingsUpdatePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsAccountRootFragment_to_settingsUpdatePasswordFragment)
  }
}
