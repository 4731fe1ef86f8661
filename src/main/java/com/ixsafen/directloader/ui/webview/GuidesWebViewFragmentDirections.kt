/*
 * Builds the navigation request that moves from the guides web view to the PDF viewer. It carries
 * the PDF address under the "pdfUrl" key that PdfViewFragmentArgs.fromBundle reads back. Callers
 * get it only through the companion factory, typed as NavDirections.
 */
package com.ixsafen.directloader.ui.webview

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class GuidesWebViewFragmentDirections private constructor() {
  private data class ActionGuidesWebViewFragmentToPdfViewFragment(
    public val pdfUrl: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_guidesWebViewFragment_to_pdfViewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("pdfUrl", this.pdfUrl)
        return result
      }
  }

  public companion object {
    public fun actionGuidesWebViewFragmentToPdfViewFragment(pdfUrl: String): NavDirections =
        ActionGuidesWebViewFragmentToPdfViewFragment(pdfUrl)
  }
}
