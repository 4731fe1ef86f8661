/*
 * Shows the smart start activation pages in the shared web view base, with a title from a string
 * resource, and sends PDF links to the PDF viewer through this screen's navigation action. When a
 * page finishes loading, it injects JavaScript that strips header and menu elements, choosing the
 * set by the page URL. It then lets the base class finish its own handling.
 */
package com.ixsafen.directloader.ui.webview

import android.webkit.WebView
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.webview.SmartStartInstallationWebViewViewModel

class SmartStartActivationWebViewFragment : BaseDirectechsWebViewFragment<SmartStartInstallationWebViewViewModel>() {

  override fun getPageTitle(): String = getString(R.string.smart_start_activation)

  override fun handlePdfOpening(url: String) {
    findNavController().navigate(
      SmartStartActivationWebViewFragmentDirections.actionSmartStartActivationWebViewFragmentToPdfViewFragment(
        url
      )
    )
  }

  override fun onPageFinished(view: WebView?, url: String?) {
    // Without a WebView there is nothing to run the script in, so only the base handling runs.
    if (view == null) {
      super.onPageFinished(null, url)
      return;
    }
    var javascript2Execute : StringBuilder = StringBuilder()
    // Portal pages and the other pages need different header elements removed
    if (url != null && url.contains("webhost.example", true)){
      // getElementById returns null for a missing element, so the script throws at the first
      // absent id and the statements after it in the string do not run.
      javascript2Execute.append("document.getElementById(\"header-wrap\").remove();")
      javascript2Execute.append("document.getElementById(\"topbar\").remove();")
      javascript2Execute.append("document.getElementById(\"header\").classList.remove(\"header-dark\");")
      javascript2Execute.append("document.getElementById(\"header\").classList.remove(\"headerbar-homepage\");")
    } else {
      // These statements call $, so they only work on pages that define that function; otherwise
      // the first one throws.
      javascript2Execute.append("\$(\"#ssmainMenu\").remove();")
      javascript2Execute.append("\$(\".ssheader-wrap\").remove();")
      javascript2Execute.append("\$(\"#subpage-main-content\").css(\"margin-top\", \"100px\");")
    }

    // The callback ignores the script's result, and evaluateJavascript is asynchronous, so super
    // runs once the script is queued, not after it finishes.
    view.evaluateJavascript(javascript2Execute.toString()) { _ -> };
    super.onPageFinished(view, url)
  }

  override fun inject() {
    getDaggerComponent().inject(this)
  }
}
