/*
 * Turns raw HTML into the final markup that a WebViewFactory loads.
 */
package com.ixsafen.voxxuishared

import android.content.Context

interface WebViewHtmlProcessor {
    fun processHtml(context: Context, htmlString: String): String
}
