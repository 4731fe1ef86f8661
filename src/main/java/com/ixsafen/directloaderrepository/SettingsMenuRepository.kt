/*
 * Supplies the settings menu as a fixed, in-memory list, with no I/O or stored state.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.SettingsMenuItemModel
import com.ixsafen.directloaderrepository.model.SettingsMenuItemModel.DebugSection
import com.ixsafen.directloaderrepository.model.SettingsMenuItemModel.Logout
import com.ixsafen.directloaderrepository.model.SettingsMenuItemModel.MainSection

import io.reactivex.rxjava3.core.Observable

class SettingsMenuRepository : ISettingsMenuRepository {

    override fun getAll(): Observable<List<SettingsMenuItemModel>> {

        // Emits one list and completes: the main section items follow their title, then come the
        // debug title, the debug item, and logout last. Changing the order here changes the order
        // subscribers receive.
        return Observable.just(
            listOf(
                MainSection.SectionTitle,
                MainSection.Account,
                MainSection.AppSettings,
                MainSection.CountryRegion,
                MainSection.DirectLoader,
                MainSection.BitWriter,
                MainSection.Tools,

                DebugSection.SectionTitle,
                DebugSection.Debug,
                Logout,
            )
        )
    }
}
