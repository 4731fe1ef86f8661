/*
 * Gives each advanced device-tools section its heading as a string resource. The when is
 * exhaustive, so a new section type will not compile until it is mapped here. Firmware and
 * DangerZone reuse the same strings as the general tools sections.
 */
package com.ixsafen.directloader.util.extension.dashboard.tools

import com.ixsafen.directloader.R
import com.ixsafen.directloader.model.DashboardSectionTitleUiInfo
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDeviceAdvancedDashboardSectionModel

fun ToolsDeviceAdvancedDashboardSectionModel.getUiInfo(): DashboardSectionTitleUiInfo {
    return when (this) {
        is ToolsDeviceAdvancedDashboardSectionModel.ModuleInfo ->
            DashboardSectionTitleUiInfo.Resource(R.string.module_info)
        is ToolsDeviceAdvancedDashboardSectionModel.Options ->
            DashboardSectionTitleUiInfo.Resource(R.string.options)
        is ToolsDeviceAdvancedDashboardSectionModel.Firmware ->
            DashboardSectionTitleUiInfo.Resource(R.string.firmware)
        is ToolsDeviceAdvancedDashboardSectionModel.DangerZone ->
            DashboardSectionTitleUiInfo.Resource(R.string.danger_zone)
    }
}
