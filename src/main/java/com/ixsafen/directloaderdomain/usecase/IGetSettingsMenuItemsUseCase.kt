/*
 * Contract supplying the settings menu items as an observable list stream.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.SettingsMenuItemModel
import io.reactivex.rxjava3.core.Observable

interface IGetSettingsMenuItemsUseCase {
    fun get(): Observable<List<SettingsMenuItemModel>>
}
