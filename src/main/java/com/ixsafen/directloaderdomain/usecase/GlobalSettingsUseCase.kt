/*
 * Declares ways to apply app settings to the unit formatters: for a given model, only if stored
 * settings exist, or continuously.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.AppSettingsModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface GlobalSettingsUseCase {

    // MARK: - Methods

    fun listenAndUpdateSingletons(): Observable<Void>

    fun update(appSettings: AppSettingsModel): Completable

    fun updateIfAppSettingsPresent(): Completable
}
