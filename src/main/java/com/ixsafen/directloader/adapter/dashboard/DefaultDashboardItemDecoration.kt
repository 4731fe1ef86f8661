/*
 * Adds pixel spacing around dashboard list items. Both sides get the full spacing, while vertical
 * gaps are split in halves so that two neighbouring items add up to one full gap.
 */
package com.ixsafen.directloader.adapter.dashboard

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixsafen.voxxuishared.R

class DefaultDashboardItemDecoration(
    val spacing: Int,
) : RecyclerView.ItemDecoration() {

    constructor(context: Context) : this(
        spacing = context.resources
            .getDimensionPixelSize(R.dimen.default_spacing_item_separator_height),
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        outRect.right = spacing
        outRect.left = spacing

        // Branches are tested in order, so a single-item list takes the first branch. For spacing
        // 16, the last item gets top 8 and its bottom is left untouched.
        when (parent.getChildAdapterPosition(view)) {
            0 -> {
                outRect.top = spacing
                outRect.bottom = spacing / 2
            }

            (parent.adapter?.itemCount ?: 0) - 1 -> outRect.top = spacing / 2
            else -> {
                outRect.top = spacing / 2
                outRect.bottom = spacing / 2
            }
        }
    }
}
