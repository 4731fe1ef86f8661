/*
 * Adds a module-info row for a connected device to the base dashboard adapter and hands every
 * other row to the base class. getItemViewType maps ModuleInfo items to VIEW_TYPE_MODULE_INFO,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder casts the item back to
 * ModuleInfo to bind its model. All three overrides must agree on that constant.
 */
package com.ixsafen.directloader.ui.tools.connected.device.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapter
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapterItem
import com.ixsafen.directloader.ui.tools.connected.adapter.ToolsConnectedMainModuleInfoViewHolder
import com.ixsafen.directloaderrepository.model.ConnectedDeviceModel

class ToolsDeviceMainAdapter : BaseDashboardAdapter() {
    sealed class AdapterItem : BaseDashboardAdapter.AdapterItem() {
        class ModuleInfo(
            val connectedDeviceModel: ConnectedDeviceModel
        ) : AdapterItem() {
            override val model: Any = connectedDeviceModel

            override fun areItemsTheSame(other: BaseDashboardAdapterItem): Boolean {
                // Identity is decided by id alone, and the item must also be a ModuleInfo.
                return (other is ModuleInfo) && this.id == other.id
            }

            /**
             * Uses the same id check as above, so two ModuleInfo items with equal ids count as
             * equal in content whatever their models hold.
             */
            override fun areContentsTheSame(other: BaseDashboardAdapterItem): Boolean {
                return (other is ModuleInfo) && this.id == other.id
            }
        }
    }

    companion object {
        /**
         * Returned for ModuleInfo rows and matched again in onCreateViewHolder.
         */
        const val VIEW_TYPE_MODULE_INFO = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_MODULE_INFO -> ToolsConnectedMainModuleInfoViewHolder(parent)
        else -> super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ToolsConnectedMainModuleInfoViewHolder -> (items[position] as AdapterItem.ModuleInfo).let {
                holder.bind(it.connectedDeviceModel)
            }

            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is AdapterItem.ModuleInfo -> VIEW_TYPE_MODULE_INFO
        else -> super.getItemViewType(position)
    }
}
