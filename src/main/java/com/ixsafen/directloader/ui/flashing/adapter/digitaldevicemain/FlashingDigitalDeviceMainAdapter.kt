/*
 * Turns a map of flashing dashboard sections and their items into a flat list of adapter items,
 * then shows that list in a RecyclerView with three row kinds of its own: module info, warning and
 * vehicle info. createAdapterItems builds the list. Each item's class picks a view type, and the
 * view type picks which holder is created. onBindViewHolder then casts the item back according to
 * the holder's type, so these three mappings must stay in step. Items this adapter doesn't handle
 * go to BaseDashboardAdapter.
 */
package com.ixsafen.directloader.ui.flashing.adapter.digitaldevicemain

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixsafen.directloader.adapter.SharedWarningViewHolder
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapter
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapterItem
import com.ixsafen.directloader.model.DashboardSectionTitleUiInfo
import com.ixsafen.directloader.ui.flashing.adapter.shared.FlashingSharedMainVehicleInfoViewHolder
import com.ixsafen.directloader.util.extension.dashboard.toAdapterItem
import com.ixsafen.directloader.util.extension.dashboard.uiInfo
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardSectionModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDigitalDeviceDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDigitalDeviceDashboardSectionModel
import com.ixsafen.voxxuishared.StringResource

import timber.log.Timber

class FlashingDigitalDeviceMainAdapter : BaseDashboardAdapter() {

    companion object {
        /**
         * View type numbers for the three row kinds; getItemViewType and onCreateViewHolder both
         * switch on them, so any change must be made in both places.
         */
        const val VIEW_TYPE_MODULE_INFO = 1
        const val VIEW_TYPE_MODULE_WARNING = 2
        const val VIEW_TYPE_VEHICLE_INFO = 3

        /**
         * Builds rows in the map's iteration order: for each digital device section, an optional
         * header row followed by its items. Sections of any other type are logged as errors and
         * add nothing, so an empty map, or one holding only other section types, gives an empty
         * list.
         */
        fun createAdapterItems(
            items: Map<FlashingDashboardSectionModel, List<FlashingDashboardItemModel>>
        ): List<BaseDashboardAdapterItem> {

            val adapterItems = mutableListOf<BaseDashboardAdapterItem>()
            items.forEach { (section, items) ->
                when (section) {
                    is FlashingDigitalDeviceDashboardSectionModel -> {
                        val uiInfo = section.uiInfo
                        // Null unless the title is a plain string. For example, a String title of
                        // "  " is blank and isn't a Resource, so no header is added, while the
                        // section's items still are.
                        val sectionTitle = (uiInfo as? DashboardSectionTitleUiInfo.String)?.string

                        // A section header is only shown when it has a non-blank title or a title resource
                        val showSection = !sectionTitle.isNullOrBlank()
                                || (uiInfo is DashboardSectionTitleUiInfo.Resource
                                && uiInfo.resId != null)

                        if (showSection) {
                            adapterItems += BaseDashboardAdapter.AdapterItem.Section(section.uiInfo, section)
                        }
                        // Items that aren't digital device items are dropped here without any log.
                        adapterItems += items.filterIsInstance<FlashingDigitalDeviceDashboardItemModel>()
                            .map { it.toAdapterItem() }
                    }

                    else -> Timber.e("Not supposed to happen")
                }
            }

            return adapterItems
        }
    }

    sealed class AdapterItem : BaseDashboardAdapter.AdapterItem() {
        class ModuleInfo(val installation: DigitalDeviceInstallationDataModel) : AdapterItem() {
            override val model: Any = installation
            /**
             * Both checks compare only the id, so two ModuleInfo rows with equal ids count as
             * unchanged when the list is diffed.
             */
            override fun areItemsTheSame(other: BaseDashboardAdapterItem): Boolean = (other is ModuleInfo) && id == other.id
            override fun areContentsTheSame(other: BaseDashboardAdapterItem): Boolean = (other is ModuleInfo) && id == other.id
        }
        class VehicleInfo(val installation: DigitalDeviceInstallationDataModel) : AdapterItem() {
            override val model: Any = installation
            override fun areItemsTheSame(other: BaseDashboardAdapterItem): Boolean = (other is VehicleInfo) && id == other.id
            override fun areContentsTheSame(other: BaseDashboardAdapterItem): Boolean = (other is VehicleInfo) && id == other.id
        }
        class Warning(val message: StringResource) : AdapterItem() {
            override val model: Any = message
            /**
             * Since other is already a Warning, the class check always passes: any two warnings
             * are treated as the same row, and only a changed message counts as a content change.
             */
            override fun areItemsTheSame(other: BaseDashboardAdapterItem): Boolean = (other is Warning) && javaClass == other.javaClass
            override fun areContentsTheSame(other: BaseDashboardAdapterItem): Boolean = (other is Warning) && message == other.message
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any other item, including section headers, gets the base adapter's view type.
        return when (items[position]) {
            is AdapterItem.ModuleInfo -> VIEW_TYPE_MODULE_INFO
            is AdapterItem.Warning -> VIEW_TYPE_MODULE_WARNING
            is AdapterItem.VehicleInfo -> VIEW_TYPE_VEHICLE_INFO
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_MODULE_INFO -> FlashingDigitalDeviceMainModuleInfoViewHolder(parent)
            VIEW_TYPE_MODULE_WARNING -> SharedWarningViewHolder(parent)
            VIEW_TYPE_VEHICLE_INFO -> FlashingSharedMainVehicleInfoViewHolder(parent)

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FlashingDigitalDeviceMainModuleInfoViewHolder -> holder.bind((items[position] as AdapterItem.ModuleInfo).installation)
            is SharedWarningViewHolder -> holder.bind((items[position] as AdapterItem.Warning).message)
            is FlashingSharedMainVehicleInfoViewHolder -> holder.bind((items[position] as AdapterItem.VehicleInfo).installation)

            else -> super.onBindViewHolder(holder, position)
        }
    }
}
