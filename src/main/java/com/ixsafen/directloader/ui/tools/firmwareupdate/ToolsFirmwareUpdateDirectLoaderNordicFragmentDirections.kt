/*
 * Builds the navigation action from the Nordic firmware screen to the product firmware list,
 * carrying the product id as a Bundle argument. The private constructor leaves the companion
 * factory as the only way to obtain the action.
 */
package com.ixsafen.directloader.ui.tools.firmwareupdate

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class ToolsFirmwareUpdateDirectLoaderNordicFragmentDirections private constructor() {
  /**
   * As a data class, two actions with the same productId compare equal.
   */
  private data class ActionToolsFirmwareUpdateDirectLoaderNordicFragmentToToolsFirmwareUpdateProductFirmwareListFragment(
    public val productId: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_toolsFirmwareUpdateDirectLoaderNordicFragment_to_toolsFirmwareUpdateProductFirmwareListFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        // A new Bundle is built on each read; the "productId" key must match the argument name the
        // list destination declares.
        val result = Bundle()
        result.putInt("productId", this.productId)
        return result
      }
  }

  companion object {
    public fun
        actionToolsFirmwareUpdateDirectLoaderNordicFragmentToToolsFirmwareUpdateProductFirmwareListFragment(productId: Int): NavDirections = ActionToolsFirmwareUpdateDirectLoaderNordicFragmentToToolsFirmwareUpdateProductFirmwareListFragment(productId)
  }
}
