/*
 * Contract supplying tools dashboard items grouped by section, as an observable map from each
 * section to its item list.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDashboardSectionModel
import io.reactivex.rxjava3.core.Observable

interface IGetToolsRootDashboardItemsUseCase {
    fun get(): Observable<Map<ToolsDashboardSectionModel, List<ToolsDashboardItemModel>>>
}
