/*
 * Contract for a stream of home dashboard sections, each mapped to its list of items. Because it
 * is an Observable, it can emit more than one map over time.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.dashboard.home.HomeFlashingDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.home.HomeFlashingDashboardSectionModel
import io.reactivex.rxjava3.core.Observable

interface GetHomeFlashingRootDashboardItemsUseCase {

    /**
     * Get the sections and items.
     */
    fun get(): Observable<Map<HomeFlashingDashboardSectionModel,
            List<HomeFlashingDashboardItemModel>>>

}
