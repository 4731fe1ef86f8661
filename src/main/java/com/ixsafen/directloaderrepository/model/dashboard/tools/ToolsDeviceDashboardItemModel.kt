/*
 * Models the rows of the device tools dashboard, grouped under one sealed class per section so
 * rows can be matched by section.
 */
package com.ixsafen.directloaderrepository.model.dashboard.tools

import com.ixsafen.directloaderrepository.model.ConnectedDeviceModel
import com.ixsafen.directloaderrepository.model.dashboard.DashboardItemModel

sealed class ToolsDeviceDashboardItemModel : DashboardItemModel {

    sealed class ModuleInfo : ToolsDeviceDashboardItemModel() {
        /**
         * This nested class shares its parent's name, and it is the one row here that carries
         * data: the connected device.
         */
        class ModuleInfo(val connectedDeviceModel: ConnectedDeviceModel) : ToolsDeviceDashboardItemModel.ModuleInfo()
    }

    sealed class Options : ToolsDeviceDashboardItemModel() {
        data object WhitelistExplorer : Options()
    }

    sealed class DangerZone : ToolsDeviceDashboardItemModel() {
        data object EraseDevice : DangerZone()
    }

}
