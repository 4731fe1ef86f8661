/*
 * Builds a flat list of dashboard rows grouped into sections, and extends the base dashboard
 * adapter with one extra row kind that shows connected-device module info. createAdapterItems
 * turns a map of sections to item models into a flat list in which each section header comes
 * before its items. For ModuleInfo rows, getItemViewType, onCreateViewHolder and onBindViewHolder
 * work as a chain: the first picks VIEW_TYPE_MODULE_INFO, the second creates the matching holder,
 * and the third casts the row back to ModuleInfo. Every other row kind goes to the base adapter.
 */
package com.ixsafen.directloader.ui.tools.connected.deviceadvanced.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapter
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapterItem
import com.ixsafen.directloader.ui.tools.connected.adapter.ToolsConnectedMainModuleInfoViewHolder
import com.ixsafen.directloader.util.extension.dashboard.uiInfo
import com.ixsafen.directloader.util.extension.dashboard.tools.toAdapterItem
import com.ixsafen.directloaderrepository.model.ConnectedDeviceModel
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDeviceAdvancedDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDeviceAdvancedDashboardSectionModel

class ToolsDeviceAdvancedMainAdapter : BaseDashboardAdapter() {

    companion object {

        fun createAdapterItems(
            map: Map<ToolsDeviceAdvancedDashboardSectionModel, List<ToolsDeviceAdvancedDashboardItemModel>>
        ): List<BaseDashboardAdapterItem> = buildList {
            // Sections follow the map's iteration order. For a LinkedHashMap with section A
            // holding 2 items and section B holding none, the result is [Section A, a1, a2,
            // Section B], so an empty section still gets a header.
            map.forEach { (sectionModel, items) ->
                add(
                    BaseDashboardAdapter.AdapterItem.Section(
                        sectionModel.uiInfo,
                        sectionModel
                    )
                )

                addAll(items.map { it.toAdapterItem() })
            }
        }

        /**
         * This type is checked before the base adapter is asked, so any base view type that also
         * equals 1 would be taken over by the module-info holder.
         */
        const val VIEW_TYPE_MODULE_INFO = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_MODULE_INFO -> ToolsConnectedMainModuleInfoViewHolder(parent)
            else -> super.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ToolsConnectedMainModuleInfoViewHolder -> {
                // The cast holds only because getItemViewType returned VIEW_TYPE_MODULE_INFO for
                // this same position, so holder type and item type must stay paired.
                val item = items[position] as AdapterItem.ModuleInfo
                holder.bind(item.connectedDeviceModel)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is AdapterItem.ModuleInfo -> VIEW_TYPE_MODULE_INFO
        else -> super.getItemViewType(position)
    }

    sealed class AdapterItem : BaseDashboardAdapter.AdapterItem() {

        class ModuleInfo(
            val connectedDeviceModel: ConnectedDeviceModel
        ) : AdapterItem() {

            /**
             * Exposes the device model as the generic model of the base item type.
             */
            override val model: Any = connectedDeviceModel

            /**
             * Identity depends only on id, so two ModuleInfo rows with equal ids count as the same
             * row.
             */
            override fun areItemsTheSame(other: BaseDashboardAdapterItem) =
                other is ModuleInfo && id == other.id

            override fun areContentsTheSame(other: BaseDashboardAdapterItem) =
                other is ModuleInfo && id == other.id
        }
    }
}
