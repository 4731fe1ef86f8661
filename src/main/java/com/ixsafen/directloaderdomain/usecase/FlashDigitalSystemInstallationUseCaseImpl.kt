/*
 * Flashes a digital system by building flash input from the installation, running the SDK flashing
 * use case, and saving the result before the final event reaches the caller. One shared upstream
 * feeds two branches: one relays each progress event up to Done, the other takes the Done event,
 * records the updated dump on the installation, builds and saves a result model, then emits Done.
 * Save failures are swallowed, so Done is still delivered.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderdomain.factory.flashdigitalsysteminputmodel.FlashDigitalSystemInputModelFactory
import com.ixsafen.directloaderrepository.DigitalSystemFlashingResultRepository
import com.ixsafen.directloaderrepository.factory.digitalsystemflashingresultdbmodel.DigitalSystemFlashingResultModelFactory
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.installer.provider.IFirmwareDataProvider
import com.ixsafen.voxxblesdk.digital.installer.usecase.FlashDigitalSystemUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.FlashDigitalSystemUseCaseValidationOptions
import com.ixsafen.voxxblesdk.digital.installer.usecase.FlashingDigitalSystemProgress

import io.reactivex.rxjava3.core.Observable

class FlashDigitalSystemInstallationUseCaseImpl(
    private val firmwareDataProvider: IFirmwareDataProvider,
    private val flashDigitalSystemUseCase: FlashDigitalSystemUseCase,
    private val digitalSystemFlashingResultRepository: DigitalSystemFlashingResultRepository
) : FlashDigitalSystemInstallationUseCase {

    override fun flash(
        connection: VoxxDigitalBleConnection,
        installation: DigitalDeviceInstallationDataModel,
        flashDigitalSystemInputModelFactory: FlashDigitalSystemInputModelFactory,
        digitalSystemFlashingResultModelFactory: DigitalSystemFlashingResultModelFactory
    ): Observable<FlashingDigitalSystemProgress> {
        // publish().autoConnect() makes both branches below share a single flashing run; it
        // connects when the first branch subscribes, so the flash starts only once the returned
        // stream is subscribed.
        val source = flashDigitalSystemInputModelFactory.create(installation)
            .flatMapObservable { flashData ->
                flashDigitalSystemUseCase.flash(
                    connection,
                    flashData,
                    firmwareDataProvider,
                    FlashDigitalSystemUseCaseValidationOptions(connection.isDirectLoader)
                )
            }.publish().autoConnect()

        // Create a source to save result.
        val saveResultSource = source
            .filter { it is FlashingDigitalSystemProgress.Done }
            .map { it as FlashingDigitalSystemProgress.Done }
            .take(1)
            .flatMap {
                // Mutates the caller's installation so the updated dump is carried on it into the
                // result model.
                installation.dumpResultAfterFlashing = it.updatedNvfsDump

                // Tag and error are passed as null, so the saved result never carries them from
                // this path.
                digitalSystemFlashingResultModelFactory.create(
                    installation = installation,
                    tag = null,
                    updatedNvfsDump = it.updatedNvfsDump,
                    flashingSummary = it.flashingSummary,
                    error = null
                )
                    .toObservable()
                    .map { req ->
                        Pair(it, req)
                    }
            }.flatMap {
                val doneEvent = it.first
                val requestModel = it.second

                // Done is emitted only after the save completes; if saving fails,
                // onErrorReturnItem still emits the same Done, so a storage error never fails the
                // flash stream.
                digitalSystemFlashingResultRepository.save(requestModel)
                    .toSingleDefault(doneEvent)
                    .onErrorReturnItem(doneEvent)
                    .toObservable()
            }

        // Merge all steps with saving.
        return Observable.mergeArray(
            // All steps, but stop before the Done event.
            source.takeWhile {
                // takeWhile completes this branch at Done without emitting it, so Done reaches the
                // caller only once, through the save branch.
                it !is FlashingDigitalSystemProgress.Done
            },

            // Done event, emitted after the result has been saved.
            saveResultSource
        )
    }


}
