/*
 * Builds the navigation requests out of the Key2Go pending screen: an argument-free action to the
 * DB family main screen, and one to the Key2Go processing screen that carries the flow string.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDbFamilyKey2GoPendingFragmentDirections private constructor() {
  private data class ActionFlashingKey2GoPendingFragmentToFlashingDbFamilyKey2GoProcessingFragment(
    val flow: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_flashingKey2GoPendingFragment_to_flashingDbFamilyKey2GoProcessingFragment

    /**
     * Rebuilt on each read, and the "flow" key is the one
     * FlashingDbFamilyKey2GoProcessingFragmentArgs.fromBundle requires; it throws when that key is
     * absent.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flow", this.flow)
        return result
      }
  }

  companion object {
    fun actionFlashingKey2GoPendingFragmentToFlashingDbFamilyMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingKey2GoPendingFragment_to_flashingDbFamilyMainFragment)

    fun actionFlashingKey2GoPendingFragmentToFlashingDbFamilyKey2GoProcessingFragment(flow: String): NavDirections =
        ActionFlashingKey2GoPendingFragmentToFlashingDbFamilyKey2GoProcessingFragment(flow)
  }
}
