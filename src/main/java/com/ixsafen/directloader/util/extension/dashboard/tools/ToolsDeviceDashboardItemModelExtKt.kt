/*
 * Converts the basic device-tools dashboard items into adapter rows and button descriptions,
 * following the same split as the advanced variant but with fewer items. toAdapterItem makes a
 * dedicated module-info row and sends every other item through the generic button path.
 * getUiInfoFromGenericItem picks the group, and that group's getUiInfo picks the item.
 */
package com.ixsafen.directloader.util.extension.dashboard.tools

import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapter
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapterItem
import com.ixsafen.directloader.model.DashboardButtonUiInfo
import com.ixsafen.directloader.ui.tools.connected.device.adapter.ToolsDeviceMainAdapter
import com.ixsafen.directloader.util.extension.dashboard.uiInfo
import com.ixsafen.directloaderrepository.model.dashboard.DashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDeviceDashboardItemModel

/**
 * The else branch catches every item that is not module-info, so new items become buttons without
 * a compile error. The cast exposes the uiInfo extension of DashboardItemModel and throws
 * ClassCastException for items not of that type.
 */
fun ToolsDeviceDashboardItemModel.toAdapterItem(): BaseDashboardAdapterItem {
    return when (this) {
        is ToolsDeviceDashboardItemModel.ModuleInfo.ModuleInfo -> ToolsDeviceMainAdapter.AdapterItem.ModuleInfo(
            connectedDeviceModel = this.connectedDeviceModel
        )
        else -> BaseDashboardAdapter.AdapterItem.Button(
            uiInfo = (this as DashboardItemModel).uiInfo,
            itemModel = this
        )
    }
}

fun ToolsDeviceDashboardItemModel.getUiInfoFromGenericItem(): DashboardButtonUiInfo {
    return when (this) {
        is ToolsDeviceDashboardItemModel.ModuleInfo -> getUiInfo()
        is ToolsDeviceDashboardItemModel.Options -> getUiInfo()
        is ToolsDeviceDashboardItemModel.DangerZone -> getUiInfo()
    }
}

/**
 * None of the three groups in this file passes iconTintResId, so each of their buttons takes the
 * default that Default declares.
 */
fun ToolsDeviceDashboardItemModel.ModuleInfo.getUiInfo(): DashboardButtonUiInfo {
    return when (this) {
        is ToolsDeviceDashboardItemModel.ModuleInfo.ModuleInfo ->
            DashboardButtonUiInfo.Default(
                icon = R.drawable.ic_directloader,
                title = R.string.module_info
            )
    }
}

fun ToolsDeviceDashboardItemModel.Options.getUiInfo(): DashboardButtonUiInfo {
    return when (this) {
        is ToolsDeviceDashboardItemModel.Options.WhitelistExplorer ->
            DashboardButtonUiInfo.Default(
                icon = R.drawable.ic_directloader,
                title = R.string.whitelist_explorer
            )
    }
}

fun ToolsDeviceDashboardItemModel.DangerZone.getUiInfo(): DashboardButtonUiInfo {
    return when (this) {
        is ToolsDeviceDashboardItemModel.DangerZone.EraseDevice ->
            DashboardButtonUiInfo.Default(
                icon = R.drawable.ic_directloader,
                title = R.string.reset_device
            )
    }
}
