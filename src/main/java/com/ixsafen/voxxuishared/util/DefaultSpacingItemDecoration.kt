package com.ixsafen.voxxuishared.util

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixsafen.voxxuishared.R

/**
 * Puts [spacing] between neighbouring items of a list or grid: every item gets half of it on each
 * side, so two items are a full [spacing] apart and the outer edges get half.
 */
class DefaultSpacingItemDecoration(
    val spacing: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Uses the default RecyclerView spacing of the shared resources.
     */
    constructor(context: Context) : this(
        context.resources.getDimensionPixelSize(R.dimen.default_recyclerview_spacing)
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Spacing 10 gives 5 on every side, so neighbours are 10 apart and the outer edges get 5;
        // an odd value loses a pixel.
        outRect.left = spacing / 2
        outRect.right = spacing / 2
        // Top and bottom also get halves, so grid rows are spaced like columns.
        outRect.top = spacing / 2
        outRect.bottom = spacing / 2
    }
}
