/*
 * Returns this color int with its alpha replaced by a 0–1 float, keeping RGB.
 */
package com.ixsafen.voxxuishared.util.extension

import android.graphics.Color

fun Int.withAlpha(alpha: Float): Int {
    val source = Color.valueOf(this)
    return Color.argb(
        alpha,
        source.red(),
        source.green(),
        source.blue(),
    )
}
