/*
 * Converts the advanced device-tools dashboard items into list adapter items and into the button
 * descriptions shown for them. toAdapterItem decides the row kind: the module-info item becomes
 * its own row carrying the connected device, while every other item becomes a generic button whose
 * look comes from the uiInfo property of DashboardItemModel. getUiInfoFromGenericItem splits items
 * by group, and each group's getUiInfo then matches the concrete item, so a new item must also be
 * added to its group's when.
 */
package com.ixsafen.directloader.util.extension.dashboard.tools

import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapter
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapterItem
import com.ixsafen.directloader.model.DashboardButtonUiInfo
import com.ixsafen.directloader.ui.tools.connected.deviceadvanced.adapter.ToolsDeviceAdvancedMainAdapter
import com.ixsafen.directloader.util.extension.dashboard.uiInfo
import com.ixsafen.directloaderrepository.model.dashboard.DashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDeviceAdvancedDashboardItemModel

/**
 * Only the nested ModuleInfo.ModuleInfo type gets the module-info row. Any other subtype,
 * including ones added later, falls to the else branch and becomes a button, so no compile error
 * flags a new item that needs its own row. The cast to DashboardItemModel makes the imported
 * uiInfo extension apply, and an item not of that type would throw ClassCastException.
 */
fun ToolsDeviceAdvancedDashboardItemModel.toAdapterItem(): BaseDashboardAdapterItem {
    return when (this) {
        is ToolsDeviceAdvancedDashboardItemModel.ModuleInfo.ModuleInfo -> ToolsDeviceAdvancedMainAdapter.AdapterItem.ModuleInfo(
            connectedDeviceModel = this.connectedDeviceModel
        )
        else -> BaseDashboardAdapter.AdapterItem.Button(
            uiInfo = (this as DashboardItemModel).uiInfo,
            itemModel = this
        )
    }
}

fun ToolsDeviceAdvancedDashboardItemModel.getUiInfoFromGenericItem(): DashboardButtonUiInfo {
    return when (this) {
        is ToolsDeviceAdvancedDashboardItemModel.ModuleInfo -> getUiInfo()
        is ToolsDeviceAdvancedDashboardItemModel.Options -> getUiInfo()
        is ToolsDeviceAdvancedDashboardItemModel.Firmware -> getUiInfo()
        is ToolsDeviceAdvancedDashboardItemModel.DangerZone -> getUiInfo()
    }
}

/**
 * No iconTintResId is passed, so this button takes whatever default Default declares for it,
 * unlike the explicit null used by the other groups.
 */
fun ToolsDeviceAdvancedDashboardItemModel.ModuleInfo.getUiInfo(): DashboardButtonUiInfo {
    return when (this) {
        is ToolsDeviceAdvancedDashboardItemModel.ModuleInfo.ModuleInfo ->
            DashboardButtonUiInfo.Default(
                icon = R.drawable.ic_directloader,
                title = R.string.module_info
            )
    }
}

fun ToolsDeviceAdvancedDashboardItemModel.Options.getUiInfo(): DashboardButtonUiInfo {
    return when (this) {
        is ToolsDeviceAdvancedDashboardItemModel.Options.CommandTester ->
            DashboardButtonUiInfo.Default(
                icon = R.drawable.ic_directloader,
                title = R.string.command_tester,
                iconTintResId = null
            )
        is ToolsDeviceAdvancedDashboardItemModel.Options.NvfsExplorer ->
            DashboardButtonUiInfo.Default(
                icon = R.drawable.ic_directloader,
                title = R.string.nvfs_explorer,
                iconTintResId = null
            )
        is ToolsDeviceAdvancedDashboardItemModel.Options.WhitelistExplorer ->
            DashboardButtonUiInfo.Default(
                icon = R.drawable.ic_directloader,
                title = R.string.whitelist_explorer,
                iconTintResId = null
            )
        is ToolsDeviceAdvancedDashboardItemModel.Options.Sensors ->
            DashboardButtonUiInfo.Default(
                icon = R.drawable.ic_directloader,
                title = R.string.sensors,
                iconTintResId = null
            )
    }
}

fun ToolsDeviceAdvancedDashboardItemModel.Firmware.getUiInfo(): DashboardButtonUiInfo {
    return when (this) {
        is ToolsDeviceAdvancedDashboardItemModel.Firmware.BleCardFirmwareUpdate ->
            DashboardButtonUiInfo.Default(
                icon = R.drawable.ic_directloader,
                title = R.string.ble_card_firmware_update,
                iconTintResId = null
            )
    }
}

/**
 * Danger-zone actions use the Danger variant with an eraser icon and an explicit danger foreground
 * tint. Example: EraseDevice gives Danger(icon = ic_eraser, title = reset_device, iconTintResId =
 * cardview_danger_foreground).
 */
fun ToolsDeviceAdvancedDashboardItemModel.DangerZone.getUiInfo(): DashboardButtonUiInfo {
    return when (this) {
        is ToolsDeviceAdvancedDashboardItemModel.DangerZone.EraseAllNvfsVariables ->
            DashboardButtonUiInfo.Danger(
                icon = R.drawable.ic_eraser,
                title = R.string.erase_all_nvfs_variables,
                iconTintResId = R.color.cardview_danger_foreground
            )
        is ToolsDeviceAdvancedDashboardItemModel.DangerZone.EraseDevice ->
            DashboardButtonUiInfo.Danger(
                icon = R.drawable.ic_eraser,
                title = R.string.reset_device,
                iconTintResId = R.color.cardview_danger_foreground
            )
    }
}
