package com.ixsafen.voxxuishared.util

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    val layoutManager: GridLayoutManager,
    val spacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val layoutPosition = parent.getChildLayoutPosition(view)

        // Span size is looked up by adapter position, span index by layout position.
        val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)
        val spanIndex =
            layoutManager.spanSizeLookup.getSpanIndex(layoutPosition, layoutManager.spanCount)

        // The last column starts at the span count minus the item's span size; an item at span
        // index 0 (first column, or a full-width item) takes the first branch.
        when (spanIndex) {
            0 -> {
                outRect.left = spacing
                outRect.right = spacing / 2
            }
            layoutManager.spanCount - spanSize -> {
                outRect.right = spacing
                outRect.left = spacing / 2
            }
            else -> {
                outRect.left = spacing / 2
                outRect.right = spacing / 2
            }
        }

        // Half spacing above and below gives a full spacing between rows, half at the outer edges.
        outRect.top = spacing / 2
        outRect.bottom = spacing / 2
    }
}
