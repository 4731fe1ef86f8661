/*
 * Names the two home flashing dashboard sections as singletons, matching the two item groups by
 * name.
 */
package com.ixsafen.directloaderrepository.model.dashboard.home

import com.ixsafen.directloaderrepository.model.dashboard.DashboardSectionModel

sealed class HomeFlashingDashboardSectionModel : DashboardSectionModel {
    data object FlashDigital : HomeFlashingDashboardSectionModel()
    data object UtilitiesAndResources : HomeFlashingDashboardSectionModel()
}
