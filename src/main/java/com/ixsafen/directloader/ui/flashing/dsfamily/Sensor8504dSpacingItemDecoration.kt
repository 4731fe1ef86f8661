package com.ixsafen.directloader.ui.flashing.dsfamily

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixsafen.directloader.adapter.sensor8504d.Sensor8504dAdapter
import com.ixsafen.voxxuishared.R

/**
 * Gives button items spacing on all four sides. Every other item gets only side spacing, so
 * consecutive non-button rows touch vertically.
 */
internal class Sensor8504dSpacingItemDecoration(
    context: Context,
    private val adapter: Sensor8504dAdapter,
    private val spacing: Int = context.resources.getDimensionPixelSize(R.dimen.default_spacing_item_separator_height)
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // The position is used directly as an index into the adapter items, so a view with no
        // adapter position, reported as -1, is given only side spacing instead.
        if (itemPosition != RecyclerView.NO_POSITION &&
            adapter.items[itemPosition] is Sensor8504dAdapter.AdapterItem.Button
        ) {
            outRect.right = spacing
            outRect.left = spacing
            outRect.bottom = spacing
            outRect.top = spacing
        } else {
            outRect.right = spacing
            outRect.left = spacing
            outRect.bottom = 0
            outRect.top = 0
        }
    }
}
