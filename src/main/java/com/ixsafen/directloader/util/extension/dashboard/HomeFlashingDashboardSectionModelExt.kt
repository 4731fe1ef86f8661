/*
 * Maps the two home flashing sections to their heading strings.
 */
package com.ixsafen.directloader.util.extension.dashboard

import com.ixsafen.directloader.R
import com.ixsafen.directloader.model.DashboardSectionTitleUiInfo
import com.ixsafen.directloaderrepository.model.dashboard.home.HomeFlashingDashboardSectionModel

/**
 * The when has no else, so a new section object will not compile until it gets a title here.
 */
fun HomeFlashingDashboardSectionModel.getUiInfo(): DashboardSectionTitleUiInfo = when (this) {
    HomeFlashingDashboardSectionModel.FlashDigital -> DashboardSectionTitleUiInfo.Resource(R.string.flash_digital)
    HomeFlashingDashboardSectionModel.UtilitiesAndResources -> DashboardSectionTitleUiInfo.Resource(R.string.utilities_and_resources)
}
