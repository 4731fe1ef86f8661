/*
 * Builds the navigation actions that lead away from the DS-family flashing success screen. One
 * goes to the PDF viewer and carries a pdfUrl, and one goes to the direct-wire screen with no
 * arguments. Callers receive plain NavDirections from the companion functions, and the outer class
 * cannot be instantiated because its constructor is private.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDsFamilyFlashingSuccessFragmentDirections private constructor() {
  private data class ActionFlashingDsFamilyFlashingSuccessFragmentToFlashingDsFamilyPdfViewerFragment(
    val pdfUrl: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_flashingDsFamilyFlashingSuccessFragment_to_flashingDsFamilyPdfViewerFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A new Bundle holding only pdfUrl is built each time arguments is read.
        val result = Bundle()
        result.putString("pdfUrl", this.pdfUrl)
        return result
      }
  }

  companion object {
    fun actionFlashingDsFamilyFlashingSuccessFragmentToFlashingDsFamilyPdfViewerFragment(pdfUrl: String): NavDirections = ActionFlashingDsFamilyFlashingSuccessFragmentToFlashingDsFamilyPdfViewerFragment(pdfUrl)

    fun actionFlashingDsFamilyFlashingSuccessFragmentToFlashingDsFamilyDirectWireFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingDsFamilyFlashingSuccessFragment_to_flashingDsFamilyDirectWireFragment)
  }
}
