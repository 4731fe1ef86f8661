/*
 * Grid layout manager whose span lookup reads the item type from the attached Sensor8504dAdapter.
 * Section, channel and temperature rows fill the whole row, and every other item takes one span.
 * The adapter is tracked weakly and refreshed in onAdapterChanged.
 */
package com.ixsafen.directloader.adapter.sensor8504d

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixsafen.directloader.adapter.sensor8504d.Sensor8504dAdapter.AdapterItem

import java.lang.ref.WeakReference

class Sensor8504dLayoutManager(context: Context, private val defaultSpanCount: Int) : GridLayoutManager(context, defaultSpanCount) {

    private var weakAdapter: WeakReference<Sensor8504dAdapter?> = WeakReference(null)

    init {
        // Sections, channels and temperature rows take the full width; other items take one span
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With no adapter of this type, or with a position outside 0 until itemCount, the
                // item gets the full width. For example, with defaultSpanCount 3, three one-span
                // items share a row.
                return weakAdapter.get()?.run {
                    if (position >= 0 && position < itemCount) {
                        when (items[position]) {
                            is AdapterItem.Section,
                            is AdapterItem.Channel,
                            is AdapterItem.Temperature -> defaultSpanCount
                            else -> 1
                        }
                    } else {
                        defaultSpanCount
                    }
                } ?: defaultSpanCount
            }
        }
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)

        // Any other adapter type stores null, which makes every item full width.
        weakAdapter = WeakReference(newAdapter as? Sensor8504dAdapter)
    }
}
