/*
 * Declares how the home flashing and tools dashboards get their content. Each is a map from
 * section to the items the given user may see, delivered as an Observable.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.UserModel
import com.ixsafen.directloaderrepository.model.dashboard.home.HomeFlashingDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.home.HomeFlashingDashboardSectionModel
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDashboardSectionModel

import io.reactivex.rxjava3.core.Observable

interface DashboardRootRepository {
    fun getHomeFlashingItems(user: UserModel): Observable<Map<HomeFlashingDashboardSectionModel, List<HomeFlashingDashboardItemModel>>>
    fun getToolsItems(user: UserModel): Observable<Map<ToolsDashboardSectionModel, List<ToolsDashboardItemModel>>>
}
