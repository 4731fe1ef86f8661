/*
 * Models the items of a digital-device flashing dashboard as a two-level sealed hierarchy. Each
 * intermediate sealed class groups the items of one category, and its leaves are either classes
 * holding a DigitalDeviceInstallationDataModel or stateless data objects. Because every level is
 * sealed, a `when` over the root or over one category can be exhaustive without an else branch.
 */
package com.ixsafen.directloaderrepository.model.dashboard.flashing

import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel

sealed class FlashingDigitalDeviceDashboardItemModel: FlashingDashboardItemModel {
    /**
     * Only the ModuleInfo, VehicleInfo, ModuleWarning and ConfigurationWarning categories carry
     * installation data, each in an installation property of its leaf.
     */
    sealed class ModuleInfo: FlashingDigitalDeviceDashboardItemModel() {
        // Qualified supertype: the nested class shares its enclosing class's name
        class ModuleInfo(val installation: DigitalDeviceInstallationDataModel): FlashingDigitalDeviceDashboardItemModel.ModuleInfo()
    }

    sealed class VehicleInfo: FlashingDigitalDeviceDashboardItemModel() {
        // Qualified supertype: the nested class shares its enclosing class's name
        class VehicleInfo(val installation: DigitalDeviceInstallationDataModel): FlashingDigitalDeviceDashboardItemModel.VehicleInfo()
    }

    sealed class ModuleWarning: FlashingDigitalDeviceDashboardItemModel() {
        /**
         * This is a plain class, not a data class, so two instances built from the same
         * installation compare unequal.
         */
        class CorruptedFirmware(val installation: DigitalDeviceInstallationDataModel): ModuleWarning()
    }

    sealed class ConfigurationWarning: FlashingDigitalDeviceDashboardItemModel() {
        class UnableToLoadFirmware(val installation: DigitalDeviceInstallationDataModel): ConfigurationWarning()
    }

    sealed class Configuration: FlashingDigitalDeviceDashboardItemModel() {
        /**
         * Items without data are data objects: one instance each, compared by identity, with a
         * toString that prints the name.
         */
        data object EditConfiguration: Configuration()
        data object LoadConfiguration: Configuration()
        data object NewConfiguration: Configuration()
    }

    sealed class Bluetooth: FlashingDigitalDeviceDashboardItemModel() {
        data object WhitelistExplorer: Bluetooth()
        data object UpdateBluetoothFirmware: Bluetooth()
    }

    sealed class Advanced: FlashingDigitalDeviceDashboardItemModel() {
        data object Sensors: Advanced()
        data object VirtualCluster: Advanced()
    }

    sealed class Key2Go: FlashingDigitalDeviceDashboardItemModel() {
        data object StartKey2Go: Key2Go()
        data object ContinueKey2Go: Key2Go()
        data object Key2GoCompleted: Key2Go()
        data object EraseKey2GoLogs: Key2Go()
    }

    sealed class FactoryReset: FlashingDigitalDeviceDashboardItemModel() {
        data object ResetDevice: FactoryReset()
    }
}
