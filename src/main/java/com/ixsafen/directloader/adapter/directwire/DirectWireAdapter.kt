/*
 * Drives a RecyclerView list of wire cards, with or without an image, plus plain title and note
 * rows. Callers pass a complete list to submitList, which stores it and lets DiffUtil work out the
 * row updates. getItemViewType maps each item class to a ViewType code, onCreateViewHolder turns
 * that code back into a holder, and onBindViewHolder casts the item at that position to what the
 * holder needs. Card clicks go to whatever listeners the adapter holds at click time, and the
 * comparator set by setOnAdapterItemEqualComparator decides whether a card's content changed.
 */
package com.ixsafen.directloader.adapter.directwire

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.adapter.directwire.DirectWireAdapter.AdapterItem.DirectWireItem
import com.ixsafen.directloader.adapter.directwire.DirectWireAdapter.AdapterItem.DirectWireItem.DirectWireCard
import com.ixsafen.directloader.adapter.directwire.DirectWireAdapter.AdapterItem.DirectWireItem.DirectWireCardImage
import com.ixsafen.directloader.adapter.directwire.DirectWireAdapter.AdapterItem.Title
import com.ixsafen.directloader.adapter.itemselection.DefaultItemSelectionInfoViewHolder
import com.ixsafen.directloader.adapter.itemselection.DefaultItemSelectionTitleViewHolder
import com.ixsafen.directloaderrepository.model.WireInfoModel
import java.lang.ref.WeakReference

class DirectWireAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the card item of the clicked row; only holders extending BaseDirectWireViewHolder
     * report it.
     */
    fun interface OnAdapterSelectionItemClickListener {
        fun onClick(item: AdapterItem.DirectWireItem)
    }

    /**
     * Only DirectWireCardImageViewHolder rows report image clicks.
     */
    fun interface OnAdapterSelectionImageClickListener {
        fun onImageClick(item: AdapterItem.DirectWireItem)
    }

    /**
     * Codes are not contiguous, since 2 is unused; from() looks entries up by value rather than by
     * ordinal, so the gap does no harm.
     */
    enum class ViewType(val viewType: Int) {
        DIRECT_WIRE_CARD(0),
        DIRECT_WIRE_CARD_IMAGE(1),
        DEFAULT_TITLE(3),
        DEFAULT_INFO(4);

        companion object {
            /**
             * Throws NoSuchElementException for a code that no entry carries.
             */
            fun from(value: Int): ViewType =
                ViewType.values().first { it.viewType == value }
        }
    }

    /**
     * Used only for content equality during diffing; whether two rows are the same item is settled
     * by class alone in submitList.
     */
    fun interface OnAdapterSelectionItemEqualComparator {
        fun equals(lhi: AdapterItem.DirectWireItem, rhi: AdapterItem.DirectWireItem): Boolean
    }

    sealed class AdapterItem {

        /**
         * A plain class that does not override equals, so == between two instances is a reference
         * check.
         */
        sealed class DirectWireItem(
            val wireModel: WireInfoModel,
            val title: String,
            val isSelected: Boolean,
            val imageUrl: String? = null,
            var isExpanded: Boolean = false
        ) : AdapterItem() {
            class DirectWireCard(
                wireModel: WireInfoModel,
                title: String,
                isSelected: Boolean
            ) : DirectWireItem(wireModel, title, isSelected)

            class DirectWireCardImage(
                wireModel: WireInfoModel,
                title: String,
                isSelected: Boolean,
                imageUrl: String?
            ) : DirectWireItem(wireModel, title, isSelected, imageUrl)
        }

        sealed class Title : AdapterItem() {
            class Default(val title: String) : Title()
        }

        sealed class Note : AdapterItem() {
            class Default(val text: String) : Title()
        }
    }

    private var items: List<AdapterItem> = listOf()
    /**
     * The default compares references, so every freshly built card counts as changed on submitList
     * and its row is rebound, unless a field-aware comparator is set.
     */
    private var onAdapterItemEqualComparator: OnAdapterSelectionItemEqualComparator =
        OnAdapterSelectionItemEqualComparator { lhi, rhi -> lhi == rhi }

    private var onItemClickListener: OnAdapterSelectionItemClickListener? = null
    private var onImageClickListener: OnAdapterSelectionImageClickListener? = null

    /**
     * Must agree with the casts in onBindViewHolder; for example, a Title.Default at position 0
     * yields code 3, which creates DefaultItemSelectionTitleViewHolder, whose bind then casts
     * position 0 back to Title.Default.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is DirectWireCardImage -> ViewType.DIRECT_WIRE_CARD_IMAGE
        is DirectWireCard -> ViewType.DIRECT_WIRE_CARD
        is Title.Default -> ViewType.DEFAULT_TITLE
        is AdapterItem.Note.Default -> ViewType.DEFAULT_INFO
    }.viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (ViewType.from(viewType)) {
            ViewType.DIRECT_WIRE_CARD -> DirectWireCardViewHolder(parent)
            ViewType.DIRECT_WIRE_CARD_IMAGE -> DirectWireCardImageViewHolder(parent)
            ViewType.DEFAULT_TITLE -> DefaultItemSelectionTitleViewHolder(parent)
            ViewType.DEFAULT_INFO -> DefaultItemSelectionInfoViewHolder(parent)
        }

        // The listener lambdas keep only a weak reference to the adapter, so a holder that
        // outlives it does not keep it alive; once the adapter is collected, clicks are dropped.
        val weakHolder = WeakReference(this)
        if (holder is BaseDirectWireViewHolder) {
            holder.setOnItemClickListener { item ->
                val adapter = weakHolder.get() ?: return@setOnItemClickListener
                // The listener is read when the click happens, so one set after holders were
                // created still takes effect; a null listener means the click is ignored.
                adapter.onItemClickListener?.onClick(item)
            }
        }

        // Image holders also pass the check above, so they get both the item and the image
        // listener.
        if (holder is DirectWireCardImageViewHolder) {
            holder.setOnImageClickListener { item ->
                val adapter = weakHolder.get() ?: return@setOnImageClickListener
                adapter.onImageClickListener?.onImageClick(item)
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BaseDirectWireViewHolder -> {
                // The cast relies on getItemViewType having chosen this holder for this position;
                // a mismatch throws ClassCastException.
                holder.bind(getItem(position) as DirectWireItem)
            }

            is DefaultItemSelectionTitleViewHolder -> {
                holder.bind((getItem(position) as Title.Default).title)
            }

            is DefaultItemSelectionInfoViewHolder -> {
                holder.bind((getItem(position) as AdapterItem.Note.Default).text)
            }
        }
    }

    fun getItem(position: Int) = items[position]

    fun submitList(newItems: List<AdapterItem>) {
        val oldList = this.items
        // The new list is stored before dispatch, so getItemCount and getItem already reflect it
        // when the notifications arrive.
        this.items = newItems

        val callback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldList.size

            override fun getNewListSize(): Int = newItems.size

            // Only classes are compared, so any two items of the same class pair up; old [Title
            // "A", card X] against new [Title "B", card Y] gives change notifications at 0 and 1,
            // not removals and inserts.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldList[oldItemPosition]::class == newItems[newItemPosition]::class

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList[oldItemPosition]
                val newItem = newItems[newItemPosition]

                return if (oldItem is DirectWireItem && newItem is DirectWireItem) {
                    onAdapterItemEqualComparator.equals(oldItem, newItem)
                } else if (oldItem is Title.Default && newItem is Title.Default) {
                    oldItem.title == newItem.title
                } else if (oldItem is AdapterItem.Note.Default && newItem is AdapterItem.Note.Default) {
                    oldItem.text == newItem.text
                } else {
                    false
                }
            }
        }

        // Computes the diff synchronously on the calling thread, then sends the resulting insert,
        // remove, move and change notifications to this adapter.
        DiffUtil.calculateDiff(callback).dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    fun setOnItemClickListener(listener: OnAdapterSelectionItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnImageClickListener(listener: OnAdapterSelectionImageClickListener?) {
        onImageClickListener = listener
    }

    fun setOnAdapterItemEqualComparator(comparator: OnAdapterSelectionItemEqualComparator) {
        onAdapterItemEqualComparator = comparator
    }
}
