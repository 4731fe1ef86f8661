/*
 * Gives the home screen's flashing buttons their icon and title. getUiInfoFromGenericItem passes
 * each item to the getUiInfo of its group, FlashDigital or UtilitiesAndResources. Every button
 * uses the Default style with no icon tint.
 */
package com.ixsafen.directloader.util.extension.dashboard

import com.ixsafen.directloader.R
import com.ixsafen.directloader.model.DashboardButtonUiInfo
import com.ixsafen.directloaderrepository.model.dashboard.home.HomeFlashingDashboardItemModel

/**
 * The when has no else, so these two groups must cover all subtypes; a new group has to be added
 * here before it will compile.
 */
fun HomeFlashingDashboardItemModel.getUiInfoFromGenericItem(): DashboardButtonUiInfo {
    return when (this) {
        is HomeFlashingDashboardItemModel.FlashDigital -> getUiInfo()
        is HomeFlashingDashboardItemModel.UtilitiesAndResources -> getUiInfo()
    }
}

/**
 * DirectLoader and Bluetooth systems are the two flashing entry points; both leave the icon
 * untinted so the drawable keeps its own colours.
 */
fun HomeFlashingDashboardItemModel.FlashDigital.getUiInfo(): DashboardButtonUiInfo = when (this) {
    is HomeFlashingDashboardItemModel.FlashDigital.DirectLoader -> DashboardButtonUiInfo.Default(
        icon = R.drawable.ic_directloader,
        title = R.string.dloader4,
        iconTintResId = null
    )
    is HomeFlashingDashboardItemModel.FlashDigital.BleSystems -> DashboardButtonUiInfo.Default(
        icon = R.drawable.ic_bluetooth_circle,
        title = R.string.bluetooth_systems,
        iconTintResId = null
    )
}

/**
 * Each of the six utility entries has its own icon and title, all in the Default style and all
 * untinted.
 */
fun HomeFlashingDashboardItemModel.UtilitiesAndResources.getUiInfo(): DashboardButtonUiInfo = when (this) {
    is HomeFlashingDashboardItemModel.UtilitiesAndResources.DirectWire -> DashboardButtonUiInfo.Default(
        icon = R.drawable.ic_directwire,
        title = R.string.directwire,
        iconTintResId = null
    )
    is HomeFlashingDashboardItemModel.UtilitiesAndResources.Bitwriter -> DashboardButtonUiInfo.Default(
        icon = R.drawable.ic_bitwriter,
        title = R.string.bitwriter,
        iconTintResId = null
    )
    is HomeFlashingDashboardItemModel.UtilitiesAndResources.Guides -> DashboardButtonUiInfo.Default(
        icon = R.drawable.ic_guides,
        title = R.string.guides,
        iconTintResId = null
    )
    is HomeFlashingDashboardItemModel.UtilitiesAndResources.VehicleApplications -> DashboardButtonUiInfo.Default(
        icon = R.drawable.ic_vehicle_applications,
        title = R.string.vehicle_applications,
        iconTintResId = null
    )
    is HomeFlashingDashboardItemModel.UtilitiesAndResources.SmartStartActivation -> DashboardButtonUiInfo.Default(
        icon = R.drawable.ic_smartstart,
        title = R.string.smart_start_activation,
        iconTintResId = null
    )
    is HomeFlashingDashboardItemModel.UtilitiesAndResources.VehicleSolutions -> DashboardButtonUiInfo.Default(
        icon = R.drawable.ic_vehicle_solutions,
        title = R.string.vehicle_solutions,
        iconTintResId = null
    )
}
