/*
 * Provides the single navigation action from the DS-family scanner to the connect screen. It
 * carries one boolean, shouldValidateIgnition, which the scanner derives from the scan result. The
 * private constructor means callers use only the companion factory.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDsFamilyDeviceScannerFragmentDirections private constructor() {
  public companion object {
    public fun
        actionFlashingDsFamilyDeviceScannerFragmentToFlashingDsFamilyConnectFragment(shouldValidateIgnition: Boolean):
        NavDirections =
        ActionFlashingDsFamilyDeviceScannerFragmentToFlashingDsFamilyConnectFragment(shouldValidateIgnition)
  }

  /**
   * Being a data class, two actions with the same flag compare equal.
   */
  private data class
      ActionFlashingDsFamilyDeviceScannerFragmentToFlashingDsFamilyConnectFragment(
    public val shouldValidateIgnition: Boolean
  ) : NavDirections {
    public override val actionId: Int
      get() =
          R.id.action_flashingDsFamilyDeviceScannerFragment_to_flashingDsFamilyConnectFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name the connect destination reads, or that destination
        // will not find the flag.
        result.putBoolean("shouldValidateIgnition", this.shouldValidateIgnition)
        return result
      }
  }
}
