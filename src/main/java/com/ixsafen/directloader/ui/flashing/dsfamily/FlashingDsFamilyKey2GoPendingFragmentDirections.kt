/*
 * Directions out of the Key2Go pending screen. One returns to the DS-family main screen with no
 * arguments, and the other goes on to Key2Go processing with a flow string under the key "flow".
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

class FlashingDsFamilyKey2GoPendingFragmentDirections private constructor() {
  private data class ActionFlashingKey2GoPendingFragmentToFlashingDsFamilyKey2GoProcessingFragment(
      val flow: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_flashingKey2GoPendingFragment_to_flashingDsFamilyKey2GoProcessingFragment

    override val arguments: Bundle
        get() {
      val result = Bundle()
      result.putString("flow", this.flow)
      return result
    }
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument bundle, so the main
     * screen receives nothing from here.
     */
    fun actionFlashingKey2GoPendingFragmentToFlashingDsFamilyMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingKey2GoPendingFragment_to_flashingDsFamilyMainFragment)

    fun actionFlashingKey2GoPendingFragmentToFlashingDsFamilyKey2GoProcessingFragment(flow: String): NavDirections =
        ActionFlashingKey2GoPendingFragmentToFlashingDsFamilyKey2GoProcessingFragment(flow)
  }
}
