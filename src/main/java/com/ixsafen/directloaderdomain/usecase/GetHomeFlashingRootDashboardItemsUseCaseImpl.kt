/*
 * Supplies the home dashboard section map for the user currently emitted by the user repository.
 * switchMap drops the previous user's stream whenever a new user arrives, so maps for an outdated
 * user stop reaching subscribers.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.DashboardRootRepository
import com.ixsafen.directloaderrepository.UserRepository
import com.ixsafen.directloaderrepository.model.dashboard.home.HomeFlashingDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.home.HomeFlashingDashboardSectionModel
import io.reactivex.rxjava3.core.Observable

internal class GetHomeFlashingRootDashboardItemsUseCaseImpl(
    private val userRepository: UserRepository,
    private val repository: DashboardRootRepository
) : GetHomeFlashingRootDashboardItemsUseCase {

    override fun get(): Observable<Map<HomeFlashingDashboardSectionModel, List<HomeFlashingDashboardItemModel>>> {
        return userRepository.get().switchMap {
            repository.getHomeFlashingItems(it)
        }
    }
}
