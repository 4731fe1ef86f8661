package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.StartupDataModel

import io.reactivex.rxjava3.core.Single

/**
 * Entry point for the data needed at app launch.
 */
interface StartupUseCase {

    /**
     * Tries to load the user info from the database,
     * and if so attempts to load the global settings (in case there is an existing AppInfo).
     */
    fun loadStartupData(): Single<StartupDataModel>
}
