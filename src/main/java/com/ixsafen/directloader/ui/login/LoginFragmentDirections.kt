/*
 * Defines the navigation actions that leave the login screen. One goes to the main activity and
 * carries the initial tab as a Long argument. Two argument-free actions lead to the forgot
 * password and country region screens.
 */
package com.ixsafen.directloader.ui.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class LoginFragmentDirections private constructor() {
  private data class ActionLoginFragmentToMainActivity(
    public val initialTab: Long
  ) : NavDirections {
    public override val actionId: Int = R.id.action_loginFragment_to_mainActivity

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on each read; LoginFragment passes 0L as the tab.
        val result = Bundle()
        result.putLong("initialTab", this.initialTab)
        return result
      }
  }

  companion object {
    public fun actionLoginFragmentToMainActivity(initialTab: Long): NavDirections =
        ActionLoginFragmentToMainActivity(initialTab)

    public fun actionLoginFragmentToForgotPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_forgotPasswordFragment)

    public fun actionLoginFragmentToSelectCountryRegionAnonymousFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_selectCountryRegionAnonymousFragment)
  }
}
