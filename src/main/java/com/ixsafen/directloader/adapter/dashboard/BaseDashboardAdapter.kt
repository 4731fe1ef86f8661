/*
 * Shows a dashboard of section headers, buttons and notes in a RecyclerView. Callers build a flat
 * item list (the companion turns a section-to-buttons map into headers, each followed by its
 * buttons) and pass it to submitList, which diffs it against the current list. getItemViewType
 * picks a view type from each item's model or class. onCreateViewHolder builds the matching
 * holder, and onBindViewHolder casts the item at that position to the type that holder expects.
 * Button clicks go from the holder, through a weakly held adapter, to whichever listener the
 * adapter holds when the click happens.
 */
package com.ixsafen.directloader.adapter.dashboard

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.adapter.DefaultNoteViewHolder
import com.ixsafen.directloader.enumerator.CardStyle
import com.ixsafen.directloader.model.DashboardButtonUiInfo
import com.ixsafen.directloader.model.DashboardSectionTitleUiInfo
import com.ixsafen.directloader.model.areContentsTheSame
import com.ixsafen.directloader.util.extension.dashboard.uiInfo
import com.ixsafen.directloaderrepository.model.dashboard.DashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.DashboardSectionModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardSectionModel
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * items is the one source for item counts, view types and binding, so change it only through
 * submitList, which also notifies the adapter.
 */
