/*
 * Turns each tools-dashboard section model into its heading, always as a string resource. The when
 * lists every section type without an else, so adding a section fails compilation until a heading
 * is chosen here. The Scanner section reuses the ble_scanner string, which is also the title of
 * its only button.
 */
package com.ixsafen.directloader.util.extension.dashboard

import com.ixsafen.directloader.R
import com.ixsafen.directloader.model.DashboardSectionTitleUiInfo
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDashboardSectionModel

fun ToolsDashboardSectionModel.getUiInfo(): DashboardSectionTitleUiInfo {
    return when (this) {
        is ToolsDashboardSectionModel.Scanner -> DashboardSectionTitleUiInfo.Resource(R.string.ble_scanner)
        is ToolsDashboardSectionModel.Devices -> DashboardSectionTitleUiInfo.Resource(R.string.devices)
        is ToolsDashboardSectionModel.DevicesAdvanced -> DashboardSectionTitleUiInfo.Resource(R.string.devices_advanced)
        is ToolsDashboardSectionModel.Firmware -> DashboardSectionTitleUiInfo.Resource(R.string.firmware)
        is ToolsDashboardSectionModel.Troubleshooting -> DashboardSectionTitleUiInfo.Resource(R.string.troubleshooting)
        is ToolsDashboardSectionModel.DangerZone -> DashboardSectionTitleUiInfo.Resource(R.string.danger_zone)
    }
}
