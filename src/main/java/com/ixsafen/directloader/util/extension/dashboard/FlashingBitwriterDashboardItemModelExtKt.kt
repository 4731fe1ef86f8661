/*
 * Turns Bitwriter flashing dashboard items into adapter entries and button display data.
 * toAdapterItem sends the module-info item to the Bitwriter main adapter's own ModuleInfo card and
 * every other item to a generic button. That button's uiInfo is resolved through
 * DashboardItemModel.uiInfo into getUiInfoFromGenericItem, then into the getUiInfo extension for
 * the item's group: ModuleInfo, Options, Resources or FactoryReset.
 */
package com.ixsafen.directloader.util.extension.dashboard

import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapter
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapterItem
import com.ixsafen.directloader.model.DashboardButtonUiInfo
import com.ixsafen.directloader.ui.flashing.adapter.bitwritermain.FlashingBitwriterMainAdapter
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingBitwriterDashboardItemModel

fun FlashingBitwriterDashboardItemModel.toAdapterItem(): BaseDashboardAdapterItem = when (this) {
    is FlashingBitwriterDashboardItemModel.ModuleInfo.ModuleInfo -> {
        // The module-info entry carries its installation data into a dedicated card instead of a
        // button, so its own getUiInfo result is only reached if uiInfo is read for it directly.
        FlashingBitwriterMainAdapter.AdapterItem.ModuleInfo(installation)
    }
    else -> BaseDashboardAdapter.AdapterItem.Button(uiInfo, this)
}

fun FlashingBitwriterDashboardItemModel.getUiInfoFromGenericItem(): DashboardButtonUiInfo = when (this) {
    is FlashingBitwriterDashboardItemModel.ModuleInfo -> getUiInfo()
    is FlashingBitwriterDashboardItemModel.Options -> getUiInfo()
    is FlashingBitwriterDashboardItemModel.Resources -> getUiInfo()
    is FlashingBitwriterDashboardItemModel.FactoryReset -> getUiInfo()
}

/**
 * Passes null as the icon resource, so this label has no icon, unlike the other Bitwriter buttons.
 */
fun FlashingBitwriterDashboardItemModel.ModuleInfo.getUiInfo(): DashboardButtonUiInfo = when (this) {
    is FlashingBitwriterDashboardItemModel.ModuleInfo.ModuleInfo ->
        DashboardButtonUiInfo.Default(null, R.string.module_info)
}

fun FlashingBitwriterDashboardItemModel.Options.getUiInfo(): DashboardButtonUiInfo = when (this) {
    FlashingBitwriterDashboardItemModel.Options.Configure ->
        DashboardButtonUiInfo.Default(R.drawable.ic_star, R.string.configure)
    FlashingBitwriterDashboardItemModel.Options.RefreshData ->
        DashboardButtonUiInfo.Default(R.drawable.ic_circular_arrow, R.string.reload_data)
}

fun FlashingBitwriterDashboardItemModel.Resources.getUiInfo(): DashboardButtonUiInfo = when (this) {
    FlashingBitwriterDashboardItemModel.Resources.BitwriterInfo ->
        DashboardButtonUiInfo.Default(R.drawable.ic_info, R.string.bitwriter_info)
    FlashingBitwriterDashboardItemModel.Resources.SupportedSystems ->
        DashboardButtonUiInfo.Default(R.drawable.ic_checklist, R.string.supported_systems)
}

/**
 * Reset is the only Bitwriter button built as Danger, with an explicit danger foreground tint,
 * while the others use Default and leave the tint argument unset.
 */
fun FlashingBitwriterDashboardItemModel.FactoryReset.getUiInfo(): DashboardButtonUiInfo = when (this) {
    FlashingBitwriterDashboardItemModel.FactoryReset.ResetDevice ->
        DashboardButtonUiInfo.Danger(R.drawable.ic_eraser, R.string.reset_device, iconTintResId = R.color.cardview_danger_foreground)
}
