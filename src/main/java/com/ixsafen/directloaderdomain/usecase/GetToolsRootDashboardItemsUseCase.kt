/*
 * Emits the tools dashboard items grouped by section for the current user, querying the dashboard
 * repository again each time the user stream emits.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.DashboardRootRepository
import com.ixsafen.directloaderrepository.UserRepository
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDashboardSectionModel
import io.reactivex.rxjava3.core.Observable

class GetToolsRootDashboardItemsUseCase(
    private val userRepository: UserRepository,
    private val repository: DashboardRootRepository
) : IGetToolsRootDashboardItemsUseCase {

    // MARK: - IGetToolsRootDashboardItemsUseCase

    override fun get(): Observable<Map<ToolsDashboardSectionModel, List<ToolsDashboardItemModel>>> {
        // switchMap disposes the previous user's item stream on each new user, so items for an
        // earlier user stop arriving.
        return userRepository
            .get()
            .switchMap { repository.getToolsItems(it) }
    }
}
