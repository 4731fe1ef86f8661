/*
 * Holds the app-settings screen state and turns user actions into settings-repository calls. The
 * public methods push values into PublishSubjects, and buildMainStream turns each subject into a
 * pipeline: it moves work to backgroundScheduler, calls the repository and reports results through
 * events or LiveData. Loaded settings reach the UI only through appSettingsLiveData. Failures
 * become typed ErrorEvent values, and the loading stream brackets its fetch with start and stop
 * loading events.
 */
package com.ixsafen.directloaderviewmodel.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixsafen.directloaderrepository.AppSettingsRepository
import com.ixsafen.directloaderrepository.model.AppSettingsModel
import com.ixsafen.voxxcore.enumerator.DistanceUnit
import com.ixsafen.voxxcore.enumerator.TemperatureUnit
import com.ixsafen.voxxcore.enumerator.TirePressureUnit
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrorsTyped
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The five type arguments bind this screen's own sealed event families to the base class, plus
 * DefaultLoadingEvent for loading state.
 */
class AppSettingsViewModel @Inject constructor(
    private val appSettingsRepository: AppSettingsRepository
) : BaseViewModel<
        AppSettingsViewModel.NavigationEvent,
        AppSettingsViewModel.DataEvent,
        AppSettingsViewModel.ErrorEvent,
        AppSettingsViewModel.ValidationEvent,
        DefaultLoadingEvent>() {

    /**
     * DefaultDirectLoaderErased is the only data event, sent after the stored device is cleared.
     */
    sealed class DataEvent : ViewModelDataEvent {
        data object DefaultDirectLoaderErased : DataEvent()
    }

    sealed class NavigationEvent : ViewModelNavigationEvent
    sealed class ValidationEvent : ViewModelValidationEvent
    /**
     * Each error event carries the Throwable from the repository call that failed; the distance,
     * temperature and tire-pressure streams all report UpdatingUnitOfMeasurement.
     */
    sealed class ErrorEvent : ViewModelErrorEvent {
        class Loading(val throwable: Throwable) : ErrorEvent()
        class ErasingDefaultDirectLoader(val throwable: Throwable) : ErrorEvent()
        class UpdatingUnitOfMeasurement(val throwable: Throwable) : ErrorEvent()
        class UpdatingSensorDuration(val throwable: Throwable) : ErrorEvent()
    }

    /**
     * Written only by the load stream via postValue; the UI reads it through appSettingsLiveData.
     */
    private val _appSettingsLiveData: MutableLiveData<AppSettingsModel> = MutableLiveData()
    val appSettingsLiveData: LiveData<AppSettingsModel> by lazy {
        // The identity map gives a read-only LiveData that mirrors every value posted to the
        // mutable one; lazy means it is built on first access.
        _appSettingsLiveData.map { model -> model }
    }

    /**
     * Each subject holds no current value, so an item pushed while buildMainStream's result has no
     * subscriber is dropped.
     */
    private val _eraseDefaultDirectLoaderDeviceSubject = PublishSubject.create<Unit>()
    private val _updateSensorScannerDurationSubject = PublishSubject.create<Int>()
    private val _updateDistanceUnitSubject = PublishSubject.create<DistanceUnit>()
    private val _updateTemperatureUnitSubject = PublishSubject.create<TemperatureUnit>()
    private val _updateTirePressureUnitSubject = PublishSubject.create<TirePressureUnit>()

    override fun buildMainStream(): Observable<Unit> {
        // Here observeOn comes before the throttle, while the other throttled streams apply the
        // throttle first.
        val loadStream = loadSubject
            .observeOn(backgroundScheduler)
            .throttleFirstForUserClick()
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .switchMap {
                // switchMap disposes an in-flight fetch when a newer load item arrives, so only
                // the latest request can post its result.
                appSettingsRepository.get()
                    .catch(
                        onError = {
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            sendErrorEvent(ErrorEvent.Loading(it))
                        }
                    )
            }
            .doOnNext {
                // Loading is stopped on success here and in the onError block above, so both
                // outcomes end the spinner.
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                // postValue may be called from any thread, which matters because this block runs
                // after observeOn(backgroundScheduler).
                _appSettingsLiveData.postValue(it)
            }

        val eraseDeviceStream = _eraseDefaultDirectLoaderDeviceSubject
            .throttleFirstForUserClick()
            .observeOn(backgroundScheduler)
            .switchMap {
                // Passing null for both the address and the name clears the stored device.
                // toSingleDefault turns the completion into one Unit item, so
                // DefaultDirectLoaderErased is sent only after the update completes.
                appSettingsRepository.updateSelectedDirectLoaderDevice(macAddress = null, deviceName = null)
                    .toSingleDefault(Unit)
                    .toObservable()
                    .catch(
                        onError = {
                            sendErrorEvent(
                                ErrorEvent.ErasingDefaultDirectLoader(it)
                            )
                        }
                    )
            }
            .doOnNext { sendDataEvent(DataEvent.DefaultDirectLoaderErased) }

        // This stream has no click throttle, so every duration reaches switchMap, and a newer
        // value disposes an update that is still running.
        val updateSensorScannerDurationStream = _updateSensorScannerDurationSubject
            .observeOn(backgroundScheduler)
            .switchMap { newDuration ->
                appSettingsRepository.updateSensorScannerDuration(newDuration)
                    .toSingleDefault(Unit)
                    .toObservable()
                    .catch(
                        onError = {
                            sendErrorEvent(
                                ErrorEvent.UpdatingSensorDuration(it)
                            )
                        }
                    )
            }
            .map { }

        // Completion is turned into a Unit item so that it can flow into the merged
        // Observable<Unit>; map { } keeps the item type Unit.
        val updateDistanceUnitStream = _updateDistanceUnitSubject
            .throttleFirstForUserClick()
            .observeOn(backgroundScheduler)
            .switchMap { newDistanceUnit ->
                appSettingsRepository.updateDistanceUnit(newDistanceUnit)
                    .toSingleDefault(Unit)
                    .toObservable()
                    .catch(
                        onError = {
                            sendErrorEvent(
                                ErrorEvent.UpdatingUnitOfMeasurement(it)
                            )
                        }
                    )
            }
            .map { }

        // Shares its error event with the distance and tire-pressure streams, so the UI cannot
        // tell from the event which unit failed.
        val updateTemperatureUnitStream = _updateTemperatureUnitSubject
            .throttleFirstForUserClick()
            .observeOn(backgroundScheduler)
            .switchMap { newTemperatureUnit ->
                appSettingsRepository.updateTemperatureUnit(newTemperatureUnit)
                    .toSingleDefault(Unit)
                    .toObservable()
                    .catch(
                        onError = {
                            sendErrorEvent(
                                ErrorEvent.UpdatingUnitOfMeasurement(it)
                            )
                        }
                    )
            }
            .map { }

        // Same shape as the distance stream: throttle, background scheduler, switchMap to the
        // latest value, then a Unit item on completion.
        val updateTirePressureUnitStream = _updateTirePressureUnitSubject
            .throttleFirstForUserClick()
            .observeOn(backgroundScheduler)
            .switchMap { newTirePressureUnit ->
                appSettingsRepository.updateTirePressureUnit(newTirePressureUnit)
                    .toSingleDefault(Unit)
                    .toObservable()
                    .catch(
                        onError = {
                            sendErrorEvent(
                                ErrorEvent.UpdatingUnitOfMeasurement(it)
                            )
                        }
                    )
            }
            .map { }

        // Each stream works through side effects only; neither its items nor its errors reach the merged stream
        return Observable.mergeArray(
            loadStream.stopPropagationAndErrorsTyped(),
            eraseDeviceStream.stopPropagationAndErrorsTyped(),
            updateSensorScannerDurationStream.stopPropagationAndErrorsTyped(),
            updateDistanceUnitStream.stopPropagationAndErrorsTyped(),
            updateTemperatureUnitStream.stopPropagationAndErrorsTyped(),
            updateTirePressureUnitStream.stopPropagationAndErrorsTyped()
        )
    }

    /**
     * Each public method only emits into its subject; the repository work happens in the matching
     * pipeline in buildMainStream.
     */
    fun eraseDefaultDirectLoaderDevice() = _eraseDefaultDirectLoaderDeviceSubject.onNext(Unit)

    fun updateSensorScannerDuration(duration: Int) = _updateSensorScannerDurationSubject.onNext(duration)

    /**
     * For example, updateDistanceUnitSubject(unit) goes through the throttle, and then
     * updateDistanceUnit(unit) runs on backgroundScheduler.
     */
    fun updateDistanceUnitSubject(unit: DistanceUnit) = _updateDistanceUnitSubject.onNext(unit)

    fun updateTemperatureUnitSubject(unit: TemperatureUnit) = _updateTemperatureUnitSubject.onNext(unit)

    fun updateTirePressureUnitSubject(unit: TirePressureUnit) = _updateTirePressureUnitSubject.onNext(unit)
}
