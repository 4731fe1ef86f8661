/*
 * Defines the tools dashboard's items as a closed hierarchy in which each nested sealed class is
 * one category of singleton items. Because of this, a when can branch on a whole category or on a
 * single item and still be exhaustive.
 */
package com.ixsafen.directloaderrepository.model.dashboard.tools

import com.ixsafen.directloaderrepository.model.dashboard.DashboardItemModel

sealed class ToolsDashboardItemModel : DashboardItemModel {
    sealed class Devices : ToolsDashboardItemModel() {
        data object DirectLoader : Devices()
        data object Ds4 : Devices()
    }

    sealed class Scanner : ToolsDashboardItemModel() {
        data object BleScanner : Scanner()
    }

    sealed class DevicesAdvanced : ToolsDashboardItemModel() {
        /**
         * These share their names with the items in Devices but are distinct objects, so equality
         * checks and when branches tell them apart by their enclosing class.
         */
        data object DirectLoader : DevicesAdvanced()
        data object Ds4 : DevicesAdvanced()
    }

    sealed class Firmware : ToolsDashboardItemModel() {
        data object DirectLoaderNordic : Firmware()
        data object DirectLoaderNpx : Firmware()
        data object Ds4Nordic : Firmware()
    }

    sealed class Troubleshooting : ToolsDashboardItemModel()

    sealed class DangerZone : ToolsDashboardItemModel()
}