abstract class BaseDashboardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Walks the map in its own iteration order and adds a Section for each key, followed by
         * one Button per item. For example, one section with two items gives [Section, Button,
         * Button], and a section with an empty list gives only its header. Every call creates new
         * items with new random ids.
         */
        fun createAdapterItems(items: Map<FlashingDashboardSectionModel, List<FlashingDashboardItemModel>>): List<BaseDashboardAdapterItem> {
            val result: MutableList<BaseDashboardAdapterItem> = mutableListOf()
            items.forEach { section, item ->
                result.add(AdapterItem.Section(section.uiInfo, section))
                result.addAll(item.map { AdapterItem.Button(it.uiInfo, it) })
            }
            return result
        }

        /**
         * getItemViewType returns these codes and onCreateViewHolder switches on them, so they
         * must stay distinct from each other and from -1, which getItemViewType returns for an
         * item it does not recognise.
         */
        const val DEFAULT_SECTION_VIEW_TYPE = 1001
        const val DEFAULT_BUTTON_VIEW_TYPE = 1002
        const val DEFAULT_NOTE_VIEW_TYPE = 1003
    }

    // region LISTS
    var items: List<BaseDashboardAdapterItem> = emptyList()
        private set
    /**
     * The adapter holds these listeners rather than the holders, so setting a listener later still
     * reaches holders that already exist.
     */
    private var _onButtonItemClickListener: OnButtonItemClickListener? = null
    private var _onButtonItemLongPressClickListener: OnButtonItemLongPressClickListener? = null
    // endregion

    /**
     * Replace the current items, dispatching the computed differences to the adapter
     * @param items The new items
     */
    fun submitList(items: List<BaseDashboardAdapterItem>) {
        // calculateDiff runs on the calling thread. Inside the callback the parameter items
        // shadows the property, so the old list is read through the this@BaseDashboardAdapter
        // qualifier.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return this@BaseDashboardAdapter.items.size
            }

            override fun getNewListSize(): Int {
                return items.size
            }

            // Sections and Buttons are matched by their random id, so an old and a new item match
            // only if they are the same instance. Items rebuilt by createAdapterItems never match
            // and are dispatched as a removal plus an insertion.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return this@BaseDashboardAdapter.items[oldItemPosition].areItemsTheSame(items[newItemPosition])
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return this@BaseDashboardAdapter.items[oldItemPosition].areContentsTheSame(items[newItemPosition])
            }
        })
        // items is reassigned before the updates are dispatched, so getItemCount and the other
        // reads made during dispatch already see the new list.
        this.items = items
        result.dispatchUpdatesTo(this)
    }
    
    
    // region OVERRIDDEN FUNCTIONS
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any other code, including the -1 that getItemViewType returns for an unrecognised item,
        // throws here.
        return when(viewType) {
            DEFAULT_SECTION_VIEW_TYPE -> createDefaultDashboardSectionHeaderViewHolder(parent)
            DEFAULT_BUTTON_VIEW_TYPE -> createDefaultDashboardButtonViewHolder(parent)
            DEFAULT_NOTE_VIEW_TYPE -> createDefaultNoteViewHolder(parent)
            else -> throw RuntimeException("Invalid View Type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast must agree with getItemViewType, so a holder only ever receives the item kind
        // it was created for; a mismatch throws ClassCastException.
        when(holder) {
            is DefaultDashboardSectionHeaderViewHolder -> {
                val item = items[position] as BaseDashboardAdapterSectionItem
                holder.bind(item.uiInfo)
            }
            is DefaultDashboardButtonViewHolder -> {
                val item = items[position] as BaseDashboardAdapterButtonItem
                holder.bind(item.uiInfo, item)
            }
            is DefaultNoteViewHolder -> run {
                val item = items[position] as AdapterItem.Note
                bindNoteViewHolder(holder, item)
            }
            else -> throw IllegalArgumentException("Invalid ViewHolder type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The order of checks matters. A Section's model is a DashboardSectionModel and a Button's
        // model is a DashboardItemModel. A Note's model is its Int text resource, so it fails both
        // model checks and is matched by its class.
        return when {
            items[position].model is DashboardSectionModel -> DEFAULT_SECTION_VIEW_TYPE
            items[position].model is DashboardItemModel -> DEFAULT_BUTTON_VIEW_TYPE
            items[position] is AdapterItem.Note -> DEFAULT_NOTE_VIEW_TYPE
            else -> -1
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
    // endregion

    // region GETTER/SETTERS
    /**
     * Set the click listener for the dashboard buttons
     * @param listener The click listener
     */
    fun setOnButtonItemClickListener(listener: OnButtonItemClickListener?) {
        _onButtonItemClickListener = listener
    }
    
    /**
     * Set the long press click listener for the dashboard buttons
     * @param listener The long click listener
     */
    fun setOnButtonItemLongPressClickListener(listener: OnButtonItemLongPressClickListener?) {
        _onButtonItemLongPressClickListener = listener
    }
    // endregion
    
    
    // region OPEN FUNCTIONS
    protected fun createDefaultDashboardSectionHeaderViewHolder(parent: ViewGroup): DefaultDashboardSectionHeaderViewHolder {
        return DefaultDashboardSectionHeaderViewHolder(parent)
    }

    protected fun createDefaultDashboardButtonViewHolder(parent: ViewGroup): DefaultDashboardButtonViewHolder {
        // The holder reaches the adapter only through this weak reference, so clicks arriving
        // after the adapter is collected are dropped. The listener field is read at click time, so
        // a null listener also drops the click.
        val weakSelf = WeakReference(this)
        return DefaultDashboardButtonViewHolder(parent).apply {
            this.setOnButtonClickListener { item ->
                val strongSelf = weakSelf.get() ?: return@setOnButtonClickListener
                strongSelf._onButtonItemClickListener?.onClick(item)
            }
            this.setOnButtonLongPressClickListener { item ->
                val strongSelf = weakSelf.get() ?: return@setOnButtonLongPressClickListener
                strongSelf._onButtonItemLongPressClickListener?.onClick(item)
            }
        }
    }

    protected fun createDefaultNoteViewHolder(parent: ViewGroup): DefaultNoteViewHolder {
        return DefaultNoteViewHolder(parent)
    }
    
    protected fun bindNoteViewHolder(holder: DefaultNoteViewHolder, item: AdapterItem.Note) {
        holder.bind(item.textResId, item.cardStyle)
    }
    // endregion
    
    // region INTERFACES
    fun interface OnButtonItemClickListener {
        fun onClick(item: BaseDashboardAdapterItem)
    }
    
    fun interface OnButtonItemLongPressClickListener  {
        fun onClick(item: BaseDashboardAdapterItem)
    }
    // endregion

    // region INNER CLASSES
    abstract class AdapterItem : BaseDashboardAdapterItem {
        /**
         * The id is assigned once per instance at construction, so a second item with identical
         * content still gets a different id.
         */
        override val id: UUID = UUID.randomUUID()
        class Section internal constructor(override val uiInfo: DashboardSectionTitleUiInfo, val sectionModel: DashboardSectionModel) : AdapterItem(), BaseDashboardAdapterSectionItem {
            override val model: Any? = sectionModel
            override fun areItemsTheSame(other: BaseDashboardAdapterItem): Boolean {
                return other is Section && id == other.id
            }
            override fun areContentsTheSame(other: BaseDashboardAdapterItem): Boolean {
                return (other is Section
                    && id == other.id
                    && uiInfo.areContentsTheSame(other.uiInfo)
                )
            }
        }

        class Button internal constructor(override val uiInfo: DashboardButtonUiInfo, val itemModel: DashboardItemModel) : AdapterItem(), BaseDashboardAdapterButtonItem {
            override val model: Any? = itemModel
            override fun areItemsTheSame(other: BaseDashboardAdapterItem): Boolean {
                return other is Button && other.id == id
            }
            override fun areContentsTheSame(other: BaseDashboardAdapterItem): Boolean {
                return other is Button
                    && other.id == id
                    && uiInfo.areContentsTheSame(other.uiInfo)
            }
        }

        /**
         * Notes are compared only by textResId. Two notes with the same text but a different
         * cardStyle count as identical, so a change of style alone does not trigger a rebind.
         */
        class Note internal constructor(val textResId: Int, val cardStyle: CardStyle) : AdapterItem() {
            override val model: Any? = textResId
            override fun areItemsTheSame(other: BaseDashboardAdapterItem): Boolean {
                return other is Note && other.textResId == this.textResId
            }
            override fun areContentsTheSame(other: BaseDashboardAdapterItem): Boolean {
                return other is Note && other.textResId == this.textResId
            }
        }
    }
    // endregion
    
}
