/*
 * Maps each tools-dashboard item model to the button description (icon, title string and optional
 * icon tint) that the dashboard draws for it. getUiInfoFromGenericItem takes any item, picks its
 * group by type and hands off to that group's own getUiInfo, which then matches the concrete item.
 * Every value returned here is a DashboardButtonUiInfo.Default with the same drawable and a null
 * tint, so the items differ only by their title string.
 */
package com.ixsafen.directloader.util.extension.dashboard

import com.ixsafen.directloader.R
import com.ixsafen.directloader.model.DashboardButtonUiInfo
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDashboardItemModel
import com.ixsafen.voxxcore.FatalErrorMessage

/**
 * Dispatch by group. The when has no else branch, so a new group subtype stops compilation here
 * until it gets a branch, and that group then also needs its own getUiInfo.
 */
fun ToolsDashboardItemModel.getUiInfoFromGenericItem(): DashboardButtonUiInfo {
    return when (this) {
        is ToolsDashboardItemModel.Scanner -> getUiInfo()
        is ToolsDashboardItemModel.Devices -> getUiInfo()
        is ToolsDashboardItemModel.DevicesAdvanced -> getUiInfo()
        is ToolsDashboardItemModel.Firmware -> getUiInfo()
        is ToolsDashboardItemModel.Troubleshooting -> getUiInfo()
        is ToolsDashboardItemModel.DangerZone -> getUiInfo()
    }
}

fun ToolsDashboardItemModel.Scanner.getUiInfo(): DashboardButtonUiInfo {
    return when (this) {
        ToolsDashboardItemModel.Scanner.BleScanner -> DashboardButtonUiInfo.Default(
            icon = R.drawable.ic_directloader,
            title = R.string.ble_scanner,
            iconTintResId = null
        )
    }
}

/**
 * Devices and DevicesAdvanced give the same icon and title for DirectLoader and for Ds4, so the
 * button alone does not show which of the two groups it belongs to.
 */
fun ToolsDashboardItemModel.Devices.getUiInfo(): DashboardButtonUiInfo {
    return when (this) {
        ToolsDashboardItemModel.Devices.DirectLoader -> DashboardButtonUiInfo.Default(
            icon = R.drawable.ic_directloader,
            title = R.string.directloader,
            iconTintResId = null
        )
        ToolsDashboardItemModel.Devices.Ds4 -> DashboardButtonUiInfo.Default(
            icon = R.drawable.ic_directloader,
            title = R.string.ds4,
            iconTintResId = null
        )
    }
}

fun ToolsDashboardItemModel.DevicesAdvanced.getUiInfo(): DashboardButtonUiInfo {
    return when (this) {
        ToolsDashboardItemModel.DevicesAdvanced.DirectLoader -> DashboardButtonUiInfo.Default(
            icon = R.drawable.ic_directloader,
            title = R.string.directloader,
            iconTintResId = null
        )
        ToolsDashboardItemModel.DevicesAdvanced.Ds4 -> DashboardButtonUiInfo.Default(
            icon = R.drawable.ic_directloader,
            title = R.string.ds4,
            iconTintResId = null
        )
    }
}

/**
 * Example: Firmware.Ds4Nordic yields Default(icon = ic_directloader, title = ds4_nordic,
 * iconTintResId = null). The three firmware entries differ only in their title.
 */
fun ToolsDashboardItemModel.Firmware.getUiInfo(): DashboardButtonUiInfo {
    return when (this) {
        ToolsDashboardItemModel.Firmware.DirectLoaderNordic -> DashboardButtonUiInfo.Default(
            icon = R.drawable.ic_directloader,
            title = R.string.directloader_nordic,
            iconTintResId = null
        )
        ToolsDashboardItemModel.Firmware.DirectLoaderNpx -> DashboardButtonUiInfo.Default(
            icon = R.drawable.ic_directloader,
            title = R.string.directloader_npx,
            iconTintResId = null
        )
        ToolsDashboardItemModel.Firmware.Ds4Nordic -> DashboardButtonUiInfo.Default(
            icon = R.drawable.ic_directloader,
            title = R.string.ds4_nordic,
            iconTintResId = null
        )
    }
}

fun ToolsDashboardItemModel.Troubleshooting.getUiInfo(): DashboardButtonUiInfo {
    throw RuntimeException(FatalErrorMessage.notImplemented(this::class.java))
}

fun ToolsDashboardItemModel.DangerZone.getUiInfo(): DashboardButtonUiInfo {
    throw RuntimeException(FatalErrorMessage.notImplemented(this::class.java))
}
