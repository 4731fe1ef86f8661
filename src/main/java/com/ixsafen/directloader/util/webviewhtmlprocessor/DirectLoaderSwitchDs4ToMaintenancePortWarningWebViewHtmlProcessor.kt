/*
 * Builds the HTML for this warning page. The base processor runs with an empty style, then the
 * danger card colours and the localized attention title fill the page's own placeholders.
 */
package com.ixsafen.directloader.util.webviewhtmlprocessor

import android.content.Context

import com.ixsafen.directloader.R
import com.ixsafen.voxxuishared.util.ColorUtils

class DirectLoaderSwitchDs4ToMaintenancePortWarningWebViewHtmlProcessor(
    context: Context
) : DefaultWebViewHtmlProcessor() {
    /**
     * Colours and title are resolved once from the constructor's context, not from the context
     * later passed to processHtml.
     */
    private val foregroundColor = ColorUtils.getColorAsHexString(
        context,
        R.color.cardview_danger_foreground
    )

    private val backgroundColor = ColorUtils.getColorAsHexString(
        context,
        R.color.cardview_danger_background
    )

    private val pageTitle = context.getString(R.string.attention)

    /**
     * With no style, a fragment without a head only gets an empty "<head></head>".
     */
    override fun generateDefaultStyle(): String {
        return ""
    }

    override fun processHtml(context: Context, htmlString: String): String {
        // The base class leaves these tokens untouched, so they are still present to be filled
        // after it runs.
        return super.processHtml(context, htmlString)
            .replace("#{backgroundColor}", backgroundColor)
            .replace("#{foregroundColor}", foregroundColor)
            .replace("#{pageTitle}", pageTitle)
    }
}
