/*
 * Models the items of an advanced per-device tools screen as a sealed hierarchy grouped into
 * options, firmware, module info and danger-zone actions; only the module-info item carries data.
 */
package com.ixsafen.directloaderrepository.model.dashboard.tools

import com.ixsafen.directloaderrepository.model.ConnectedDeviceModel
import com.ixsafen.directloaderrepository.model.dashboard.DashboardItemModel

sealed class ToolsDeviceAdvancedDashboardItemModel : DashboardItemModel {
    sealed class Options : ToolsDeviceAdvancedDashboardItemModel() {
        data object Sensors : Options()
        data object NvfsExplorer : Options()
        data object WhitelistExplorer : Options()
        data object CommandTester : Options()
    }

    sealed class Firmware : ToolsDeviceAdvancedDashboardItemModel() {
        /**
         * BLE Card specific firmware update
         */
        data object BleCardFirmwareUpdate : Firmware()
    }

    sealed class ModuleInfo : ToolsDeviceAdvancedDashboardItemModel() {
        /**
         * Shares its parent's name, so code outside must write ModuleInfo.ModuleInfo; as a plain
         * class, not a data class, two instances with the same ConnectedDeviceModel are still
         * unequal.
         */
        class ModuleInfo(val connectedDeviceModel: ConnectedDeviceModel) : ToolsDeviceAdvancedDashboardItemModel.ModuleInfo()
    }

    sealed class DangerZone : ToolsDeviceAdvancedDashboardItemModel() {
        data object EraseAllNvfsVariables : DangerZone()
        data object EraseDevice : DangerZone()
    }
}
