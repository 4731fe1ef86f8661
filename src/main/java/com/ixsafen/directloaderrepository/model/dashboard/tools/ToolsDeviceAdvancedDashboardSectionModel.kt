/*
 * Names the four sections of the advanced device tools dashboard as singleton
 * DashboardSectionModel objects, so a `when` over them can be exhaustive.
 */
package com.ixsafen.directloaderrepository.model.dashboard.tools

import com.ixsafen.directloaderrepository.model.dashboard.DashboardSectionModel

sealed class ToolsDeviceAdvancedDashboardSectionModel : DashboardSectionModel {
    data object ModuleInfo : ToolsDeviceAdvancedDashboardSectionModel()
    data object Firmware : ToolsDeviceAdvancedDashboardSectionModel()
    data object Options : ToolsDeviceAdvancedDashboardSectionModel()
    data object DangerZone : ToolsDeviceAdvancedDashboardSectionModel()
}
