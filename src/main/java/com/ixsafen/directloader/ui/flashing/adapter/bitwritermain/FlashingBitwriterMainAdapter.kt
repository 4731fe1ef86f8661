/*
 * Extends the shared dashboard adapter with one extra row kind that shows a bitwriter
 * installation. createAdapterItems turns a section-to-items map into the flat list the adapter
 * displays. Row types work as a chain: getItemViewType, onCreateViewHolder and onBindViewHolder
 * each handle only the ModuleInfo case and pass everything else to the base adapter.
 */
package com.ixsafen.directloader.ui.flashing.adapter.bitwritermain

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapter
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapterItem
import com.ixsafen.directloader.util.extension.dashboard.getUiInfo
import com.ixsafen.directloader.util.extension.dashboard.toAdapterItem
import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingBitwriterDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingBitwriterDashboardSectionModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardSectionModel
import timber.log.Timber

class FlashingBitwriterMainAdapter : BaseDashboardAdapter() {


    /**
     * Only ModuleInfo rows get VIEW_TYPE_MODULE_INFO, and all other items keep the type the base
     * adapter assigns.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is AdapterItem.ModuleInfo -> VIEW_TYPE_MODULE_INFO
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_MODULE_INFO -> FlashingBitwriterMainModuleInfoViewHolder(parent)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FlashingBitwriterMainModuleInfoViewHolder -> {
                // The cast relies on getItemViewType having given this position the ModuleInfo
                // type, which is the only type that creates this holder.
                val item = items[position] as AdapterItem.ModuleInfo
                holder.bind(item.installation)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    sealed class AdapterItem : BaseDashboardAdapter.AdapterItem() {
        /**
         * Wraps an installation as a row, and the installation also serves as the row's model.
         */
        class ModuleInfo(val installation: BitwriterInstallationDataModel) : AdapterItem() {
            override val model: Any = installation

            /**
             * Both this check and areContentsTheSame compare only the inherited id. A ModuleInfo
             * therefore counts as unchanged whenever its id matches, whatever its installation
             * holds.
             */
            override fun areItemsTheSame(other: BaseDashboardAdapterItem): Boolean =
                other is ModuleInfo && id == other.id

            override fun areContentsTheSame(other: BaseDashboardAdapterItem): Boolean =
                other is ModuleInfo && id == other.id

        }
    }

    companion object {
        const val VIEW_TYPE_MODULE_INFO = 1

        /**
         * Map iteration order decides section order. Each bitwriter section adds a Section header
         * followed by its items. Other section types are logged and contribute nothing. For
         * example, {bitwriterSection: [a, b, x], otherSection: [c]}, where x is not a bitwriter
         * item, yields [Section, a', b'].
         */
        fun createAdapterItems(
            items: Map<FlashingDashboardSectionModel, List<FlashingDashboardItemModel>>
        ): List<BaseDashboardAdapterItem> {
            val adapterItems = mutableListOf<BaseDashboardAdapterItem>()
            items.forEach { (section, items) ->
                when (section) {
                    is FlashingBitwriterDashboardSectionModel -> {
                        adapterItems.add(
                            BaseDashboardAdapter.AdapterItem.Section(
                                section.getUiInfo(),
                                section
                            )
                        )
                        // Items of any other type inside a bitwriter section are silently dropped.
                        adapterItems.addAll(items.asSequence().filterIsInstance<FlashingBitwriterDashboardItemModel>()
                            .map { it.toAdapterItem() })
                    }
                    else -> {
                        Timber.e("Not supposed to happen")
                    }
                }
            }
            return adapterItems
        }
    }
}
