/*
 * Lays dashboard rows out in a grid. Section headers and ModuleInfo rows span the full width, and
 * every other row takes one cell. The span lookup reads the item list of the adapter that
 * onAdapterChanged last recorded. Until a FlashingBitwriterMainAdapter is attached, every row gets
 * the full width.
 */
package com.ixsafen.directloader.ui.flashing.adapter.bitwritermain

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapter
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapterItem
import java.lang.ref.WeakReference

class FlashingBitwriterMainLayoutManager(context: Context, private val defaultSpanCount: Int) :
    GridLayoutManager(context, defaultSpanCount) {
    /**
     * Held weakly, so the layout manager does not keep a detached adapter alive.
     */
    private var weakAdapter = WeakReference<FlashingBitwriterMainAdapter>(null)

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val adapter =
                    weakAdapter.get() ?: return defaultSpanCount
                // An out-of-range position falls back to the full width instead of throwing on the
                // list access.
                if (position < 0 || position >= adapter.itemCount) return defaultSpanCount
                // With defaultSpanCount 3, a Section takes the whole row, while ordinary items sit
                // three to a row.
                return when (adapter.items[position]) {
                    is BaseDashboardAdapter.AdapterItem.Section,is FlashingBitwriterMainAdapter.AdapterItem.ModuleInfo -> defaultSpanCount
                    else -> 1
                }
            }
        }
    }

    override fun onAdapterChanged(
        oldAdapter: RecyclerView.Adapter<*>?,
        newAdapter: RecyclerView.Adapter<*>?
    ) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        // Any other adapter type clears the reference, so spans fall back to the full width.
        weakAdapter = if (newAdapter is FlashingBitwriterMainAdapter) {
            WeakReference(newAdapter)
        } else {
            WeakReference(null)
        }
    }
}
