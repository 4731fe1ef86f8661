/*
 * Drives a vehicle-year picker for a flashing installation: one shared installation stream feeds a
 * year fetch, a save-year path and an erase path, all merged into the main stream. The fetch stops
 * loading and emits the year list as a data event. Saving a year, or null, updates the
 * installation and then sends the subclass's navigation event. Erasing clears the year without
 * navigating. Clicks count only after the installation has emitted, since both user paths pair
 * each click with its latest value.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCase
import com.ixsafen.directloaderrepository.VehicleYearRepository
import com.ixsafen.directloaderrepository.enumerator.ModuleConfigurationType
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.voxxcore.util.extension.getOrNull
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrors
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrorsTyped
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.Optional

import timber.log.Timber

/**
 * Abstract class for Flashing Vehicle year selection viewModels.
 */
abstract class FlashingSharedVehicleYearSelectionViewModel<IT : DigitalDeviceInstallationDataModel, NE : ViewModelNavigationEvent>(
    private val vehicleYearRepository: VehicleYearRepository,
    installationDataModelProvider: InstallationDataModelProvider,
    private val updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCase
) : FlashingSharedBaseViewModel<IT, NE, FlashingSharedVehicleYearSelectionViewModel.DataEvent, FlashingSharedVehicleYearSelectionViewModel.ValidationEvent, DefaultLoadingEvent>(
    installationDataModelProvider
) {

    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    private val _selectYearSubject = PublishSubject.create<Optional<Int>>()
    private val _eraseVehicleInfoSubject = PublishSubject.create<Unit>()

    override fun buildMainStream(): Observable<Unit> {
        // share() lets the fetch, save and erase branches use one upstream installation load
        // instead of each subscribing to it separately.
        val installation = loadInstallationObservable.share()
        val fetchObservable = installation.switchMap {
            // A null configuration type requests both digital and analog years, DIGITAL only the
            // first flag and ANALOG only the second. switchMap drops a fetch still running when a
            // newer installation arrives, and retry(2L) allows up to three attempts before the
            // error handler runs.
            vehicleYearRepository.fetch(
                it.deviceInfoModel,
                it.configurationType == null || it.configurationType == ModuleConfigurationType.DIGITAL,
                it.configurationType == null || it.configurationType == ModuleConfigurationType.ANALOG,
                it.countryRegion
            )
                .retry(2L)
                .toObservable()
                .catch {
                    // On final failure, loading is stopped and a Loading error is sent, so the
                    // screen doesn't stay stuck in its loading state.
                    Timber.e(it, "Failed to fetch Years")
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendErrorEvent(ErrorEvent.Loading(it))
                }
        }.doOnNext {
            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
            sendDataEvent(DataEvent.Years(it))
        }

        // withLatestFrom drops any click made before the installation has emitted, and the
        // throttle ignores rapid repeat clicks.
        val updateInstallationObservable = _selectYearSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .withLatestFrom(installation) { year, installation -> year to installation }
            .switchMap {
                val installation = it.second
                // An empty Optional from saveSelection(null) becomes null here, so the
                // installation's year is cleared, but unlike erase the flow still navigates.
                val year = it.first.getOrNull()
                // The completing update becomes a Single of Unit so that flatMap can then ask the
                // subclass for its navigation event. A failure in either the update or the
                // navigation lookup ends up as an UpdatingInstallation error.
                updateDigitalInstallationUseCase
                    .update(installation, year)
                    .toSingleDefault(Unit)
                    .flatMap { getNavigationEvent() }
                    .catch {
                        Timber.e(it, "Failed to Update the Year")
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.UpdatingInstallation(it))
                    }.toObservable()
            }.doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendNavigationEvent(it)
            }.map {}

        // This works like saving a null year but neither stops loading nor navigates, and failures
        // are only logged.
        val eraseVehicleInfo = _eraseVehicleInfoSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .withLatestFrom(installation) { _, installation -> installation }
            .switchMap {
                updateDigitalInstallationUseCase
                    .update(it, year = null)
                    .toSingleDefault(Unit)
                    .toObservable()
                    .catch {
                        Timber.e(it)
                    }
            }

        // Subscribing to the merged stream starts all four branches together.
        return Observable.merge(
            installation.stopPropagationAndErrorsTyped(),
            fetchObservable.stopPropagationAndErrors(),
            updateInstallationObservable.stopPropagationAndErrors(),
            eraseVehicleInfo.stopPropagationAndErrors()
        )
    }

    fun saveSelection(year: Int?) {
        // The year is wrapped in Optional because RxJava subjects reject null values.
        _selectYearSubject.onNext(Optional.ofNullable(year))
    }

    fun eraseVehicleInfo() {
        _eraseVehicleInfoSubject.onNext(Unit)
    }

    /**
     * Supplies the destination reached after a year is saved successfully.
     */
    abstract fun getNavigationEvent(): Single<NE>

    sealed class DataEvent : ViewModelDataEvent {
        class Years(val years: List<Int>) : DataEvent()
    }

    /**
     * The two subtypes let the UI tell a failed year fetch from a failed installation update.
     */
    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        class Loading(throwable: Throwable) : ErrorEvent(throwable)
        class UpdatingInstallation(throwable: Throwable) : ErrorEvent(throwable)
    }

    sealed class ValidationEvent : ViewModelValidationEvent
}
