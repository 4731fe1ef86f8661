/*
 * Maps each tools-device dashboard section to the title resource shown above it.
 */
package com.ixsafen.directloader.util.extension.dashboard.tools

import com.ixsafen.directloader.R
import com.ixsafen.directloader.model.DashboardSectionTitleUiInfo
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDeviceDashboardSectionModel

fun ToolsDeviceDashboardSectionModel.getUiInfo(): DashboardSectionTitleUiInfo {
    // A when expression without an else branch must be exhaustive, so a new subtype of the model
    // will not compile until it gets a title here.
    return when (this) {
        is ToolsDeviceDashboardSectionModel.ModuleInfo -> DashboardSectionTitleUiInfo.Resource(R.string.module_info)
        is ToolsDeviceDashboardSectionModel.Options -> DashboardSectionTitleUiInfo.Resource(R.string.options)
        is ToolsDeviceDashboardSectionModel.DangerZone -> DashboardSectionTitleUiInfo.Resource(R.string.danger_zone)
    }
}
