/*
 * Names the tools dashboard sections as singleton data objects of one sealed type; each name
 * matches an item group in ToolsDashboardItemModel, but the types are separate.
 */
package com.ixsafen.directloaderrepository.model.dashboard.tools

import com.ixsafen.directloaderrepository.model.dashboard.DashboardSectionModel

sealed class ToolsDashboardSectionModel : DashboardSectionModel {
    data object Devices : ToolsDashboardSectionModel()
    data object Scanner : ToolsDashboardSectionModel()
    data object DevicesAdvanced : ToolsDashboardSectionModel()
    data object Firmware : ToolsDashboardSectionModel()
    data object Troubleshooting : ToolsDashboardSectionModel()
    data object DangerZone : ToolsDashboardSectionModel()
}
