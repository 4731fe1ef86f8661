/*
 * Builds the typed navigation actions that leave the home flashing root screen, each pairing a
 * navigation action ID with the arguments it carries. Callers use the companion factories, which
 * return the NavDirections interface. Actions with arguments are private data classes that pack
 * their fields into a Bundle. Actions without arguments reuse ActionOnlyNavDirections.
 */
package com.ixsafen.directloader.ui.homeflashing

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class HomeFlashingRootFragmentDirections private constructor() {
  /**
   * Carries the device name, MAC address, a start destination and an optional connect factory
   * name; as a data class, two instances holding the same four values are equal.
   */
  private data class ActionHomeFlashingRootFragmentToFlashingConnectionHostNavigationFragment(
    public val deviceName: String,
    public val deviceMacAddress: String,
    public val startDestinationId: Int,
    public val connectFactory: String?
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_homeFlashingRootFragment_to_flashingConnectionHostNavigationFragment

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, so a receiver that changes it never alters this
        // object's fields.
        val result = Bundle()
        result.putString("deviceName", this.deviceName)
        result.putString("deviceMacAddress", this.deviceMacAddress)
        result.putInt("startDestinationId", this.startDestinationId)
        // A null connectFactory is still written under its key, as a null string value.
        result.putString("connectFactory", this.connectFactory)
        return result
      }
  }

  private data class ActionHomeFlashingRootFragmentToWebViewHostNavigationFragment(
    public val startDestinationId: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_homeFlashingRootFragment_to_webViewHostNavigationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("startDestinationId", this.startDestinationId)
        return result
      }
  }

  companion object {
    /**
     * startDestinationResId and connectFactoryName end up under the keys "startDestinationId" and
     * "connectFactory", so those key names, not these parameter names, are what the receiving side
     * has to look up.
     */
    public fun actionHomeFlashingRootFragmentToFlashingConnectionHostNavigationFragment(
      deviceName: String,
      deviceMacAddress: String,
      startDestinationResId: Int,
      connectFactoryName: String?
    ): NavDirections =
        ActionHomeFlashingRootFragmentToFlashingConnectionHostNavigationFragment(deviceName,
        deviceMacAddress, startDestinationResId, connectFactoryName)

    public fun actionHomeFlashingRootFragmentToDirectWireMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFlashingRootFragment_to_directWireMainFragment)

    public fun actionHomeFlashingRootFragmentToWebViewHostNavigationFragment(startDestinationResId: Int):
        NavDirections =
        ActionHomeFlashingRootFragmentToWebViewHostNavigationFragment(startDestinationResId)

    public fun actionHomeFlashingRootFragmentToVehicleSolutionsHostNavigationFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_homeFlashingRootFragment_to_vehicleSolutionsHostNavigationFragment)
  }
}
