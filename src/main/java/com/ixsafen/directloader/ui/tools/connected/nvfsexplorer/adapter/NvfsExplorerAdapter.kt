/*
 * Shows a mixed list of NVFS variables and buttons in one RecyclerView. Each AdapterItem subtype
 * maps to a ViewType integer, which selects the view holder to build and the cast used when
 * binding. List diffs run on a dedicated single background thread through AsyncDifferConfig. Click
 * and long-click listeners live in adapter fields, and holders reach them through forwarding
 * lambdas, so a listener set or replaced after holders exist still receives events.
 */
package com.ixsafen.directloader.ui.tools.connected.nvfsexplorer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.adapter.DefaultItemButtonViewHolder
import com.ixsafen.directloader.ui.tools.connected.nvfsexplorer.adapter.NvfsExplorerAdapter.AdapterItem
import com.ixsafen.voxxbyteutils.ext.printableString
import java.util.concurrent.Executors

/**
 * A single-thread executor computes the diffs one at a time and off the main thread.
 */
class NvfsExplorerAdapter : ListAdapter<AdapterItem, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder<AdapterItem>(
        createDiffUtilItemCallback()
    )
        .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
        .build()
) {

    fun interface OnNvfsVariableItemClickListener {
        fun onClick(item: AdapterItem.NvfsVariable)
    }

    fun interface OnNvfsVariableItemLongClickListener {
        fun onLongClick(item: AdapterItem.NvfsVariable)
    }

    fun interface OnItemButtonClickListener {
        fun onClick(item: AdapterItem.Button)
    }

    private var _onNvfsVariableItemClickListener: OnNvfsVariableItemClickListener? = null
    private var _onNvfsVariableItemLongClickListener: OnNvfsVariableItemLongClickListener? = null
    private var _onButtonClickListener: OnItemButtonClickListener? = null


    sealed class AdapterItem {
        class NvfsVariable(
            val variableName: String,
            val data: ByteArray,
        ) : AdapterItem() {
            /**
             * The printable text is computed once, when the item is constructed, and is not
             * recomputed on each bind.
             */
            val dataString = data.printableString()

        }

        class Button(val text: String) : AdapterItem()
    }

    private enum class ViewType(val viewType: Int) {
        NVFS_VARIABLE(0),
        BUTTON(1),
        ;

        companion object {
            fun from(type: Int): ViewType {
                // An integer that matches no entry makes first throw NoSuchElementException, so
                // only values produced by getItemViewType are valid here.
                return entries.first {
                    it.viewType == type
                }
            }
        }
    }

    companion object {
        fun createDiffUtilItemCallback(): DiffUtil.ItemCallback<AdapterItem> {
            return object : DiffUtil.ItemCallback<AdapterItem>() {
                /**
                 * Identity is decided by class alone, so any two variables, or any two buttons,
                 * count as the same item. Their differences are then settled by
                 * areContentsTheSame.
                 */
                override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
                    return (oldItem::class == newItem::class)
                }

                override fun areContentsTheSame(
                    oldItem: AdapterItem,
                    newItem: AdapterItem
                ): Boolean {
                    // Checking the class first makes the casts below safe. For example, an old
                    // NvfsVariable paired with a new Button returns false here, before any cast
                    // runs.
                    if (oldItem::class != newItem::class) return false

                    return when (oldItem) {
                        is AdapterItem.NvfsVariable -> {
                            // NvfsVariable is not a data class, and ByteArray equality compares
                            // references, so the fields are compared by hand, with contentEquals
                            // for the bytes.
                            val castedNewItem = newItem as AdapterItem.NvfsVariable

                            oldItem.variableName == castedNewItem.variableName
                                    && oldItem.data.contentEquals(castedNewItem.data)
                        }

                        is AdapterItem.Button -> {
                            val castedNewItem = newItem as AdapterItem.Button

                            oldItem.text == castedNewItem.text
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewTypeEnum = ViewType.from(viewType)
        return when (viewTypeEnum) {
            ViewType.NVFS_VARIABLE ->
                NvfsExplorerEntryViewHolder(parent).apply {
                    // The lambda reads the adapter field at click time and does not capture the
                    // listener at creation. A null field makes the click a no-op.
                    setOnNvfsVariableItemClickListener { variable ->
                        _onNvfsVariableItemClickListener?.onClick(variable)
                    }

                    setOnNvfsVariableItemLongClickListener { variable ->
                        _onNvfsVariableItemLongClickListener?.onLongClick(variable)
                    }
                }


            ViewType.BUTTON ->
                DefaultItemButtonViewHolder(parent).apply {
                    setOnItemButtonClickListener {
                        _onButtonClickListener?.onClick(it)
                    }
                }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NvfsExplorerEntryViewHolder -> {
                // The cast holds because getItemViewType pairs NvfsVariable with NVFS_VARIABLE,
                // and onCreateViewHolder builds this holder type only for that view type.
                holder.bind(getItem(position) as AdapterItem.NvfsVariable)
            }

            is DefaultItemButtonViewHolder -> {
                holder.bind(getItem(position) as AdapterItem.Button)
            }
        }
    }

    /**
     * These integers are the only values ViewType.from accepts, so a new AdapterItem subtype needs
     * a matching enum entry.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AdapterItem.NvfsVariable -> ViewType.NVFS_VARIABLE.viewType
            is AdapterItem.Button -> ViewType.BUTTON.viewType
        }
    }

    /**
     * Passing null clears the listener, and later clicks are then ignored.
     */
    fun setOnNvfsVariableItemClickListener(listener: OnNvfsVariableItemClickListener?) {
        this._onNvfsVariableItemClickListener = listener
    }

    fun setOnNvfsVariableItemLongClickListener(listener: OnNvfsVariableItemLongClickListener?) {
        this._onNvfsVariableItemLongClickListener = listener
    }

    fun setOnItemButtonClickListener(listener: OnItemButtonClickListener?) {
        this._onButtonClickListener = listener
    }
}
