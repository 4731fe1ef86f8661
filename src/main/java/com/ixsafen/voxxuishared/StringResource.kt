/*
 * Wraps text given either as a string resource id or as a literal string, each optionally marked
 * as HTML. It resolves the text against a Context to a CharSequence, and parses the HTML variants
 * in compact mode.
 */
package com.ixsafen.voxxuishared

import android.content.Context
import android.text.Html
import androidx.annotation.StringRes

sealed class StringResource {

    /**
     * This is a member extension, so callers read it inside the resource's scope, e.g.
     * with(resource) { context.value }.
     */
    val Context.value: CharSequence
        get() = when (this@StringResource) {
            is ResourceId -> getString(resId)
            is HtmlResourceId -> Html.fromHtml(getString(resId), Html.FROM_HTML_MODE_COMPACT)
            is String -> string
            is HtmlString -> Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT)
        }

    /**
     * Looked up with Context.getString, so the id must exist in the app's resources.
     */
    data class ResourceId(@StringRes val resId: Int) : StringResource()
    data class HtmlResourceId(@StringRes val resId: Int) : StringResource()
    /**
     * This name shadows kotlin.String inside the sealed class, so the property type has to be
     * written fully qualified.
     */
    data class String(val string: kotlin.String) : StringResource()
    data class HtmlString(val string: kotlin.String) : StringResource()

    override fun equals(other: Any?): Boolean {
        if (this is ResourceId && other is ResourceId)
            return this.resId == other.resId
        else if (this is HtmlResourceId && other is HtmlResourceId)
            return this.resId == other.resId
        else if (this is String && other is String)
            return this.string == other.string
        else if (this is HtmlString && other is HtmlString)
            return this.string == other.string
        return false
    }


    override fun hashCode(): Int = when (this@StringResource) {
        is ResourceId -> javaClass.hashCode() + resId.hashCode()
        is HtmlResourceId -> javaClass.hashCode() + resId.hashCode()
        is String -> javaClass.hashCode() + string.hashCode()
        is HtmlString -> javaClass.hashCode() + string.hashCode()
    }
}
