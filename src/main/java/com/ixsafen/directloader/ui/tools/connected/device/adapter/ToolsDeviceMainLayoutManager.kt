/*
 * Grid layout in which dashboard Button items take one span each and every other row spans the
 * full width. It reads items from the attached ToolsDeviceMainAdapter through a weak reference
 * that is refreshed whenever the adapter changes.
 */
package com.ixsafen.directloader.ui.tools.connected.device.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapter
import java.lang.ref.WeakReference

class ToolsDeviceMainLayoutManager(context: Context, private val defaultSpanCount: Int) : GridLayoutManager(context, defaultSpanCount) {
    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // If no matching adapter is attached, every row gets full width.
                val adapter = weakAdapter.get() ?: return defaultSpanCount

                // With defaultSpanCount 3, three Buttons share one row, while a ModuleInfo row
                // takes all 3 spans.
                return when {
                    (position >= adapter.itemCount) -> defaultSpanCount
                    (adapter.items[position] is BaseDashboardAdapter.AdapterItem.Button) -> 1
                    else -> defaultSpanCount
                }
            }
        }
    }

    /**
     * Declared after init but read only later, when spans are requested. Being weak, it does not
     * keep the adapter alive.
     */
    private var weakAdapter: WeakReference<ToolsDeviceMainAdapter?> = WeakReference(null)

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)

        // Any other adapter type clears the reference, so spans fall back to full width.
        weakAdapter = if (newAdapter is ToolsDeviceMainAdapter) {
            WeakReference(newAdapter)
        } else {
            WeakReference(null)
        }
    }
}
