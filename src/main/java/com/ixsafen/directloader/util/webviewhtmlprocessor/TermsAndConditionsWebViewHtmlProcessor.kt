/*
 * Builds the terms and conditions HTML. The base processor runs with an empty style, then the
 * default card colours and the localized page title replace the page's placeholders.
 */
package com.ixsafen.directloader.util.webviewhtmlprocessor

import android.content.Context

import com.ixsafen.directloader.R
import com.ixsafen.voxxuishared.util.ColorUtils

class TermsAndConditionsWebViewHtmlProcessor(context: Context) : DefaultWebViewHtmlProcessor() {
    /**
     * Colours and title are fixed at construction from the given context.
     */
    private val foregroundColor = ColorUtils.getColorAsHexString(
        context,
        R.color.primary_text
    )

    private val backgroundColor = ColorUtils.getColorAsHexString(
        context,
        R.color.cardview_default_background
    )

    private val pageTitle = context.getString(R.string.terms_and_conditions)

    override fun generateDefaultStyle(): String {
        return ""
    }

    /**
     * Base processing runs first, and the colour and title tokens pass through it unchanged to be
     * filled here.
     */
    override fun processHtml(context: Context, htmlString: String): String {
        return super.processHtml(context, htmlString)
            .replace("#{backgroundColor}", backgroundColor)
            .replace("#{foregroundColor}", foregroundColor)
            .replace("#{pageTitle}", pageTitle)
    }
}
