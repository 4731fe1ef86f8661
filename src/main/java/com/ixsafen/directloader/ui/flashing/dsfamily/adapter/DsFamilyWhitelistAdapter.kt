/*
 * Shows whitelist trusted devices in a RecyclerView and works out list changes on a single
 * background thread set up in the AsyncDifferConfig. The adapter keeps two optional click
 * listeners and wires every view holder it creates to them. The holder lambdas read the adapter's
 * fields at click time, so a listener set or replaced later still reaches existing rows. Binding
 * casts each item to DefaultItem, the only subtype declared in AdapterItem.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.ui.flashing.dsfamily.adapter.DsFamilyWhitelistAdapter.AdapterItem.DefaultItem
import com.ixsafen.voxxblesdk.digital.model.ds4.whitelist.WhitelistTrustedDevice
import java.util.concurrent.Executors

/**
 * An adapter used in a recycler to display a DS family whitelist
 */
internal class DsFamilyWhitelistAdapter :
    ListAdapter<DsFamilyWhitelistAdapter.AdapterItem, RecyclerView.ViewHolder>(
        AsyncDifferConfig.Builder(createDiffUtilItemCallback())
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build(),
    ) {
    /**
     * Read at every delete click rather than captured when a holder is created, so it may be
     * changed at any time; while it is null, clicks do nothing.
     */
    private var _onDeleteItemClickListener: OnItemClickListener? = null

    private var _onEditNameItemClickListener: OnItemClickListener? = null

    fun interface OnItemClickListener {
        fun onClick(item: AdapterItem.DefaultItem)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return DsFamilyWhitelistViewHolder(parent)
            .apply {
                setOnDeleteItemClickListener {
                    // The lambda reads the field when a click happens instead of passing the
                    // current listener to the holder, which keeps holders in step with later calls
                    // to the setters below.
                    _onDeleteItemClickListener?.onClick(it)
                }
                setOnEditNameItemClickListener {
                    _onEditNameItemClickListener?.onClick(it)
                }
            }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Holders of any other type are left unbound; the cast to DefaultItem matches the only
        // subtype declared in AdapterItem.
        when (holder) {
            is DsFamilyWhitelistViewHolder -> {
                val item = getItem(position) as DefaultItem
                holder.bind(item)
            }
        }
    }

    fun setOnEditNameItemClickListener(onEditNameItemClickListener: OnItemClickListener?) {
        _onEditNameItemClickListener = onEditNameItemClickListener
    }

    fun setOnDeleteItemClickListener(onDeleteItemClickListener: OnItemClickListener?) {
        _onDeleteItemClickListener = onDeleteItemClickListener
    }

    /**
     * Sealed, so the branches and casts in this file have DefaultItem as their case.
     */
    sealed class AdapterItem {
        internal class DefaultItem(
            val trustedDevice: WhitelistTrustedDevice,
        ) : AdapterItem()
    }

    companion object {
        fun createDiffUtilItemCallback(): DiffUtil.ItemCallback<AdapterItem> {
            return object : DiffUtil.ItemCallback<AdapterItem>() {
                // Items only need to belong to the same class to be treated as the same item
                override fun areItemsTheSame(
                    oldItem: AdapterItem,
                    newItem: AdapterItem,
                ) = oldItem::class.java == newItem::class.java

                override fun areContentsTheSame(
                    oldItem: AdapterItem,
                    newItem: AdapterItem,
                ) = if (oldItem is DefaultItem && newItem is DefaultItem) {
                    // Only the index and the name decide whether a row is rebound; e.g. a device
                    // renamed at the same index differs in contents, so its row is redrawn, while
                    // changes to other fields of the trusted device are not compared.
                    oldItem.trustedDevice.index == newItem.trustedDevice.index &&
                        oldItem.trustedDevice.name == newItem.trustedDevice.name
                } else {
                    // Else if other type of item, only need to check if old and new item belong to same class
                    oldItem::class.java == newItem::class.java
                }
            }
        }
    }
}
