/*
 * Maps each flashing digital-device dashboard section to the title resource shown above its rows.
 */
package com.ixsafen.directloader.util.extension.dashboard

import com.ixsafen.directloader.R
import com.ixsafen.directloader.model.DashboardSectionTitleUiInfo
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDigitalDeviceDashboardSectionModel

/**
 * Every section type maps to a string resource except ConfigurationWarning, which passes null. So
 * the module warning section has a "warning" heading, but the configuration warning section does
 * not, and the consumer must accept a null id.
 */
fun FlashingDigitalDeviceDashboardSectionModel.getUiInfo(): DashboardSectionTitleUiInfo = when (this) {
    is FlashingDigitalDeviceDashboardSectionModel.VehicleInfo -> DashboardSectionTitleUiInfo.Resource(R.string.vehicle_info)
    is FlashingDigitalDeviceDashboardSectionModel.ModuleInfo -> DashboardSectionTitleUiInfo.Resource(R.string.module_info)
    is FlashingDigitalDeviceDashboardSectionModel.Configuration -> DashboardSectionTitleUiInfo.Resource(R.string.configuration)
    is FlashingDigitalDeviceDashboardSectionModel.Key2Go -> DashboardSectionTitleUiInfo.Resource(R.string.key_2_go)
    is FlashingDigitalDeviceDashboardSectionModel.Advanced -> DashboardSectionTitleUiInfo.Resource(R.string.advanced)
    is FlashingDigitalDeviceDashboardSectionModel.Bluetooth -> DashboardSectionTitleUiInfo.Resource(R.string.bluetooth)
    is FlashingDigitalDeviceDashboardSectionModel.FactoryReset -> DashboardSectionTitleUiInfo.Resource(R.string.factory_reset)
    is FlashingDigitalDeviceDashboardSectionModel.ModuleWarning -> DashboardSectionTitleUiInfo.Resource(R.string.warning)
    is FlashingDigitalDeviceDashboardSectionModel.ConfigurationWarning -> DashboardSectionTitleUiInfo.Resource(null) // no title
}
