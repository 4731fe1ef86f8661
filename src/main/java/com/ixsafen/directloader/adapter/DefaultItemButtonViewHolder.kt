/*
 * Button row holder for the NVFS explorer list. bind stores the Button item and sets its label. A
 * click reports whichever item is bound at click time to the registered OnItemButtonClickListener.
 * Clicks before the first bind are ignored.
 */
package com.ixsafen.directloader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.databinding.ItemDefaultButtonBinding
import com.ixsafen.directloader.ui.tools.connected.nvfsexplorer.adapter.NvfsExplorerAdapter.AdapterItem
import com.ixsafen.directloader.ui.tools.connected.nvfsexplorer.adapter.NvfsExplorerAdapter.OnItemButtonClickListener
import java.lang.ref.WeakReference

class DefaultItemButtonViewHolder(
    parent: ViewGroup,
    val viewBinding: ItemDefaultButtonBinding = ItemDefaultButtonBinding.inflate(
        LayoutInflater.from(
            parent.context,
        ), parent, false
    ),
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Null until the first bind, then replaced on every rebind, so a recycled holder reports its
     * new item.
     */
    private var currentItem: AdapterItem.Button? = null

    private var _onButtonClickListener: OnItemButtonClickListener? = null

    /**
     * Passing null leaves the click handler in place, but clicks then do nothing; each call
     * replaces the previous listener.
     */
    fun setOnItemButtonClickListener(onButtonClickListener: OnItemButtonClickListener?) {
        _onButtonClickListener = onButtonClickListener
        // Weak reference so the click listener does not keep the holder alive
        val weakReference = WeakReference(this)
        viewBinding.actionButton.setOnClickListener {
            val holder = weakReference.get() ?: return@setOnClickListener
            // The item is read when the click happens, not when the listener was registered.
            val currentItem = holder.currentItem ?: return@setOnClickListener
            holder._onButtonClickListener?.onClick(currentItem)
        }
    }

    fun bind(item: AdapterItem.Button) {
        currentItem = item
        viewBinding.actionButton.setText(item.text)
    }

}
