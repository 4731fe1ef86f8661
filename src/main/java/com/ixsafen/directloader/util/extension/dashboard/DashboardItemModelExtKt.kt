/*
 * Resolves the button display data for any dashboard item by checking its concrete model type and
 * handing it to that type's getUiInfoFromGenericItem extension, so adapters can ask a plain
 * DashboardItemModel for its icon, label and style.
 */
package com.ixsafen.directloader.util.extension.dashboard

import com.ixsafen.directloader.model.DashboardButtonUiInfo
import com.ixsafen.directloader.util.extension.dashboard.tools.getUiInfoFromGenericItem
import com.ixsafen.directloaderrepository.model.dashboard.DashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.DirectWireDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingBitwriterDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDigitalDeviceDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.home.HomeFlashingDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDeviceAdvancedDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDeviceDashboardItemModel
import com.ixsafen.voxxcore.FatalErrorMessage

/**
 * Each branch smart-casts this, so the call resolves to the extension declared for that subtype; a
 * DirectWire item, for example, lands in DirectWireDashboardItemModel.getUiInfoFromGenericItem.
 * Any subtype not listed reaches else and throws with the receiver's runtime class, so a new item
 * model needs a branch here.
 */
val DashboardItemModel.uiInfo: DashboardButtonUiInfo
    get() = when (this) {
        is HomeFlashingDashboardItemModel -> getUiInfoFromGenericItem()
        is ToolsDashboardItemModel -> getUiInfoFromGenericItem()
        is FlashingBitwriterDashboardItemModel -> getUiInfoFromGenericItem()
        is FlashingDigitalDeviceDashboardItemModel -> getUiInfoFromGenericItem()
        is ToolsDeviceDashboardItemModel -> getUiInfoFromGenericItem()
        is ToolsDeviceAdvancedDashboardItemModel -> getUiInfoFromGenericItem()
        is DirectWireDashboardItemModel -> getUiInfoFromGenericItem()
        else -> throw RuntimeException(FatalErrorMessage.notImplemented(javaClass))
    }
