/*
 * Exposes the settings menu items as a stream of complete item lists.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.SettingsMenuItemModel
import io.reactivex.rxjava3.core.Observable

interface ISettingsMenuRepository {
    fun getAll(): Observable<List<SettingsMenuItemModel>>
}
