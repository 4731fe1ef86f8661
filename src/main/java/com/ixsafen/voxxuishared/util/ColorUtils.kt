/*
 * Formats a color resource as "#rrggbb" by dropping the alpha digits from its ARGB hex form.
 */
package com.ixsafen.voxxuishared.util

import android.content.Context

import androidx.annotation.ColorRes

/**
 * Object containing helper methods related to colors
 */
data object ColorUtils {
    private const val ALPHA_CHAR_COUNT = 2

    fun getColorAsHexString(context: Context, @ColorRes resId: Int): String {
        // For example 0xFF3366CC gives "ff3366cc", then "3366cc".
        val hexCode = Integer.toHexString(context.getColor(resId)).drop(ALPHA_CHAR_COUNT)
        return "#$hexCode"
    }
}
