/*
 * Grid layout manager in which Button rows of an attached ToolsDeviceAdvancedMainAdapter take one
 * span and every other row fills all defaultSpanCount spans. The span lookup reads rows through a
 * weak reference that onAdapterChanged replaces, so the manager keeps no strong link to the
 * adapter.
 */
package com.ixsafen.directloader.ui.tools.connected.deviceadvanced.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapter
import java.lang.ref.WeakReference

class ToolsDeviceAdvancedMainLayoutManager(context: Context, private val defaultSpanCount: Int) :
    GridLayoutManager(context, defaultSpanCount) {

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Before an adapter of this type is attached, or after it is replaced or
                // collected, every row gets the full width.
                val adapter = weakAdapter.get() ?: return defaultSpanCount

                // Positions past the current item count fall back to full width instead of
                // indexing past the list.
                if (position >= adapter.itemCount) {
                    return defaultSpanCount
                }

                // With defaultSpanCount 3, a run of buttons lays out three per line, while a
                // section header fills a line on its own.
                return when (adapter.items[position]) {
                    is BaseDashboardAdapter.AdapterItem.Button -> 1
                    else -> defaultSpanCount
                }
            }
        }
    }

    /**
     * This is declared after the init block but is only read when getSpanSize runs, which happens
     * after construction has finished.
     */
    private var weakAdapter = WeakReference<ToolsDeviceAdvancedMainAdapter>(null)

    override fun onAdapterChanged(
        oldAdapter: RecyclerView.Adapter<*>?,
        newAdapter: RecyclerView.Adapter<*>?
    ) {
        super.onAdapterChanged(oldAdapter, newAdapter)

        // Any other adapter type clears the reference, which makes the lookup fall back to full
        // width.
        weakAdapter = if (newAdapter is ToolsDeviceAdvancedMainAdapter) {
            WeakReference(newAdapter)
        } else {
            WeakReference(null)
        }
    }
}
