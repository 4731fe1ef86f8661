/*
 * Drives an abstract screen where the user picks a vehicle make during flashing: the installation
 * is loaded, makes are fetched for its year and configuration type, and the list is published as a
 * data event. A chosen make, or an erase request, goes through a subject, is written to the
 * installation through the update use case and, for a choice, ends in the navigation event the
 * subclass supplies. All three paths read one shared installation stream, so the make fetch and
 * both updates use the same loaded model. The public calls only take effect while the main stream
 * is subscribed, because the subjects do not replay.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCase
import com.ixsafen.directloaderrepository.VehicleMakeRepository
import com.ixsafen.directloaderrepository.enumerator.ModuleConfigurationType
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.VehicleMakeModel
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import timber.log.Timber

/**
 * IT is the installation model type and NE is the navigation event type the subclass sends after a
 * make is saved.
 */
abstract class FlashingSharedVehicleMakeSelectionViewModel<IT : DigitalDeviceInstallationDataModel, NE : ViewModelNavigationEvent>(
    private val vehicleMakeRepository: VehicleMakeRepository,
    installationDataModelProvider: InstallationDataModelProvider,
    private val updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCase,
) : FlashingSharedBaseViewModel<IT, NE, FlashingSharedVehicleMakeSelectionViewModel.DataEvent, FlashingSharedVehicleMakeSelectionViewModel.ValidationEvent, DefaultLoadingEvent>(
    installationDataModelProvider
) {
    sealed class DataEvent : ViewModelDataEvent {
        class Makes(val makes: List<VehicleMakeModel>) : DataEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent

    sealed class ErrorEvent(throwable: Throwable?) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        /**
         * Carries no throwable, since it reports a missing year rather than a failed call.
         */
        data object NoYearSelected : ErrorEvent(null)
        class Loading(throwable: Throwable) : ErrorEvent(throwable)
        class UpdatingInstallation(throwable: Throwable) : ErrorEvent(throwable)
    }

    private val _saveSelectedMake = PublishSubject.create<VehicleMakeModel>()
    private val _eraseMakeModelSubject = PublishSubject.create<Unit>()

    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    /**
     * Subscribed only after the make update succeeds; if it fails, the same catch reports it as
     * UpdatingInstallation.
     */
    abstract fun getNavigationEvent(): Single<NE>

    override fun buildMainStream(): Observable<Unit> {
        // Shared so the installation is loaded once and reaches all three streams below.
        val installationObservable = loadInstallationObservable.share()

        val loadMakesObservable = installationObservable
            .switchMap { model ->
                if ((model.vehicleYear ?: 0) <= 0) {
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendErrorEvent(ErrorEvent.NoYearSelected)
                    return@switchMap Observable.never<List<VehicleMakeModel>>()
                }
                // With a null configurationType both flags are true and digital and analog makes
                // are requested; DIGITAL sets only the first and ANALOG only the second. retry(2)
                // allows up to three attempts.
                vehicleMakeRepository
                    .fetch(
                        model.vehicleYear ?: 0,
                        model.deviceInfoModel,
                        model.configurationType == null || model.configurationType == ModuleConfigurationType.DIGITAL,
                        model.configurationType == null || model.configurationType == ModuleConfigurationType.ANALOG,
                        model.countryRegion
                    )
                    .retry(2)
                    .toObservable()
                    .catch { exception: Throwable ->
                        Timber.e(exception, "Failed to fetch Years")
                        // Reached only after every retry has failed.
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.Loading(exception))
                    }
            }
            .doOnNext { makes ->
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                // Stops the spinner before the list is published, so both happen together.
                sendDataEvent(DataEvent.Makes(makes))
            }

        // Repeated clicks are throttled, and each make is paired with the latest installation; a
        // pick made before the installation has emitted is dropped by withLatestFrom. switchMap
        // drops an update still in flight when a newer pick arrives.
        val updateStream = _saveSelectedMake
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .withLatestFrom(installationObservable) { make, installation -> Pair(make, installation) }
            .switchMap { (selectedMake, model) ->
                updateDigitalInstallationUseCase.update(model, make = selectedMake)
                    .toSingleDefault(Unit)
                    .flatMap { getNavigationEvent() }
                    .catch { throwable ->
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.UpdatingInstallation(throwable))
                    }
                    .toObservable()
            }
            .doOnNext { navigationEvent ->
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                // Navigation happens only after the make is saved.
                sendNavigationEvent(navigationEvent)
            }.map { }

        // Clears the make with make = null; failures are only logged, with no error event and no
        // navigation.
        val eraseMakeModelObservable = _eraseMakeModelSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .withLatestFrom(installationObservable) { _, model -> model }
            .switchMap { model ->
                updateDigitalInstallationUseCase.update(model, make = null)
                    .toSingleDefault(Unit)
                    .toObservable()
                    .catch { exception: Throwable ->
                        Timber.e(exception)
                    }
            }

        // Each stream stays subscribed while its items and errors are swallowed
        return Observable.merge(
            installationObservable.switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { _: Throwable ->
                    Observable.never()
                },
            loadMakesObservable.switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { _: Throwable ->
                    Observable.never()
                },
            updateStream.switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { _: Throwable ->
                    Observable.never()
                },
            eraseMakeModelObservable.switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { _: Throwable ->
                    Observable.never()
                }
        )
    }

    /**
     * Fed into the update stream; has an effect only while buildMainStream's result is subscribed.
     */
    fun saveSelection(make: VehicleMakeModel) {
        _saveSelectedMake.onNext(make)
    }

    /**
     * Runs the erase path in the same way, under the same subscription rule.
     */
    fun eraseMakeModel() {
        _eraseMakeModelSubject.onNext(Unit)
    }
}
