/*
 * Builds the navigation directions for the startup fragment's two actions. One is a plain action
 * to the login fragment, and the other goes to the main activity and carries an initialTab
 * argument. The private constructor leaves the companion factory functions as the only entry
 * points.
 */
package com.ixsafen.directloader.ui.startup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class StartupFragmentDirections private constructor() {
  private data class ActionStartupFragmentToMainActivity(
    public val initialTab: Long
  ) : NavDirections {
    public override val actionId: Int = R.id.action_startupFragment_to_mainActivity

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The argument goes into a fresh Bundle under the key "initialTab".
        result.putLong("initialTab", this.initialTab)
        return result
      }
  }

  public companion object {
    public fun actionStartupFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_startupFragment_to_loginFragment)

    public fun actionStartupFragmentToMainActivity(initialTab: Long): NavDirections =
        ActionStartupFragmentToMainActivity(initialTab)
  }
}
