/*
 * Lists the nine sections of the digital-device flashing dashboard as data objects of one sealed
 * class. Each one has the name of an item category in FlashingDigitalDeviceDashboardItemModel.
 */
package com.ixsafen.directloaderrepository.model.dashboard.flashing

sealed class FlashingDigitalDeviceDashboardSectionModel: FlashingDashboardSectionModel {
    /**
     * Sections hold no data and never reference their items; only the items carry installation
     * data.
     */
    data object ModuleInfo: FlashingDigitalDeviceDashboardSectionModel()
    data object VehicleInfo: FlashingDigitalDeviceDashboardSectionModel()
    data object ModuleWarning: FlashingDigitalDeviceDashboardSectionModel()
    data object ConfigurationWarning: FlashingDigitalDeviceDashboardSectionModel()
    data object Configuration: FlashingDigitalDeviceDashboardSectionModel()
    data object Bluetooth: FlashingDigitalDeviceDashboardSectionModel()
    data object Key2Go: FlashingDigitalDeviceDashboardSectionModel()
    data object Advanced: FlashingDigitalDeviceDashboardSectionModel()
    data object FactoryReset: FlashingDigitalDeviceDashboardSectionModel()
}
