/*
 * Concrete dashboard adapter that keeps the base behaviour unchanged and adds a factory that turns
 * a section-to-buttons map into the flat item list.
 */
package com.ixsafen.directloader.adapter.dashboard

import com.ixsafen.directloader.util.extension.dashboard.uiInfo
import com.ixsafen.directloaderrepository.model.dashboard.DashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.DashboardSectionModel

class DefaultDashboardAdapter : BaseDashboardAdapter() {
    companion object {
        fun createAdapterItems(
            map: Map<DashboardSectionModel, List<DashboardItemModel>>
        ): List<AdapterItem> {
            // An empty map returns straight away with no items.
            if(map.isEmpty()){
                return emptyList()
            }

            val result: MutableList<AdapterItem> = mutableListOf()

            map.keys.forEach { section ->
                result.add(AdapterItem.Section(section.uiInfo, section))
                // A key whose lookup yields null contributes only its header; otherwise its
                // buttons follow the header in list order.
                result.addAll(map[section]?.map { button -> AdapterItem.Button(button.uiInfo, button) } ?: emptyList())
            }
            return result
        }
    }
}
