package com.ixsafen.voxxuishared.util

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spacing] between neighbouring items of a horizontal list: every item gets half of it on
 * its left and right, so two items are a full [spacing] apart. Nothing is added above or below.
 */
class DefaultHorizontalSpacingItemDecoration(
    val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Integer halves: spacing 9 gives 4 per side, so neighbours end up 8 apart.
        outRect.left = spacing / 2
        outRect.right = spacing / 2
    }
}
