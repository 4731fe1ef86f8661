/*
 * Declares a check that a bitwriter installation may be used to create a new configuration.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import io.reactivex.rxjava3.core.Completable

interface ValidateNewBitwriterConfigurationCreationUseCase {
    fun validate(currentInstallation: BitwriterInstallationDataModel): Completable
}
