/*
 * Holds "#{name}" placeholder tokens for page title, colors, default font and font path.
 */
package com.ixsafen.voxxuishared.util

object WebViewConstants {
    const val PAGE_TITLE = "#{pageTitle}"
    const val BACKGROUND = "#{backgroundColor}"
    const val FOREGROUND = "#{foregroundColor}"
    const val DEFAULT_FONT = "#{defaultFont}"
    const val FONT_PATH = "#{fontPath}"
}
