/*
 * Declares the contract for building a connected device's advanced tools dashboard: one Single
 * that emits the dashboard items grouped by section.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.ConnectedDeviceModel
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDeviceAdvancedDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDeviceAdvancedDashboardSectionModel
import io.reactivex.rxjava3.core.Single

interface ToolsDeviceAdvancedMainRepository {
    fun getDashboardItems(connectedDeviceModel: ConnectedDeviceModel): Single<Map<ToolsDeviceAdvancedDashboardSectionModel, List<ToolsDeviceAdvancedDashboardItemModel>>>
}
