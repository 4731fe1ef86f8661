/*
 * Displays a PDF downloaded from a URL that each subclass supplies, reusing the web-view layout
 * but showing only its PDF viewer. On view creation it sets which views are visible, attaches a
 * status listener, and then starts loading through initWithUrl, bound to the fragment's lifecycle.
 * The listener shows the full-page loading view when loading starts and hides it on success. On
 * error it shows a dialog whose OK button pops the back stack. Callbacks reach the fragment only
 * through a weak reference and switch to the UI thread before they touch views.
 */
package com.ixsafen.directloader.ui.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.rajat.pdfviewer.PdfRendererView
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentBaseWebViewBinding
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.fragment.BaseEmptyViewModelFragment
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxuishared.util.extension.runOnUiThread
import java.lang.ref.WeakReference

/**
 * Provides a common interface/template for PDF presentation
 */
abstract class GenericPdfViewerFragment : BaseEmptyViewModelFragment<FragmentBaseWebViewBinding>() {

    /**
     * Read once in onViewCreated to start the download, so it must be ready by then.
     */
    abstract val pdfUrl: String

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentBaseWebViewBinding {
        return FragmentBaseWebViewBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no binding there are no views to set up, so loading is not started.
        val viewBinding = this.viewBinding ?: return

        // The shared layout also holds a web view, which is hidden here. The loading view stays
        // hidden until the viewer reports a load start.
        viewBinding.webView.visibility = View.GONE
        viewBinding.fullPageLoadingView.visibility = View.GONE
        viewBinding.pdfViewer.visibility = View.VISIBLE

        // The viewer's callbacks may outlive the fragment. The weak reference lets the fragment be
        // collected, and each callback returns without doing anything once it has been.
        val weakThis = WeakReference(this)

        // Shows our own loading view while the PDF loads and reports errors via a dialog
        viewBinding.pdfViewer.statusListener = object : PdfRendererView.StatusCallBack {
            override fun onPdfLoadStart() {
                super.onPdfLoadStart()
                val self = weakThis.get() ?: return
                runOnUiThread { self.viewBinding?.fullPageLoadingView?.visibility = View.VISIBLE }
            }

            override fun onError(error: Throwable) {
                super.onError(error)
                val self = weakThis.get() ?: return
                // Without an attached context no dialog can be built, so the error is dropped.
                val context = self.context ?: return
                runOnUiThread {
                    // The OK handler reads the weak reference again, so dismissing the dialog
                    // after the fragment is gone does nothing.
                    VoxxAlertDialog.Builder(context).error()
                        .setMessage(R.string.generic_error_message)
                        .defaultOkButton { _, _ -> weakThis.get()?.popBackStack() }
                        .configure()
                        .show()
                }
            }

            override fun onPdfLoadSuccess(absolutePath: String) {
                super.onPdfLoadSuccess(absolutePath)
                val self = weakThis.get() ?: return
                runOnUiThread { self.viewBinding?.fullPageLoadingView?.visibility = View.GONE }
            }
        }
        // Called after the status listener is assigned, so load events go to it. Passing
        // lifecycleScope and lifecycle ties the download to this fragment.
        viewBinding.pdfViewer.initWithUrl(
            url = pdfUrl,
            lifecycleCoroutineScope = lifecycleScope,
            lifecycle = lifecycle,
        )
    }
}
