/*
 * Adds a vehicle installation info row to the shared dashboard adapter. createAdapterItems turns a
 * map of sections to items into one flat list: each DirectWire section becomes a header entry
 * followed by its DirectWire items. getItemViewType, onCreateViewHolder and onBindViewHolder send
 * VehicleInfo rows to FlashingSharedMainVehicleInfoViewHolder and pass every other row to the base
 * class. Those three overrides must agree on which rows are vehicle info rows, or the cast in
 * onBindViewHolder fails.
 */
package com.ixsafen.directloader.ui.flashing.adapter.directwiremain

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapter
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapterItem
import com.ixsafen.directloader.ui.flashing.adapter.shared.FlashingSharedMainVehicleInfoViewHolder
import com.ixsafen.directloader.util.extension.dashboard.toAdapterItem
import com.ixsafen.directloader.util.extension.dashboard.uiInfo
import com.ixsafen.directloaderrepository.model.DirectWireInstallationDataModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.DirectWireDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.DirectWireDashboardSectionModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardSectionModel
import timber.log.Timber

/**
 * Adapter for the DirectWire main dashboard.
 *
 * Besides the shared dashboard rows it shows a vehicle info row
 * built from a [DirectWireInstallationDataModel].
 * */
class DirectWireMainAdapter : BaseDashboardAdapter() {

    companion object {
        /**
         * onCreateViewHolder checks this value before delegating to the base class. If the base
         * adapter used 1 for one of its own rows, those rows would get the vehicle info holder
         * instead.
         */
        const val VIEW_TYPE_VEHICLE_INFO = 1

        /**
         * Constructs adapter entries by combining
         * the [DirectWireDashboardItemModel]s with their respective [DirectWireDashboardSectionModel] titles.
         * Sections of any other type are only logged.
         * */
        fun createAdapterItems(
            items: Map<FlashingDashboardSectionModel, List<FlashingDashboardItemModel>>
        ): List<BaseDashboardAdapterItem> = buildList {
            // Output order is the map's iteration order, so sections appear in the order the map
            // yields them.
            for ((sectionModel, itemModels) in items) {
                when (sectionModel) {
                    is DirectWireDashboardSectionModel -> {
                        // The header entry comes before the section's items, so each header sits
                        // directly above its items in the list.
                        add(BaseDashboardAdapter.AdapterItem.Section(sectionModel.uiInfo, sectionModel))

                        // Items that are not DirectWireDashboardItemModel are silently dropped. A
                        // section left with no matching items still gets its header.
                        addAll(
                            itemModels.filterIsInstance<DirectWireDashboardItemModel>()
                                .map { it.toAdapterItem() }
                        )
                    }
                    else -> {
                        // A section of any other type is left out completely, along with all of
                        // its items.
                        Timber.e("Not supposed to happen")
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is AdapterItem.VehicleInfo -> VIEW_TYPE_VEHICLE_INFO
        else -> super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_VEHICLE_INFO ->
                FlashingSharedMainVehicleInfoViewHolder(parent)
            else -> super.onCreateViewHolder(parent, viewType)
        }

    /**
     * The cast is only sound because getItemViewType and onCreateViewHolder place this holder only
     * at VehicleInfo positions. If those two drift apart, binding throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FlashingSharedMainVehicleInfoViewHolder ->
                holder.bind((items[position] as AdapterItem.VehicleInfo).installation)

            else -> super.onBindViewHolder(holder, position)
        }
    }


    sealed class AdapterItem : BaseDashboardAdapter.AdapterItem() {

        class VehicleInfo(
            val installation: DirectWireInstallationDataModel
        ) : AdapterItem() {

            /**
             * The row's model is the installation it was built from.
             */
            override val model: Any
                get() = installation

            /**
             * Both checks compare only the entry type and id, so a new installation with the same
             * id counts as unchanged content.
             */
            override fun areItemsTheSame(other: BaseDashboardAdapterItem): Boolean =
                other is VehicleInfo && id == other.id

            override fun areContentsTheSame(other: BaseDashboardAdapterItem): Boolean =
                other is VehicleInfo && id == other.id
        }
    }

}
