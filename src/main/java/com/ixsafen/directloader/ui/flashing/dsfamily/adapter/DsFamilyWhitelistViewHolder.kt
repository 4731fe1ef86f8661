/*
 * Holds one whitelist row: it shows a trusted device's display name and passes taps on its
 * edit-name and delete buttons to listeners, along with the item last given to bind. The click
 * handlers go through setWeakOnClickListener with a weak reference to the holder and read the
 * holder's fields at tap time. A tap before any bind, or after the holder has been released,
 * therefore does nothing.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.databinding.ItemDsFamilyWhitelistBinding
import com.ixsafen.voxxuishared.util.extension.setWeakOnClickListener

internal class DsFamilyWhitelistViewHolder(
    parent: ViewGroup,
    val viewBinding: ItemDsFamilyWhitelistBinding =
        ItemDsFamilyWhitelistBinding.inflate(LayoutInflater.from(parent.context), parent, false),
) : RecyclerView.ViewHolder(viewBinding.root) {
    private var _onDeleteItemClickListener: DsFamilyWhitelistAdapter.OnItemClickListener? = null
    private var _onEditNameItemClickListener: DsFamilyWhitelistAdapter.OnItemClickListener? = null

    /**
     * Replaced on every bind, so a recycled holder reports the item it shows now, not the one it
     * first showed.
     */
    private var currentItem: DsFamilyWhitelistAdapter.AdapterItem.DefaultItem? = null

    fun setOnEditNameItemClickListener(onItemClickListener: DsFamilyWhitelistAdapter.OnItemClickListener?) {
        _onEditNameItemClickListener = onItemClickListener
        // The handler reads the listener field on each tap, so calling this setter again just
        // swaps the listener in that field.
        viewBinding.editNameButton.setWeakOnClickListener(this) { weak ->
            val holder = weak.get() ?: return@setWeakOnClickListener
            val item = holder.currentItem ?: return@setWeakOnClickListener
            holder._onEditNameItemClickListener?.onClick(item)
        }
    }

    fun setOnDeleteItemClickListener(onItemClickListener: DsFamilyWhitelistAdapter.OnItemClickListener?) {
        _onDeleteItemClickListener = onItemClickListener
        viewBinding.deleteButton.setWeakOnClickListener(this) { weak ->
            val holder = weak.get() ?: return@setWeakOnClickListener
            val item = holder.currentItem ?: return@setWeakOnClickListener
            holder._onDeleteItemClickListener?.onClick(item)
        }
    }

    fun bind(item: DsFamilyWhitelistAdapter.AdapterItem.DefaultItem) {
        currentItem = item
        viewBinding.titleTextView.setText(item.trustedDevice.displayName)
    }
}
