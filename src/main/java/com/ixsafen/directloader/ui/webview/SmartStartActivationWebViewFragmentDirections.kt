/*
 * Builds the navigation request from the smart start activation web view to the PDF viewer,
 * putting the address under the "pdfUrl" key that PdfViewFragmentArgs reads. The action id is
 * fixed per origin screen, so each web view screen has its own Directions class.
 */
package com.ixsafen.directloader.ui.webview

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class SmartStartActivationWebViewFragmentDirections private constructor() {
  private data class ActionSmartStartActivationWebViewFragmentToPdfViewFragment(
    public val pdfUrl: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_smartStartActivationWebViewFragment_to_pdfViewFragment

    /**
     * A new Bundle is made on every read, so changing a returned Bundle does not alter this
     * request.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("pdfUrl", this.pdfUrl)
        return result
      }
  }

  public companion object {
    public fun
        actionSmartStartActivationWebViewFragmentToPdfViewFragment(pdfUrl: String): NavDirections =
        ActionSmartStartActivationWebViewFragmentToPdfViewFragment(pdfUrl)
  }
}
