/*
 * Lists the fixed set of entries for the home flashing dashboard as singleton data objects. They
 * are grouped under two sealed subclasses, so a when over them must cover each case.
 */
package com.ixsafen.directloaderrepository.model.dashboard.home

import com.ixsafen.directloaderrepository.model.dashboard.DashboardItemModel

sealed class HomeFlashingDashboardItemModel : DashboardItemModel {
    /**
     * Grouping lets callers match a whole group with one is-check instead of naming each object.
     */
    sealed class FlashDigital : HomeFlashingDashboardItemModel() {
        data object DirectLoader : FlashDigital()
        data object BleSystems : FlashDigital()
    }

    sealed class UtilitiesAndResources : HomeFlashingDashboardItemModel() {
        data object VehicleApplications : UtilitiesAndResources()
        data object VehicleSolutions : UtilitiesAndResources()
        data object Guides : UtilitiesAndResources()
        data object DirectWire : UtilitiesAndResources()
        data object Bitwriter : UtilitiesAndResources()
        data object SmartStartActivation : UtilitiesAndResources()
    }
}
