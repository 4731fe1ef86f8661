/*
 * Shows a sensor dashboard in a RecyclerView as one flat list of section headers, channel rows,
 * temperature rows and buttons. The companion's createItems flattens an ordered section-to-items
 * map into that list, and submitList diffs it against the current list with DiffUtil before
 * swapping it in. getItemViewType and onCreateViewHolder map each AdapterItem subclass to its view
 * holder through ViewType codes. Holder callbacks are forwarded to the adapter's listener fields,
 * which are looked up only when an event fires, so listeners can be set before or after rows are
 * created.
 */
package com.ixsafen.directloader.adapter.sensor8504d

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapterButtonItem
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapterItem
import com.ixsafen.directloader.adapter.dashboard.DefaultDashboardButtonViewHolder
import com.ixsafen.directloader.adapter.itemselection.DefaultItemSelectionTitleViewHolder
import com.ixsafen.directloader.model.DashboardButtonUiInfo
import com.ixsafen.directloader.model.DashboardSectionTitleUiInfo
import com.ixsafen.directloader.model.areContentsTheSame
import com.ixsafen.directloader.util.extension.uiInfo
import com.ixsafen.directloaderrepository.model.dashboard.sensor8504d.Sensor8504dDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.sensor8504d.Sensor8504dDashboardSectionModel
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.UUID

