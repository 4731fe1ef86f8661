/*
 * Shows one news entry in a recycler list row by writing the short-form start date and the
 * headline into an inflated item layout, and reports row taps back through an adapter listener.
 * The holder keeps the last item passed to bind, so a tap always reports the item the row
 * currently shows. The click lambda reaches the holder only through a weak reference.
 */
package com.ixsafen.directloader.ui.news.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.databinding.ItemDefaultNewsBinding
import com.ixsafen.voxxcore.util.extension.toDate
import com.ixsafen.voxxuishared.util.extension.setWeakOnClickListener
import java.text.DateFormat

class DefaultNewsViewHolder(
    parent: ViewGroup, private val viewBinding: ItemDefaultNewsBinding = ItemDefaultNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(viewBinding.root) {
    private var onAdapterItemClickListener: NewsAdapter.OnAdapterItemClickListener? = null

    fun setOnAdapterItemClickListener(listener: NewsAdapter.OnAdapterItemClickListener?) {
        this.onAdapterItemClickListener = listener
        // The lambda reads the holder through the weak reference, so a tap after the holder is
        // gone, or before any bind has set an item, does nothing.
        viewBinding.root.setWeakOnClickListener(this) { weak ->
            weak.get()?.let { holder ->
                holder.currentAdapterItem?.also { adapterItem ->
                    holder.onAdapterItemClickListener?.onClick(adapterItem)
                }
            }
        }
    }

    private var currentAdapterItem: NewsAdapter.AdapterItem.News? = null

    fun bind(adapterItem: NewsAdapter.AdapterItem.News) {
        currentAdapterItem = adapterItem
        with(viewBinding) {
            // The date uses the device locale's SHORT pattern, so its format depends on locale
            // settings rather than a fixed pattern.
            dateTextView.text = DateFormat.getDateInstance(DateFormat.SHORT).format(adapterItem.model.startDate.toDate())
            titleTextView.text = adapterItem.model.headline
        }

    }
}
