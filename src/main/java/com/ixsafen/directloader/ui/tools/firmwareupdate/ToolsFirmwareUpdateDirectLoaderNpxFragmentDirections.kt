/*
 * Builds the navigation action from the NPX firmware screen to the product firmware list, carrying
 * a product id. Callers get it only as a NavDirections from the companion factory, because both
 * the outer constructor and the action class are private.
 */
package com.ixsafen.directloader.ui.tools.firmwareupdate

import android.os.Bundle

import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

class ToolsFirmwareUpdateDirectLoaderNpxFragmentDirections private constructor() {
  private data class ActionToolsFirmwareUpdateDirectLoaderNpxFragmentToToolsFirmwareUpdateProductFirmwareListFragment(
    public val productId: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_toolsFirmwareUpdateDirectLoaderNpxFragment_to_toolsFirmwareUpdateProductFirmwareListFragment

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, with the id stored under the key "productId".
        val result = Bundle()
        result.putInt("productId", this.productId)
        return result
      }
  }

  public companion object {
    public fun actionToolsFirmwareUpdateDirectLoaderNpxFragmentToToolsFirmwareUpdateProductFirmwareListFragment(productId: Int): NavDirections =
        ActionToolsFirmwareUpdateDirectLoaderNpxFragmentToToolsFirmwareUpdateProductFirmwareListFragment(productId)
  }
}
