/*
 * Maps each Bitwriter flashing section to a title taken from a string resource, one branch per
 * section, with no else, so a new section must be listed here before the code compiles.
 */
package com.ixsafen.directloader.util.extension.dashboard

import com.ixsafen.directloader.R
import com.ixsafen.directloader.model.DashboardSectionTitleUiInfo
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingBitwriterDashboardSectionModel

fun FlashingBitwriterDashboardSectionModel.getUiInfo(): DashboardSectionTitleUiInfo = when (this) {
    FlashingBitwriterDashboardSectionModel.ModuleInfo ->
        DashboardSectionTitleUiInfo.Resource(R.string.module_info)
    FlashingBitwriterDashboardSectionModel.Options ->
        DashboardSectionTitleUiInfo.Resource(R.string.options)
    FlashingBitwriterDashboardSectionModel.Resources ->
        DashboardSectionTitleUiInfo.Resource(R.string.resources)
    // The FactoryReset section is titled with the danger_zone string, matching the Danger style of
    // its reset button.
    FlashingBitwriterDashboardSectionModel.FactoryReset ->
        DashboardSectionTitleUiInfo.Resource(R.string.danger_zone)
}
