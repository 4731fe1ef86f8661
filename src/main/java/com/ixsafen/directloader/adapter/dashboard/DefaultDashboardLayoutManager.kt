/*
 * Grid layout manager that gives section and note rows the whole row width and gives every other
 * dashboard item one column. It records the attached adapter in onAdapterChanged, and the span
 * lookup reads that adapter's items list. The reference is weak, so the manager does not keep the
 * adapter reachable.
 */
package com.ixsafen.directloader.adapter.dashboard

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapter.AdapterItem

import java.lang.ref.WeakReference

class DefaultDashboardLayoutManager(
    context: Context,
    private val defaultSpanCount: Int,
) : GridLayoutManager(context, defaultSpanCount) {

    private var weakAdapter: WeakReference<DefaultDashboardAdapter?> = WeakReference(null)

    init {
        spanSizeLookup = object : SpanSizeLookup() {

            // With no matching adapter, or with a position at or past itemCount, the full width is
            // returned. For example, with 2 spans a Section takes 2 and any other item takes 1.
            override fun getSpanSize(position: Int): Int = with(weakAdapter) {
                when (val item = get()) {
                    null -> defaultSpanCount

                    else -> if (position >= item.itemCount) {
                        defaultSpanCount
                    } else with(item.items[position]) {
                        when (this) {
                            is AdapterItem.Section,
                            is AdapterItem.Note
                            -> defaultSpanCount

                            else -> 1
                        }
                    }
                }
            }
        }
    }

    override fun onAdapterChanged(
        oldAdapter: RecyclerView.Adapter<*>?,
        newAdapter: RecyclerView.Adapter<*>?,
    ) {
        super.onAdapterChanged(oldAdapter, newAdapter)

        weakAdapter = if (newAdapter is DefaultDashboardAdapter) {
            WeakReference(newAdapter)
        } else {
            WeakReference(null)
        }
    }
}
