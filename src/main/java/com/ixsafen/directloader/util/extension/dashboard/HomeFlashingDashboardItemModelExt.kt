package com.ixsafen.directloader.util.extension.dashboard

import com.ixsafen.directloader.R
import com.ixsafen.directloader.model.DashboardButtonUiInfo
import com.ixsafen.directloaderrepository.model.dashboard.home.HomeFlashingDashboardItemModel

/**
 * Dispatches each home flashing item to the getUiInfo overload for its group. The when is
 * exhaustive, so a new group must be handled here before the code compiles.
 */
fun HomeFlashingDashboardItemModel.getUiInfoFromGenericItem(): DashboardButtonUiInfo {
    return when (this) {
        is HomeFlashingDashboardItemModel.FlashDigital -> getUiInfo()
        is HomeFlashingDashboardItemModel.UtilitiesAndResources -> getUiInfo()
    }
}

/**
 * Digital flashing entry points, shown with the default button style and no text color override.
 */
fun HomeFlashingDashboardItemModel.FlashDigital.getUiInfo(): DashboardButtonUiInfo = when (this) {
    is HomeFlashingDashboardItemModel.FlashDigital.DirectLoader -> DashboardButtonUiInfo.Default(
        drawableRes = R.drawable.ic_directloader,
        titleRes = R.string.dloader4,
        textColorRes = null
    )
    is HomeFlashingDashboardItemModel.FlashDigital.BleSystems -> DashboardButtonUiInfo.Default(
        drawableRes = R.drawable.ic_bluetooth_circle,
        titleRes = R.string.bluetooth_systems,
        textColorRes = null
    )
}

/**
 * Every utilities and resources entry uses the default style. Only the icon and title differ
 * between them.
 */
fun HomeFlashingDashboardItemModel.UtilitiesAndResources.getUiInfo(): DashboardButtonUiInfo = when (this) {
    is HomeFlashingDashboardItemModel.UtilitiesAndResources.DirectWire -> DashboardButtonUiInfo.Default(
        drawableRes = R.drawable.ic_directwire,
        titleRes = R.string.directwire,
        textColorRes = null
    )
    is HomeFlashingDashboardItemModel.UtilitiesAndResources.Bitwriter -> DashboardButtonUiInfo.Default(
        drawableRes = R.drawable.ic_bitwriter,
        titleRes = R.string.bitwriter,
        textColorRes = null
    )
    is HomeFlashingDashboardItemModel.UtilitiesAndResources.Guides -> DashboardButtonUiInfo.Default(
        drawableRes = R.drawable.ic_guides,
        titleRes = R.string.guides,
        textColorRes = null
    )
    is HomeFlashingDashboardItemModel.UtilitiesAndResources.VehicleApplications -> DashboardButtonUiInfo.Default(
        drawableRes = R.drawable.ic_vehicle_applications,
        titleRes = R.string.vehicle_applications,
        textColorRes = null
    )
    is HomeFlashingDashboardItemModel.UtilitiesAndResources.SmartStartActivation -> DashboardButtonUiInfo.Default(
        drawableRes = R.drawable.ic_smartstart,
        titleRes = R.string.smart_start_activation,
        textColorRes = null
    )
    is HomeFlashingDashboardItemModel.UtilitiesAndResources.VehicleSolutions -> DashboardButtonUiInfo.Default(
        drawableRes = R.drawable.ic_vehicle_solutions,
        titleRes = R.string.vehicle_solutions,
        textColorRes = null
    )
}
