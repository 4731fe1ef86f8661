/*
 * Builds the navigation directions for the progress screen's two exits: success carries no
 * arguments, and error carries an optional message in a bundle.
 */
package com.ixsafen.directloader.ui.flashing.bitwriter

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

/**
 * Only the companion's factories create directions; the private constructor prevents instances of
 * the outer class.
 */
class FlashingBitwriterFlashingProgressFragmentDirections private constructor() {
  private data class ActionFlashingBitwriterFlashingProgressFragmentToFlashingBitwriterFlashingErrorFragment(
    val message: String?
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_flashingBitwriterFlashingProgressFragment_to_flashingBitwriterFlashingErrorFragment

    override val arguments: Bundle
        get() {
      // A new bundle is built on each read; a null message is still stored under the "message"
      // key, so the key is always present.
      val result = Bundle()
      result.putString("message", this.message)
      return result
    }
  }

  companion object {
    fun actionFlashingBitwriterFlashingProgressFragmentToFlashingBitwriterFlashingSuccessFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingBitwriterFlashingProgressFragment_to_flashingBitwriterFlashingSuccessFragment)

    /**
     * Wraps the message in the private data class so its arguments bundle is built from it.
     */
    fun actionFlashingBitwriterFlashingProgressFragmentToFlashingBitwriterFlashingErrorFragment(message: String?):
        NavDirections =
        ActionFlashingBitwriterFlashingProgressFragmentToFlashingBitwriterFlashingErrorFragment(message)
  }
}