class Sensor8504dAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<AdapterItem> = listOf()
        private set

    /**
     * The callback reads `items` as the old list, so the diff is computed and dispatched first and
     * `items` is replaced only afterwards.
     */
    fun submitList(newItems: List<AdapterItem>) {
        val diffUtilCallback = object : DiffUtil.Callback() {
            override fun getOldListSize() = items.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Rows match by class alone, so any Channel row pairs with any Channel row and so
                // on; whether it rebinds is then decided only by the content check below.
                return items[oldItemPosition].javaClass == newItems[newItemPosition].javaClass
            }
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = items[oldItemPosition]
                val newItem = newItems[newItemPosition]
                return when {
                    oldItem is AdapterItem.Section && newItem is AdapterItem.Section -> {
                        oldItem.uiInfo.areContentsTheSame(newItem.uiInfo)
                    }
                    oldItem is AdapterItem.Channel && newItem is AdapterItem.Channel -> {
                        // Only these three fields are compared, so a change elsewhere in the
                        // channel model does not mark the row as changed.
                        oldItem.model.currentValue == newItem.model.currentValue &&
                                oldItem.model.channel.value == newItem.model.channel.value &&
                                oldItem.model.statusReport == newItem.model.statusReport
                    }
                    // A temperature row counts as changed only when the reading or its configured
                    // unit differs.
                    oldItem is AdapterItem.Temperature && newItem is AdapterItem.Temperature -> {
                        oldItem.model.value.value == newItem.model.value.value &&
                        oldItem.model.configuredUnit == newItem.model.configuredUnit
                    }
                    oldItem is AdapterItem.Button && newItem is AdapterItem.Button -> {
                        oldItem.uiInfo.areContentsTheSame(newItem.uiInfo)
                    }
                    else -> false
                }
            }
        }
        // The diff runs synchronously on the calling thread over the whole list.
        DiffUtil.calculateDiff(diffUtilCallback).dispatchUpdatesTo(this@Sensor8504dAdapter)
        items = newItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Holder lambdas hold the adapter only weakly and read the listener at event time, so a
        // listener set later still receives events from rows already created.
        val weakThis = WeakReference(this)

        // ViewType.from throws if the code matches no entry; codes reach here only from
        // getItemViewType.
        return when (ViewType.from(viewType)) {
            ViewType.CHANNEL -> {
                Sensor8504dChannelViewHolder(parent).also {
                    it.setOnSliderValueChangedListener { item, value ->
                        weakThis.get()?._onChannelSensitivityChangedListener?.onChanged(item, value)
                    }
                    it.setOnEnableTestModeClickListener { item ->
                        weakThis.get()?._onEnableTestModeClickListener?.onClick(item)
                    }
                    it.setOnDisableTestModeClickListener { item ->
                        weakThis.get()?._onDisableTestModeClickListener?.onClick(item)
                    }
                    it.setOnConfigureChannelClickListener { item ->
                        weakThis.get()?._onConfigureChannelClickListener?.onClick(item)
                    }
                }
            }
            ViewType.TEMPERATURE -> Sensor8504dTemperatureViewHolder(parent)
            ViewType.BUTTON -> {
                DefaultDashboardButtonViewHolder(parent).also {
                    it.setOnButtonClickListener { item ->
                        val button = item as? AdapterItem.Button ?: return@setOnButtonClickListener
                        weakThis.get()?._onItemClickedListener?.onClick(button)
                    }
                }
            }
            ViewType.SECTION -> DefaultItemSelectionTitleViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If the item at the position does not match the holder's kind, binding is skipped and the
        // holder keeps whatever it showed before.
        when (holder) {
            is Sensor8504dChannelViewHolder -> {
                val item = items[position] as? AdapterItem.Channel ?: return
                holder.bind(item)
            }
            is Sensor8504dTemperatureViewHolder -> {
                val item = items[position] as? AdapterItem.Temperature ?: return
                holder.bind(item)
            }
            is DefaultDashboardButtonViewHolder -> {
                val item = items[position] as? AdapterItem.Button ?: return
                holder.bind(item.uiInfo, item)
            }
            is DefaultItemSelectionTitleViewHolder -> {
                val item = items[position] as? AdapterItem.Section ?: return
                holder.bind(item.uiInfo)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Each listener slot holds one listener that a new setter call replaces; while a slot is null,
     * its events are dropped.
     */
    private var _onChannelSensitivityChangedListener: OnChannelSensitivityValueChangedListener? = null
    fun setOnChannelSensitivityValueChangedListener(listener: OnChannelSensitivityValueChangedListener) {
        this._onChannelSensitivityChangedListener = listener
    }

    private var _onItemClickedListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this._onItemClickedListener = listener
    }

    private var _onEnableTestModeClickListener: OnChannelItemButtonClickListener? = null
    fun setOnEnableTestModeClickListener(listener: OnChannelItemButtonClickListener) {
        this._onEnableTestModeClickListener = listener
    }

    private var _onDisableTestModeClickListener: OnChannelItemButtonClickListener? = null
    fun setOnDisableTestModeClickListener(listener: OnChannelItemButtonClickListener) {
        this._onDisableTestModeClickListener = listener
    }

    private var _onConfigureChannelClickListener: OnChannelItemButtonClickListener? = null
    fun setOnConfigureChannelClickListener(listener: OnChannelItemButtonClickListener) {
        this._onConfigureChannelClickListener = listener
    }

    /**
     * The when is exhaustive over the sealed AdapterItem, so adding a subclass requires a new
     * ViewType here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is AdapterItem.Section -> ViewType.SECTION.code
            is AdapterItem.Channel -> ViewType.CHANNEL.code
            is AdapterItem.Temperature -> ViewType.TEMPERATURE.code
            is AdapterItem.Button -> ViewType.BUTTON.code
        }
    }

    fun interface OnChannelSensitivityValueChangedListener {
        fun onChanged(item: AdapterItem.Channel, value: Float)
    }

    fun interface OnItemClickListener {
        fun onClick(item: AdapterItem.Button)
    }

    fun interface OnChannelItemButtonClickListener {
        fun onClick(item: AdapterItem.Channel)
    }

    /**
     * Section and Channel use identity equality while Temperature is a data class, but submitList
     * compares fields explicitly and does not rely on equals.
     */
    sealed class AdapterItem {
        class Section(val uiInfo: DashboardSectionTitleUiInfo) : AdapterItem()
        class Channel(val model: Sensor8504dDashboardItemModel.Channel) : AdapterItem()
        data class Temperature(val model: Sensor8504dDashboardItemModel.Temperature) : AdapterItem()
        /**
         * A random id is generated per instance, so rebuilding the list with createItems gives
         * every button a new id.
         */
        class Button(
            override val id: UUID = UUID.randomUUID(),
            model: Sensor8504dDashboardItemModel.Button,
        ) : BaseDashboardAdapterButtonItem, AdapterItem() {
            override val uiInfo: DashboardButtonUiInfo = model.uiInfo()
            /**
             * The constructor parameter is stored as Any to satisfy the button-item interface, so
             * areContentsTheSame has to cast it back.
             */
            override val model: Any = model

            /**
             * Any two button items are treated as the same item; only their content decides
             * whether they differ.
             */
            override fun areItemsTheSame(other: BaseDashboardAdapterItem): Boolean = true
            override fun areContentsTheSame(other: BaseDashboardAdapterItem): Boolean {
                // If either model is not a Sensor8504d button model, the contents are reported as
                // different.
                val oldModel = model as? Sensor8504dDashboardItemModel.Button ?: return false
                val newModel = other.model as? Sensor8504dDashboardItemModel.Button ?: return false
                return oldModel.uiInfo().areContentsTheSame(newModel.uiInfo())
            }
        }
    }

    enum class ViewType(val code: Int) {
        SECTION(0),
        CHANNEL(1),
        TEMPERATURE(2),
        BUTTON(3);

        companion object {
            fun from(code: Int): ViewType = entries.first { it.code == code }
        }
    }

    companion object {
        /**
         * The LinkedHashMap iterates in insertion order, so sections keep the order in which they
         * were put. For example, {A: [channel, temperature], B: [button]} becomes [Section A,
         * Channel, Temperature, Section B, Button]. A section with an empty list still yields its
         * header, and an empty map yields an empty list.
         */
        fun createItems(
            map: LinkedHashMap<Sensor8504dDashboardSectionModel, List<Sensor8504dDashboardItemModel>>
        ): List<AdapterItem> {
            val items = mutableListOf<AdapterItem>()
            map.forEach { (sectionModel, itemModels) ->
                items += AdapterItem.Section(uiInfo = sectionModel.uiInfo())
                // Each item model is wrapped in the matching AdapterItem, in list order, right
                // after its section header.
                items += itemModels.map {
                    when (it) {
                        is Sensor8504dDashboardItemModel.Channel -> AdapterItem.Channel(it)
                        is Sensor8504dDashboardItemModel.Temperature -> AdapterItem.Temperature(it)
                        is Sensor8504dDashboardItemModel.Button -> AdapterItem.Button(model = it)
                    }
                }
            }
            return items
        }
    }
}
