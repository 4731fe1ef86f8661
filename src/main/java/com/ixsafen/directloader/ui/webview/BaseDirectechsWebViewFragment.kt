/*
 * Hosts a web page in a WebView whose URL comes from the view model's urlLiveData, with a
 * full-page loading overlay shown while pages load. When a non-blank URL arrives, the fragment
 * installs a WebViewClient that forwards page events to its overridable callbacks through a weak
 * reference. It also installs a download listener that hands PDF links to the subclass. The title
 * is pushed to the root host fragment in onCreate, and back presses walk the WebView history
 * before falling through to the base behavior.
 */
package com.ixsafen.directloader.ui.webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentBaseWebViewBinding
import com.ixsafen.directloader.ui.BaseDirectLoaderViewModelFragment
import com.ixsafen.directloader.ui.MainActivity
import com.ixsafen.directloader.ui.WebViewHostNavigationFragment
import com.ixsafen.directloaderviewmodel.webview.BaseDirectechsWebViewViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.warning
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

import java.lang.ref.WeakReference

import timber.log.Timber

abstract class BaseDirectechsWebViewFragment<VM : BaseDirectechsWebViewViewModel> :
    BaseDirectLoaderViewModelFragment<
        FragmentBaseWebViewBinding,
        VM,
        BaseDirectechsWebViewViewModel.NavigationEvent,
        BaseDirectechsWebViewViewModel.DataEvent,
        BaseDirectechsWebViewViewModel.ErrorEvent,
        BaseDirectechsWebViewViewModel.ValidationEvent,
        DefaultLoadingEvent,
    >() {

  /**
   * Provides a page title to the parent (root) navigation fragment
   */
  abstract fun getPageTitle(): String

  /**
   * Handles PDF link download and navigates to the PDF view
   */
  abstract fun handlePdfOpening(url: String)

  /**
   * Requires this fragment to sit two levels below a WebViewHostNavigationFragment; otherwise the
   * non-null cast throws, including when either parent is null.
   */
  private val rootNavigationFragment
    get() = parentFragment?.parentFragment as WebViewHostNavigationFragment

  override fun createViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): FragmentBaseWebViewBinding {
    return FragmentBaseWebViewBinding.inflate(inflater, container, false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The title is set per fragment creation, not per view, so it is not sent again when only the
    // view is recreated.
    rootNavigationFragment.setTitle(getPageTitle())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val binding = viewBinding ?: return

    // Besides showing the web view, this hides the activity-wide loading indicator and the
    // full-page overlay. If the URL observer fires afterwards, setupWebView shows the overlay
    // again.
    if (didLoadViewModel.get()) {
      // If we have previously initialized ourselves, re-show the web view
      // on re-creation.
      (activity as? MainActivity)?.hideLoading()
      viewBinding?.run {
        webView.visibility = View.VISIBLE
        fullPageLoadingView.visibility = View.GONE
      }
    }

    // Wide viewport with overview mode lays the page out at its declared viewport width and zooms
    // out to fit the screen. Pinch zoom works while the on-screen zoom buttons stay hidden, and
    // cached resources are used whenever present, even if stale, before going to the network.
    with(binding.webView.settings) {
      useWideViewPort = true
      javaScriptEnabled = true
      loadWithOverviewMode = true
      cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
      builtInZoomControls = true
      displayZoomControls = false
      domStorageEnabled = true
    }
  }

  override fun onBindViewModelLiveData() {
    super.onBindViewModelLiveData()

    // The observer holds the fragment only weakly, so once the reference is cleared, each later
    // emission does nothing.
    val weakThis = WeakReference(this)

    viewModel.urlLiveData.observe(viewLifecycleOwner) { url ->
      if (!url.isNullOrBlank()) {
        weakThis.get()?.run {
          val binding = viewBinding ?: return@run
          binding.fullPageLoadingView.visibility = View.VISIBLE

          setupWebView(url)
        }
      }
    }
  }
  /**
   * WebView Client functions
   */
  protected open fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    // Shows the overlay at the start of every page load, including loads started from
    // shouldOverrideUrlLoading.
    val binding = viewBinding ?: return
    binding.fullPageLoadingView.visibility = View.VISIBLE
  }

  protected open fun shouldOverrideUrlLoading(
    view: WebView?,
    request: WebResourceRequest?,
  ): Boolean {
    // Each navigation is loaded in this same WebView and reported as handled, so followed links
    // stay inside this fragment.
    view?.loadUrl(request?.url.toString())
    return true
  }

  protected open fun onPageFinished(view: WebView?, url: String?) {
    val binding = viewBinding ?: return
    binding.fullPageLoadingView.visibility = View.GONE
  }

  protected open fun onReceivedError(
    view: WebView?,
    request: WebResourceRequest?,
    error: WebResourceError?,
  ) {
    val binding = viewBinding ?: return
    // WebView reports this for subresources as well as the main page, so one failed image or
    // script can hide the overlay while the page is still loading.
    binding.fullPageLoadingView.visibility = View.GONE
  }

  protected open fun onReceivedHttpError(
    view: WebView?,
    request: WebResourceRequest?,
    errorResponse: WebResourceResponse?,
  ) {
    val binding = viewBinding ?: return
    // Called for any resource answered with an HTTP error status, so a failing subresource can
    // also hide the overlay.
    binding.fullPageLoadingView.visibility = View.GONE
  }

  private fun setupWebView(pageUrl: String) {
    // The callbacks below reach the fragment's overridable handlers through this weak reference
    // and skip them once it has been cleared.
    val weakThis = WeakReference(this)
    val binding = viewBinding ?: return
    binding.webView.webViewClient =
        object : WebViewClient() {
          override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            weakThis.get()?.onPageStarted(view, url, favicon)
          }

          override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
          ): Boolean = weakThis.get()?.shouldOverrideUrlLoading(view, request) ?: false

          override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // A null or empty URL skips the fragment callback, leaving the overlay as it was.
            if (!url.isNullOrEmpty()) {
              weakThis.get()?.onPageFinished(view, url)
            }
          }

          override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
          ) {
            super.onReceivedError(view, request, error)
            weakThis.get()?.onReceivedError(view, request, error)
          }

          override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?,
          ) {
            super.onReceivedHttpError(view, request, errorResponse)
            weakThis.get()?.onReceivedHttpError(view, request, errorResponse)
          }

          override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?,
          ) {
            Timber.e("onReceivedSslError: $error")
              val errorMessage = when (error?.primaryError) {
                  SslError.SSL_DATE_INVALID -> {
                      getString(R.string.ssl_certificate_date_is_invalid)
                  }
                  SslError.SSL_EXPIRED -> {
                      getString(R.string.ssl_certificate_has_expired)
                  }
                  SslError.SSL_IDMISMATCH -> {
                      getString(R.string.ssl_certificate_hostname_mismatch)
                  }
                  SslError.SSL_NOTYETVALID -> {
                      getString(R.string.ssl_certificate_is_not_yet_valid)
                  }
                  SslError.SSL_UNTRUSTED -> {
                      getString(R.string.ssl_certificate_authority_is_not_trusted)
                  }
                  else -> {
                      getString(R.string.ssl_certificate_error)
                  }
              } + getString(R.string.do_you_want_to_continue_anyway)
              VoxxAlertDialog.Builder(requireContext())
                  .warning()
                  .setMessage(errorMessage)
                  .defaultOkButton { _, _ -> handler?.proceed() }
                  .defaultCancelButton { _, _ ->
                      handler?.cancel()
                      popBackStack()
                  }
                  .configure()
                  .show()
          }
        }
    // Only downloads whose URL, with the query string removed, ends in "pdf" in any case reach
    // handlePdfOpening. For example, "manual.PDF?v=2" is cut to "manual.PDF" and matches, while
    // every other download is ignored.
    binding.webView.setDownloadListener { url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long ->
      weakThis.get()?.run {
        if (url.split("?").first().endsWith("pdf", true)) {
          handlePdfOpening(url)
        }
      }
    }
    binding.webView.visibility = View.VISIBLE
    // Loading starts only after the client and the download listener are attached, so the first
    // page's events already reach the callbacks above.
    binding.webView.loadUrl(pageUrl)
  }

  override fun handleOnBackPressedCallback(callback: OnBackPressedCallback) {
    val webView = viewBinding?.webView
    if (webView != null) {
      // Back first walks the WebView history. The base back handling runs only when there is no
      // earlier page or no web view.
      if (webView.canGoBack()) {
        webView.goBack()
      } else {
        super.handleOnBackPressedCallback(callback)
      }
    } else {
      super.handleOnBackPressedCallback(callback)
    }
  }
}
