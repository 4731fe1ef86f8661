/*
 * Shows the guides page through the shared web view base class and opens PDF downloads in the PDF
 * view screen.
 */
package com.ixsafen.directloader.ui.webview

import androidx.navigation.fragment.findNavController

import com.ixsafen.directloader.R
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.webview.GuidesWebViewViewModel

/**
 * Displays a Guides web view.
 */
class GuidesWebViewFragment : BaseDirectechsWebViewFragment<GuidesWebViewViewModel>() {

  override fun getPageTitle(): String = getString(R.string.guides)

  override fun inject() = getDaggerComponent().inject(this)

  /**
   * The download URL is passed as the argument of the generated action to the PDF view
   * destination.
   */
  override fun handlePdfOpening(url: String) {
    val action = GuidesWebViewFragmentDirections.actionGuidesWebViewFragmentToPdfViewFragment(url)
    findNavController().navigate(action)
  }
}
