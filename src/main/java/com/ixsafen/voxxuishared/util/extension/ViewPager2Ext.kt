/*
 * Clears the pager's adapter and removes all its item decorations.
 */
package com.ixsafen.voxxuishared.util.extension

import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.dispose() {
    adapter = null
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}
