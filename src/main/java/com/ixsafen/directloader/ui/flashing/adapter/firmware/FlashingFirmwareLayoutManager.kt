/*
 * Lays out the firmware list as a grid in which Title entries fill a whole row of
 * calculatedMaxSpanCount columns and every other entry takes one column. The span lookup reads the
 * attached adapter's currentList through a weak reference. onAdapterChanged refreshes that
 * reference each time RecyclerView swaps adapters, so lookups made before a
 * FlashingFirmwareAdapter is attached fall back to one span.
 */
package com.ixsafen.directloader.ui.flashing.adapter.firmware

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class FlashingFirmwareLayoutManager(
    context: Context, private val calculatedMaxSpanCount: Int
) : GridLayoutManager(context, calculatedMaxSpanCount) {

    private var weakAdapter = WeakReference<FlashingFirmwareAdapter?>(null)

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val adapter = weakAdapter.get() ?: return DEFAULT_SPAN_COUNT

                // An out-of-range position, for example 5 when itemCount is 5, gets one span
                // instead of indexing past the end of currentList.
                return if (position >= 0 && position < adapter.itemCount) {
                    val item = adapter.currentList[position]

                    when (item) {
                        is FlashingFirmwareAdapter.AdapterItem.Title -> calculatedMaxSpanCount
                        else -> DEFAULT_SPAN_COUNT
                    }
                } else {
                    DEFAULT_SPAN_COUNT
                }
            }
        }
    }

    override fun onAdapterChanged(
        oldAdapter: RecyclerView.Adapter<*>?,
        newAdapter: RecyclerView.Adapter<*>?
    ) {
        super.onAdapterChanged(oldAdapter, newAdapter)

        weakAdapter = if (newAdapter is FlashingFirmwareAdapter) {
            WeakReference(newAdapter)
        } else {
            WeakReference(null)
        }
    }

    companion object {
        const val DEFAULT_SPAN_COUNT = 1
    }
}
