/*
 * Fails with NewBitwriterInstallationValidationException when a bitwriter installation needs
 * transmitters for programming but has none configured, and completes otherwise.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderdomain.exception.NewBitwriterInstallationValidationException
import com.ixsafen.directloaderdomain.model.validation.NewBitwriterInstallationValidationItem
import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import io.reactivex.rxjava3.core.Completable

internal class ValidateNewBitwriterConfigurationCreationUseCaseImpl : ValidateNewBitwriterConfigurationCreationUseCase {
    override fun validate(currentInstallation: BitwriterInstallationDataModel) = Completable.defer {
        // Example: requiresTransmittersForProgramming true with 0 transmitters errors, while 2
        // transmitters, or no requirement, completes. Through defer, the values are read at
        // subscription time.
        when {
            currentInstallation.requiresTransmittersForProgramming && currentInstallation.configuredTransmitters == 0 -> Completable.error(
                NewBitwriterInstallationValidationException(
                    NewBitwriterInstallationValidationItem.NoTransmitters()
                )
            )

            else -> Completable.complete()
        }
    }
}
