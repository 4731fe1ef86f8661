/*
 * Lays out the digital device dashboard as a grid. Section headers and the module info, warning
 * and vehicle info rows span the full width, and any other item takes one column. The span lookup
 * reads item types from the adapter recorded in onAdapterChanged, which is held only weakly.
 */
package com.ixsafen.directloader.ui.flashing.adapter.digitaldevicemain

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapter

import java.lang.ref.WeakReference

class FlashingDigitalDeviceMainLayoutManager(
    context: Context,
    private val defaultSpanCount: Int,
) : GridLayoutManager(context, defaultSpanCount) {

    private var weakAdapter = WeakReference<FlashingDigitalDeviceMainAdapter?>(null)

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Without a matching adapter, or for an out-of-range position, the row gets full
                // width. For example, with defaultSpanCount 3, headers use 3 spans while other
                // items sit three to a row.
                val adapter = weakAdapter.get() ?: return defaultSpanCount
                if (position < 0 || position >= adapter.itemCount) return defaultSpanCount

                return when (adapter.items[position]) {
                    is BaseDashboardAdapter.AdapterItem.Section -> defaultSpanCount
                    is FlashingDigitalDeviceMainAdapter.AdapterItem.ModuleInfo -> defaultSpanCount
                    is FlashingDigitalDeviceMainAdapter.AdapterItem.Warning -> defaultSpanCount
                    is FlashingDigitalDeviceMainAdapter.AdapterItem.VehicleInfo -> defaultSpanCount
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
        if (newAdapter is FlashingDigitalDeviceMainAdapter) {
            weakAdapter = WeakReference(newAdapter)
        } else {
            weakAdapter = WeakReference(null)
        }
    }
}
