/*
 * Maps each DirectWire section, Search and Advanced, to a title backed by a string resource; the
 * when has no else, so a new section must be added here before the code compiles.
 */
package com.ixsafen.directloader.util.extension.dashboard

import com.ixsafen.directloader.R
import com.ixsafen.directloader.model.DashboardSectionTitleUiInfo
import com.ixsafen.directloaderrepository.model.dashboard.flashing.DirectWireDashboardSectionModel

fun DirectWireDashboardSectionModel.getUiInfo(): DashboardSectionTitleUiInfo = when (this) {
    DirectWireDashboardSectionModel.Search ->
        DashboardSectionTitleUiInfo.Resource(R.string.search)
    DirectWireDashboardSectionModel.Advanced ->
        DashboardSectionTitleUiInfo.Resource(R.string.advanced)
}
