/*
 * Feeds a RecyclerView from an in-memory list of sealed AdapterItem values: selectable entries in
 * four layouts, plus plain title and info rows. getItemViewType maps each item class to a ViewType
 * number, onCreateViewHolder turns that number back into a holder, and onBindViewHolder casts the
 * item at the position to the type that holder expects. submitList swaps the list and lets
 * DiffUtil send the change notifications, using a replaceable comparator for selection items.
 * Clicks on enabled selection items are forwarded to the listener set through
 * setOnItemClickListener.
 */
package com.ixsafen.directloader.adapter.itemselection

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.voxxuishared.model.ImageSource
import java.lang.ref.WeakReference

class ItemSelectionAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only submitList replaces this, and always as a whole list. getItem and getItemCount read it,
     * so it must already hold the new list when notifications are dispatched.
     */
    private var _items = listOf<AdapterItem>()

    private var _onItemClickListener: OnAdapterSelectionItemClickListener? = null

    /**
     * The item classes below are not data classes, so == here is reference identity. A freshly
     * built item with the same title and selection therefore counts as changed and is rebound.
     * Callers can supply a comparator that compares fields instead.
     */
    private var _onAdapterItemEqualComparator: OnAdapterSelectionItemEqualComparator = OnAdapterSelectionItemEqualComparator { lhi, rhi -> lhi == rhi }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // With no item animator, the notifications from submitList update rows in place without
        // animating them.
        recyclerView.itemAnimator = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // RecyclerView passes the number that getItemViewType returned, so it names one of the six
        // holders.
        val viewHolder = when (ViewType.from(viewType)) {

            ViewType.INLINE_ITEM_SELECTION -> InlineItemSelectionViewHolder(parent = parent)
            ViewType.INLINE_ITEM_SELECTION_IMAGE -> InlineItemSelectionImageViewHolder(parent = parent)
            ViewType.SQUARE_ITEM_SELECTION -> SquareItemSelectionViewHolder(parent = parent)
            ViewType.SQUARE_ITEM_SELECTION_IMAGE -> SquareItemSelectionImageViewHolder(parent = parent)
            ViewType.DEFAULT_TITLE -> DefaultItemSelectionTitleViewHolder(parent = parent)
            ViewType.DEFAULT_INFO -> DefaultItemSelectionInfoViewHolder(parent = parent)
        }

        if (viewHolder is BaseItemSelectionViewHolder) {
            // Weak reference so the holder does not keep the adapter alive
            val weakRefAdapter = WeakReference(this)
            viewHolder.setOnItemClickListener {
                val adapter = weakRefAdapter.get() ?: return@setOnItemClickListener
                // Taps on disabled items stop here and never reach the listener.
                if (!it.isEnabled) return@setOnItemClickListener
                // The listener is read at click time, so one set after this holder was created is
                // still used.
                adapter._onItemClickListener?.onClick(it)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseItemSelectionViewHolder) {
            // Each cast relies on getItemViewType having chosen this holder type for the same
            // position. A mismatch throws ClassCastException.
            val item = getItem(position = position) as AdapterItem.SelectionItem<*>
            holder.bind(model = item)
        }
        else if (holder is DefaultItemSelectionTitleViewHolder) {
            val item = getItem(position = position) as AdapterItem.Title.Default
            holder.bind(text = item.title)
        }
        else if (holder is DefaultItemSelectionInfoViewHolder) {
            val item = getItem(position = position) as AdapterItem.Info.Default
            holder.bind(text = item.text)
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until getItemCount().
     */
    fun getItem(position: Int): AdapterItem {
        return _items[position]
    }

    fun submitList(newItems: List<AdapterItem>) {
        // Both lists are captured in locals, so the callback compares the old and new snapshots
        // even though _items already points at the new list.
        val oldItems = _items
        _items = newItems
        // The diff runs synchronously on the calling thread. dispatchUpdatesTo then issues insert,
        // remove, move and change calls on this adapter.
        DiffUtil
            .calculateDiff(
                object : DiffUtil.Callback() {
                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        // Items are matched only by their concrete class. For example, with old
                        // [Title, Inline] and new [Title, Inline] the rows pair up by class, and a
                        // different title text becomes a change notification rather than a remove
                        // plus insert.
                        return oldItems[oldItemPosition]::class == newItems[newItemPosition]::class
                    }

                    override fun getOldListSize(): Int {
                        return oldItems.size
                    }

                    override fun getNewListSize(): Int {
                        return newItems.size
                    }

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        val oldItem = oldItems[oldItemPosition]
                        val newItem = newItems[newItemPosition]

                        return when {
                            oldItem is AdapterItem.SelectionItem<*> && newItem is AdapterItem.SelectionItem<*> -> {
                                // This is reached only for two items of the same concrete
                                // selection class, because areItemsTheSame filtered by class
                                // first.
                                _onAdapterItemEqualComparator.equals(lhi = oldItem, rhi = newItem)
                            }
                            oldItem is AdapterItem.Title.Default && newItem is AdapterItem.Title.Default -> {
                                oldItem.title == newItem.title
                            }
                            oldItem is AdapterItem.Info.Default && newItem is AdapterItem.Info.Default -> {
                                oldItem.text == newItem.text
                            }
                            else -> {
                                false
                            }
                        }
                    }
                }
            )
            .dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return _items.size
    }

    /**
     * The number returned here is what onCreateViewHolder receives as viewType, so the two
     * mappings must stay in step.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position = position)

        return when (item) {
            is AdapterItem.SelectionItem.InlineItemSelection<*> -> ViewType.INLINE_ITEM_SELECTION.viewType
            is AdapterItem.SelectionItem.InlineItemSelectionImage<*> -> ViewType.INLINE_ITEM_SELECTION_IMAGE.viewType
            is AdapterItem.SelectionItem.SquareItemSelection<*> -> ViewType.SQUARE_ITEM_SELECTION.viewType
            is AdapterItem.SelectionItem.SquareItemSelectionImage<*> -> ViewType.SQUARE_ITEM_SELECTION_IMAGE.viewType
            is AdapterItem.Title.Default -> ViewType.DEFAULT_TITLE.viewType
            is AdapterItem.Info.Default -> ViewType.DEFAULT_INFO.viewType
        }
    }

    // region - Listener
    // ==============================================================================
    fun interface OnAdapterSelectionItemClickListener {
        /**
         * Called only for items whose isEnabled is true.
         */
        fun onClick(item: AdapterItem.SelectionItem<*>)
    }

    /**
     * Passing null stops click forwarding. Holders already created pick up the new value on their
     * next click.
     */
    fun setOnItemClickListener(listener: OnAdapterSelectionItemClickListener?) {
        _onItemClickListener = listener
    }

    fun interface OnAdapterSelectionItemEqualComparator {
        fun equals(lhi: AdapterItem.SelectionItem<*>, rhi: AdapterItem.SelectionItem<*>): Boolean
    }

    /**
     * Set this before submitList so the first diff uses it. A later change affects only later
     * submissions.
     */
    fun setOnAdapterItemEqualComparator(comparator: OnAdapterSelectionItemEqualComparator) {
        _onAdapterItemEqualComparator = comparator
    }
    // ==============================================================================
    // endregion

    sealed class AdapterItem {

        /**
         * isEnabled defaults to true. The two non-image subclasses fix imageSource to null, and
         * the two image subclasses require it.
         */
        sealed class SelectionItem<T>(
            val model: T,
            val title: String,
            val subTitle: String?,
            val isSelected: Boolean,
            val isEnabled: Boolean = true,
            val imageSource: ImageSource?
        ): AdapterItem() {

            class InlineItemSelection<T : Any>(
                model: T,
                title: String,
                subTitle: String? = null,
                isSelected: Boolean = false,
                isEnabled: Boolean = true
            ): SelectionItem<T>(
                model = model,
                title = title,
                subTitle = subTitle,
                isSelected = isSelected,
                isEnabled = isEnabled,
                imageSource = null
            )

            class InlineItemSelectionImage<T : Any>(
                model: T,
                title: String,
                subTitle: String? = null,
                isSelected: Boolean = false,
                isEnabled: Boolean = true,
                imageSource: ImageSource
            ): SelectionItem<T>(
                model = model,
                title = title,
                subTitle = subTitle,
                isSelected = isSelected,
                isEnabled = isEnabled,
                imageSource = imageSource
            )

            class SquareItemSelection<T : Any>(
                model: T,
                title: String,
                subTitle: String? = null,
                isSelected: Boolean = false,
                isEnabled: Boolean = true
            ): SelectionItem<T>(
                model = model,
                title = title,
                subTitle = subTitle,
                isSelected = isSelected,
                isEnabled = isEnabled,
                imageSource = null
            )

            class SquareItemSelectionImage<T : Any>(
                model: T,
                title: String,
                subTitle: String? = null,
                isSelected: Boolean = false,
                isEnabled: Boolean = true,
                imageSource: ImageSource
            ): SelectionItem<T>(
                model = model,
                title = title,
                subTitle = subTitle,
                isSelected = isSelected,
                isEnabled = isEnabled,
                imageSource = imageSource
            )

        }

        sealed class Title: AdapterItem() {
            /**
             * Bound as plain text through DefaultItemSelectionTitleViewHolder, and its title alone
             * decides whether contents changed.
             */
            class Default(val title: String): Title()
        }

        sealed class Info: AdapterItem() {
            /**
             * Bound through DefaultItemSelectionInfoViewHolder, and only text is compared in the
             * diff.
             */
            class Default(val text: String): Title()

        }

    }

    /**
     * These numbers are the RecyclerView view types, so each must stay unique for from to find the
     * right entry.
     */
    internal enum class ViewType(val viewType: Int) {
        INLINE_ITEM_SELECTION(0),
        INLINE_ITEM_SELECTION_IMAGE(1),
        SQUARE_ITEM_SELECTION(2),
        SQUARE_ITEM_SELECTION_IMAGE(3),
        DEFAULT_TITLE(4),
        DEFAULT_INFO(5);

        companion object {
            fun from(viewType: Int): ViewType {
                // first throws NoSuchElementException when no entry has this number.
                return ViewType.entries.first { type -> type.viewType == viewType }
            }
        }
    }

}
