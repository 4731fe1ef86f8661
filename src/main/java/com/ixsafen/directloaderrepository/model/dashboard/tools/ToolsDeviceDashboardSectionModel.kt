/*
 * Names the three device tools dashboard sections as singleton DashboardSectionModel objects; it
 * has no Firmware section, unlike the advanced variant.
 */
package com.ixsafen.directloaderrepository.model.dashboard.tools

import com.ixsafen.directloaderrepository.model.dashboard.DashboardSectionModel

sealed class ToolsDeviceDashboardSectionModel : DashboardSectionModel {
    data object ModuleInfo : ToolsDeviceDashboardSectionModel()
    data object Options : ToolsDeviceDashboardSectionModel()
    data object DangerZone : ToolsDeviceDashboardSectionModel()
}
