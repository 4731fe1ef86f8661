/*
 * Does for dashboard sections what DashboardItemModel.uiInfo does for items: it picks the
 * section's concrete model type and returns the title display data from that type's getUiInfo
 * extension.
 */
package com.ixsafen.directloader.util.extension.dashboard

import com.ixsafen.directloader.model.DashboardSectionTitleUiInfo
import com.ixsafen.directloader.util.extension.dashboard.tools.getUiInfo
import com.ixsafen.directloaderrepository.model.dashboard.DashboardSectionModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.DirectWireDashboardSectionModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingBitwriterDashboardSectionModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDigitalDeviceDashboardSectionModel
import com.ixsafen.directloaderrepository.model.dashboard.home.HomeFlashingDashboardSectionModel
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDashboardSectionModel
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDeviceAdvancedDashboardSectionModel
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDeviceDashboardSectionModel
import com.ixsafen.voxxcore.FatalErrorMessage

/**
 * Each smart-cast call resolves to the getUiInfo extension for that section type, such as
 * DirectWireDashboardSectionModel.getUiInfo. The else branch turns an unlisted section type into a
 * RuntimeException carrying its runtime class, so adding a section model means adding a branch
 * here too.
 */
val DashboardSectionModel.uiInfo: DashboardSectionTitleUiInfo
    get() = when (this) {
        is HomeFlashingDashboardSectionModel -> getUiInfo()
        is ToolsDashboardSectionModel -> getUiInfo()
        is FlashingBitwriterDashboardSectionModel -> getUiInfo()
        is FlashingDigitalDeviceDashboardSectionModel -> getUiInfo()
        is ToolsDeviceDashboardSectionModel -> getUiInfo()
        is ToolsDeviceAdvancedDashboardSectionModel -> getUiInfo()
        is DirectWireDashboardSectionModel -> getUiInfo()
        else -> throw RuntimeException(FatalErrorMessage.notImplemented(javaClass))
    }
