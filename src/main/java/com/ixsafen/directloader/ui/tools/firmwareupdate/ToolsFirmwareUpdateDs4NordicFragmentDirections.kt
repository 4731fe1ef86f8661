package com.ixsafen.directloader.ui.tools.firmwareupdate

import android.os.Bundle

import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

/**
 * Holds the actions leading out of the DS4 Nordic screen; only the companion factory builds them.
 */
class ToolsFirmwareUpdateDs4NordicFragmentDirections private constructor() {
  /**
   * Private, so callers build it only through the companion factory and see it only as
   * NavDirections.
   */
  private data class ActionToolsFirmwareUpdateDs4NordicFragmentToToolsFirmwareUpdateProductFirmwareListFragment(
    public val productId: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_toolsFirmwareUpdateDs4NordicFragment_to_toolsFirmwareUpdateProductFirmwareListFragment

    /**
     * A new Bundle holding productId as an Int is built each time this property is read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "productId" must match the argument name the product firmware list screen reads.
        result.putInt("productId", this.productId)
        return result
      }
  }

  public companion object {
    public fun actionToolsFirmwareUpdateDs4NordicFragmentToToolsFirmwareUpdateProductFirmwareListFragment(productId: Int): NavDirections =
        ActionToolsFirmwareUpdateDs4NordicFragmentToToolsFirmwareUpdateProductFirmwareListFragment(productId)
  }
}
