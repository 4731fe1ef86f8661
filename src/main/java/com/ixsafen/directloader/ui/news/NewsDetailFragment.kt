/*
 * Shows one news article. The toolbar shows the title from the navigation arguments, and the
 * newsId is passed to the view model's load. Each article the view model publishes is wrapped in a
 * bare HTML page and shown in a WebView with JavaScript off. A loading error and a not-found error
 * show the same error dialog, whose OK button calls popBackStack().
 */
package com.ixsafen.directloader.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings

import androidx.navigation.fragment.navArgs

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentNewsDetailBinding
import com.ixsafen.directloader.ui.BaseDirectLoaderViewModelFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.NewsDetailViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

class NewsDetailFragment : BaseDirectLoaderViewModelFragment<FragmentNewsDetailBinding, NewsDetailViewModel, NewsDetailViewModel.NavigationEvent, NewsDetailViewModel.DataEvent, NewsDetailViewModel.ErrorEvent, NewsDetailViewModel.ValidationEvent, DefaultLoadingEvent>() {

    /**
     * Read lazily from the fragment's arguments on first access, so a bundle without title or
     * newsId makes that first access throw.
     */
    private val args: NewsDetailFragmentArgs by navArgs()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentNewsDetailBinding.inflate(inflater, container, false)

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun loadViewModel() {
        viewModel.load(args.newsId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding ?: return

        with(binding) {
            toolbar.title = args.title
            with (webView.settings) {
                // The WebView skips its cache, so any resources the page refers to are fetched
                // again on every load.
                cacheMode = WebSettings.LOAD_NO_CACHE
                domStorageEnabled = true
                javaScriptEnabled = false
            }
            webView.webChromeClient = WebChromeClient()
        }
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        with(viewModel) {
            // The observer is tied to the view lifecycle, so it stops getting articles once the
            // view is destroyed.
            newsLiveData.observe(viewLifecycleOwner) { news ->
                // Wrap the article contents in a minimal HTML document
                val data = "<html><body>" + news.contents + "</body></html>"
                // If the binding is already gone, the safe calls skip the load without any error.
                // The page is passed as UTF-8 text/html with no base URL.
                viewBinding?.webView?.loadDataWithBaseURL(null, data, "text/html", "utf-8", null)
            }
        }
    }

    override fun handleErrorEvent(event: NewsDetailViewModel.ErrorEvent): Boolean {
        // With no attached context no dialog can be built, so the event returns false instead of
        // the true returned after a dialog is shown.
        val context = context ?: return false
        when (event) {
            is NewsDetailViewModel.ErrorEvent.Loading -> {
                VoxxAlertDialog.Builder(context)
                    .error()
                    .setMessage(R.string.generic_error_message)
                    .defaultOkButton(onClick = { _, _ -> popBackStack() })
                    .configure()
                    .show()
            }
            is NewsDetailViewModel.ErrorEvent.NewsNotFound -> {
                VoxxAlertDialog.Builder(context)
                    .error()
                    .setMessage(R.string.generic_error_message)
                    .defaultOkButton(onClick = { _, _ -> popBackStack() })
                    .configure()
                    .show()
            }
        }

        return true
    }
}
