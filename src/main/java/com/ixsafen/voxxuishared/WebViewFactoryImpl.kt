/*
 * Resolves a resource id through the WebView's own context. It then hands the processor's output
 * to loadDataWithBaseURL.
 */
package com.ixsafen.voxxuishared

import android.webkit.WebView
import com.ixsafen.voxxcore.util.MimeType

class WebViewFactoryImpl : WebViewFactory {

    override fun loadHtml(webView: WebView,
                          resId: Int,
                          processor: WebViewHtmlProcessor
    ) {
        val htmlString = webView.context.getString(resId)
        loadHtml(webView, htmlString, processor)
    }

    override fun loadHtml(webView: WebView,
                          htmlString: String,
                          processor: WebViewHtmlProcessor
    ) {
        // With a null base URL and a null history URL, the page has no origin of its own. The
        // markup is passed as UTF-8 HTML.
        webView.loadDataWithBaseURL(
                null,
                processor.processHtml(webView.context, htmlString),
                MimeType.TEXT_HTML.value,
                "UTF-8",
                null
        )
    }
}
