/*
 * Passes the settings menu repository's stream of all menu items straight through, with no
 * filtering, ordering or error handling added.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.ISettingsMenuRepository
import com.ixsafen.directloaderrepository.model.SettingsMenuItemModel
import io.reactivex.rxjava3.core.Observable

class GetSettingsMenuItemsUseCase(
    private val settingsMenuRepository: ISettingsMenuRepository
) : IGetSettingsMenuItemsUseCase {

    // MARK: - IGetSettingsMenuItemsUseCase

    override fun get(): Observable<List<SettingsMenuItemModel>> {
        return settingsMenuRepository.getAll()
    }
}
