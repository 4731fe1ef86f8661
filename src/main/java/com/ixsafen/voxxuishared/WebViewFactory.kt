/*
 * Loads HTML into a WebView, taken from a string resource or a raw string, after a
 * WebViewHtmlProcessor rewrites it.
 */
package com.ixsafen.voxxuishared

import android.webkit.WebView
import androidx.annotation.StringRes

interface WebViewFactory {

    fun loadHtml(
            webView: WebView,
            @StringRes resId: Int,
            processor: WebViewHtmlProcessor
    )

    fun loadHtml(
            webView: WebView,
            htmlString: String,
            processor: WebViewHtmlProcessor
    )

}
