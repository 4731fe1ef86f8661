package com.ixsafen.voxxuishared.util.extension

import android.view.View

/**
 * Use when a hidden view should give up its space in the layout.
 */
fun Boolean.viewVisibleOrGone(): Int {
    return if (this) View.VISIBLE else View.GONE
}

/**
 * The same, with the flag passed as an argument.
 */
@JvmName("viewVisibleOrGoneOf")
fun viewVisibleOrGone(isVisible: Boolean): Int = isVisible.viewVisibleOrGone()

/**
 * Use when a hidden view should keep its space in the layout.
 */
fun Boolean.viewVisibleOrInvisible(): Int {
    return if (this) View.VISIBLE else View.INVISIBLE
}
