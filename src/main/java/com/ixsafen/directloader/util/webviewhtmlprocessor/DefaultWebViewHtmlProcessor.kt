/*
 * Turns an HTML fragment or page into a full document for a WebView. It fills the font
 * placeholders, wraps bare fragments in html, head and body tags, and puts the style block from
 * generateDefaultStyle into the head. Subclasses swap that style by overriding
 * generateDefaultStyle, and fill their own placeholders by post-processing what processHtml
 * returns.
 */
package com.ixsafen.directloader.util.webviewhtmlprocessor

import android.content.Context

import com.ixsafen.voxxuishared.WebViewHtmlProcessor

open class DefaultWebViewHtmlProcessor: WebViewHtmlProcessor {
    companion object {
        const val ARCHIVO_REGULAR_FONT_PATH = "file:///android_res/font/archivo_regular.ttf"
    }

    override fun processHtml(context: Context, htmlString: String): String {
        // Every occurrence of each token is replaced, and a token that is absent leaves the text
        // as it is.
        var stringToReturn = htmlString.replace("#{defaultFont}", "Arial")
            .replace("#{fontPath}", ARCHIVO_REGULAR_FONT_PATH)

        // The test ignores case and looks at the original input, so any "<html" anywhere, even
        // inside body text, skips the wrapping.
        if (htmlString.indexOf("<html", 0, true) < 0) {
            stringToReturn = "<html><head>${generateDefaultStyle()}</head><body>$stringToReturn</body></html>"
        }

        val indexOfClosingHead = stringToReturn.indexOf("</head", 0, true)

        if (indexOfClosingHead < 0) {
            //No tag </head> defined.
            //Add style before the body

            val indexOfBodyStart = stringToReturn.indexOf("<body", 0, false)

            // With neither a closing head tag nor a body tag, the text is returned without any
            // style.
            if (indexOfBodyStart >= 0) {
                val headToBeAdded = "<head>${generateDefaultStyle()}</head>"
                // takeLast(length - index) is the tail starting at the tag. For "<html><body>" the
                // index is 6, so the tail kept after the new head is "<body>".
                stringToReturn = stringToReturn.take(indexOfBodyStart) + headToBeAdded + stringToReturn.takeLast(
                    stringToReturn.length - indexOfBodyStart
                )
            }
        } else {
            val styleToBeAdded = generateDefaultStyle()

            // A blank style, such as the empty one subclasses return, leaves the existing head as
            // it is.
            if (styleToBeAdded.isNotBlank()) {
                stringToReturn = stringToReturn.take(indexOfClosingHead) + styleToBeAdded + stringToReturn.takeLast(
                    stringToReturn.length - indexOfClosingHead
                )
            }
        }

        return stringToReturn
    }

    open fun generateDefaultStyle(): String {
        return """<style type="text/css">
    @font-face { 
        font-family: 'Archivo'; 
        src: url("$ARCHIVO_REGULAR_FONT_PATH") format('truetype')
    } 
    body { 
      font-family: "Archivo", Arial
    }
</style>"""
    }
}
