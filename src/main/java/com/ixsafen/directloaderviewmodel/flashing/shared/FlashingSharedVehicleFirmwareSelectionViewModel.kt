/*
 * Drives a vehicle firmware selection screen. It loads the installation, fetches firmware for that
 * installation's vehicle, and publishes the results split into digital and analog lists. When the
 * user picks a firmware, it saves that choice and then emits a navigation event. buildMainStream
 * merges three streams that share one installation observable, and the public saveSelection pushes
 * choices into a subject that the third stream consumes. Subclasses supply the navigation event
 * and may change how the choice is persisted. Each stream replaces its errors with a never-ending
 * observable, so one failure does not end the merged stream.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCase
import com.ixsafen.directloaderrepository.VehicleFirmwareRepository
import com.ixsafen.directloaderrepository.enumerator.ModuleConfigurationType
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.DigitalSystemVehicleFirmwareModel
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import timber.log.Timber

abstract class FlashingSharedVehicleFirmwareSelectionViewModel<IT : DigitalDeviceInstallationDataModel, NE : ViewModelNavigationEvent> constructor(private val vehicleFirmwareRepository: VehicleFirmwareRepository, installationDataModelProvider: InstallationDataModelProvider, private val updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCase) :
    FlashingSharedBaseViewModel<IT, NE, FlashingSharedVehicleFirmwareSelectionViewModel.DataEvent, FlashingSharedVehicleFirmwareSelectionViewModel.ValidationEvent, DefaultLoadingEvent>(installationDataModelProvider) {
    sealed class DataEvent : ViewModelDataEvent {
        /**
         * Both lists arrive already sorted ascending by firmwareOrder.
         */
        class Firmwares(
            val digitalFirmwares: List<DigitalSystemVehicleFirmwareModel>,
            val analogFirmwares: List<DigitalSystemVehicleFirmwareModel>
        ) :
            DataEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent

    sealed class ErrorEvent(throwable: Throwable?) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        /**
         * Sent when the installation has no positive vehicle id, so it carries no throwable.
         */
        data object NoVehicleSelected : ErrorEvent(null)
        class Loading(throwable: Throwable) : ErrorEvent(throwable)
        class UpdatingInstallation(throwable: Throwable) :
            ErrorEvent(throwable)
    }

    /**
     * Carries firmware choices from the public saveSelection. A PublishSubject does not replay, so
     * any choice pushed before buildMainStream is subscribed is dropped.
     */
    private val _saveSelectionSubject = PublishSubject.create<DigitalSystemVehicleFirmwareModel>()
    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    override fun buildMainStream(): Observable<Unit> {
        val streams = mutableListOf<Observable<Unit>>()

        // Shared so the installation loads once for all three streams. withLatestFrom in the save
        // stream drops any click that comes before this stream has emitted.
        val sharedInstallationStream = getLoadInstallationObservable().share()
        // Only the subscription matters here: it keeps the shared load running while its values
        // are discarded.
        streams.add(sharedInstallationStream.switchMap { Observable.never<Unit>() }
            .onErrorResumeNext {
                Observable.never()
            }
        ) // it is loading the Installation

        val loadFirmwaresStream = sharedInstallationStream
            .switchMap { installation ->
                if ((installation.vehicleId ?: 0) <= 0) {
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendErrorEvent(ErrorEvent.NoVehicleSelected)
                    Observable.never()
                } else {
                    // A null configuration type requests both kinds of firmware, DIGITAL requests
                    // only digital, and ANALOG only analog. retry(2) allows up to three attempts
                    // before the error handler stops loading and reports Loading.
                    vehicleFirmwareRepository.fetch(
                        vehicleId = installation.vehicleId ?: 0,
                        deviceInfoModel = installation.deviceInfoModel,
                        includeDigital = installation.configurationType == null || installation.configurationType == ModuleConfigurationType.DIGITAL,
                        includeAnalog = installation.configurationType == null || installation.configurationType == ModuleConfigurationType.ANALOG,
                        countryRegion = installation.countryRegion
                    )
                        .retry(2)
                        .toObservable()
                        .catch(
                            onError = {
                                Timber.e(it, "Failed to fetch Firmwares")
                                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                                sendErrorEvent(ErrorEvent.Loading(it))
                            })
                }
            }

        streams.add(loadFirmwaresStream
            .doOnNext { firmwares ->
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                // Firmwares flagged isAnalogFirmware go to analogFirmwares and all others go to
                // digitalFirmwares. For example, orders 3, 1 and 2 come out as 1, 2, 3.
                sendDataEvent(
                    DataEvent.Firmwares(
                        digitalFirmwares = firmwares.filterNot { it.isAnalogFirmware }
                            .sortedBy { it.firmwareOrder },
                        analogFirmwares = firmwares.filter { it.isAnalogFirmware }.sortedBy { it.firmwareOrder }
                    )
                )
            }
            .switchMap { Observable.never<Unit>() }
            .onErrorResumeNext { throwable: Throwable ->
                Observable.never()
            }
        )

        // Clicks are throttled so only the first in a burst counts, then handled on the io
        // scheduler with loading started. Each click is paired with the latest installation.
        // switchMap drops a save still in flight if a later click gets through.
        streams.add(_saveSelectionSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.startLoading())
            }
            .withLatestFrom(sharedInstallationStream) { selectedFirmware, installation ->
                selectedFirmware to installation
            }
            .switchMap { (selectedFirmware, installation) ->
                return@switchMap saveSelection(installation, selectedFirmware)
                    .toSingleDefault(Unit)
                    .flatMap { getNavigationEvent(installation, selectedFirmware) }
                    .catch(
                        onError = {
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            sendErrorEvent(ErrorEvent.UpdatingInstallation(it))
                        }
                    ).toObservable()
            }
            .doOnNext { navigationEvent ->
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                // Reached only after saveSelection completes and getNavigationEvent succeeds.
                // Loading is stopped just before navigating.
                sendNavigationEvent(navigationEvent)
            }
            .map { }
            .switchMap { Observable.never<Unit>() }
            .onErrorResumeNext { safeThrowable ->
                Observable.never()
            }
        )

        // Subscribing to this merge drives all three streams. Because each one ends in never, the
        // result emits nothing and does not complete.
        return Observable.merge(streams)
    }

    /**
     * Builds the navigation event that follows a successful save of the given firmware for the
     * given installation.
     */
    protected abstract fun getNavigationEvent(installation: IT, firmware: DigitalSystemVehicleFirmwareModel): Single<NE>

    /**
     * By default, persists the choice through updateDigitalInstallationUseCase. Subclasses can
     * override this to save differently.
     */
    protected open fun saveSelection(
        installation: DigitalDeviceInstallationDataModel,
        firmware: DigitalSystemVehicleFirmwareModel
    ): Completable {
        return updateDigitalInstallationUseCase.update(
            installation,
            firmware
        )
    }

    /**
     * UI entry point: it only queues the choice, and the work happens in the stream built by
     * buildMainStream.
     */
    fun saveSelection(firmware: DigitalSystemVehicleFirmwareModel) {
        _saveSelectionSubject.onNext(firmware)
    }
}
