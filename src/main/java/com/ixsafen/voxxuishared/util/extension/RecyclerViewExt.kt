/*
 * Detaches a RecyclerView's adapter, layout manager and decorations, or adds a spacing decoration
 * sized from the shared default spacing dimension.
 */
package com.ixsafen.voxxuishared.util.extension

import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.voxxuishared.R
import com.ixsafen.voxxuishared.util.DefaultHorizontalSpacingItemDecoration
import com.ixsafen.voxxuishared.util.DefaultSpacingItemDecoration

fun RecyclerView.dispose() {
    adapter = null
    layoutManager = null
    // Always removes index 0, because each removal shifts the rest down, until the count reaches
    // zero.
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}

fun RecyclerView.configureDefaultSpacingItemDecoration() {
    val defaultSpacing = resources.getDimensionPixelSize(R.dimen.default_recyclerview_spacing)
    addItemDecoration(DefaultSpacingItemDecoration(defaultSpacing))
}

fun RecyclerView.configureDefaultHorizontalSpacingItemDecoration() {
    val defaultSpacing = resources.getDimensionPixelSize(R.dimen.default_recyclerview_spacing)
    addItemDecoration(DefaultHorizontalSpacingItemDecoration(defaultSpacing))
}
