/*
 * Sets up a grid in which section headers, vehicle info rows and notes fill the whole width, while
 * every other row takes a single column. With defaultSpanCount 3, for example, a header spans all
 * three columns and the items below it sit three to a row. The span lookup reads item types from
 * the attached DirectWireMainAdapter. It reaches that adapter through a weak reference that
 * onAdapterChanged replaces.
 */
package com.ixsafen.directloader.ui.flashing.adapter.directwiremain

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapter
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapterItem
import java.lang.ref.WeakReference

/**
 * Layout manager which sets the desired number of columns
 * for a specific [BaseDashboardAdapter.AdapterItem] when flashing
 * */
class DirectWireMainLayoutManager(
    context: Context,
    private val defaultSpanCount: Int
) : GridLayoutManager(context, defaultSpanCount) {
    /**
     * Because the reference is weak, the layout manager does not keep the adapter alive. It stays
     * empty until a DirectWireMainAdapter is attached.
     */
    private var weakAdapter: WeakReference<DirectWireMainAdapter> = WeakReference(null)

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With no adapter reachable, every row takes the full width.
                val adapter = weakAdapter.get() ?: return defaultSpanCount
                return if (position in 0 until adapter.itemCount) {
                    val item = adapter.items[position]
                    when (item) {
                        is BaseDashboardAdapter.AdapterItem.Section,
                        is DirectWireMainAdapter.AdapterItem.VehicleInfo,
                        is BaseDashboardAdapter.AdapterItem.Note -> defaultSpanCount
                        else -> 1
                    }
                } else {
                    // Positions outside the adapter's range also get the full width, instead of
                    // causing an out-of-bounds read.
                    defaultSpanCount
                }
            }
        }
    }

    override fun onAdapterChanged(
        oldAdapter: RecyclerView.Adapter<*>?,
        newAdapter: RecyclerView.Adapter<*>?
    ) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        // An adapter of any other type clears the reference, so every row falls back to the full
        // width.
        weakAdapter = if (newAdapter is DirectWireMainAdapter) {
            WeakReference(newAdapter)
        } else {
            WeakReference(null)
        }
    }
}
