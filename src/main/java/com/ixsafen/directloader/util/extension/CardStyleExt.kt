/*
 * Styles a card by choosing a background drawable and a foreground color for the style. It then
 * sets the view's background and gives every supplied text view that one color.
 */
package com.ixsafen.directloader.util.extension

import android.view.View
import android.widget.TextView
import com.ixsafen.directloader.R
import com.ixsafen.directloader.enumerator.CardStyle

fun CardStyle.apply(
    view: View,
    textViews: List<TextView>
) {
    val backgroundResId: Int
    val foregroundColorId: Int
    // Each branch must assign both vals, so a new CardStyle constant will not compile until it
    // gets its pair here.
    when (this) {
        CardStyle.DEFAULT -> {
            backgroundResId = R.drawable.bg_cardview_default
            foregroundColorId = R.color.cardview_default_foreground
        }

        CardStyle.DANGER -> {
            backgroundResId = R.drawable.bg_cardview_danger
            foregroundColorId = R.color.cardview_danger_foreground
        }

        CardStyle.WARNING -> {
            backgroundResId = R.drawable.bg_cardview_warning
            foregroundColorId = R.color.cardview_warning_foreground
        }

        CardStyle.INFO -> {
            backgroundResId = R.drawable.bg_cardview_info
            foregroundColorId = R.color.cardview_info_foreground
        }

        CardStyle.SUCCESS -> {
            backgroundResId = R.drawable.bg_cardview_success
            foregroundColorId = R.color.cardview_success_foreground
        }
    }

    // The color is resolved once and reused for all text views; with an empty list only the
    // background changes.
    val foregroundColor = view.context.getColor(foregroundColorId)

    view.setBackgroundResource(backgroundResId)
    textViews.forEach { textView -> textView.setTextColor(foregroundColor) }
}
