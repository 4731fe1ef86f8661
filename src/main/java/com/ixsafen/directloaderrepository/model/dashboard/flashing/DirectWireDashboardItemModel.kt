/*
 * Direct-wire dashboard items are nested in sealed groups, so an exhaustive when can treat a group
 * such as Configuration as one branch.
 */
package com.ixsafen.directloaderrepository.model.dashboard.flashing

sealed class DirectWireDashboardItemModel  (
) : FlashingDashboardItemModel {

    sealed class Configuration: DirectWireDashboardItemModel() {
        data object ScanVin : Configuration()

        data object SearchVehicles : Configuration()
    }
    sealed class Advanced: DirectWireDashboardItemModel(){
        data object CountryAndRegion : Advanced()
    }
    /**
     * It sits outside both groups, so a branch for Configuration or Advanced never catches it.
     */
    data object ChangeCountryRegionInfo : DirectWireDashboardItemModel()
}
