/*
 * Drives a debug settings screen that erases stored device info and clears the selected direct
 * loader device. Two public triggers push Unit into private PublishSubjects, and buildMainStream
 * merges the load stream with the two erase streams into one Observable. Each erase stream
 * throttles clicks, moves to the IO scheduler, runs a repository Completable and, once that yields
 * an item, sends a DataEvent. Because PublishSubject keeps no value, a trigger fired before the
 * merged stream is subscribed is lost.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.AppSettingsRepository
import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrors
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class SettingsDebugRootViewModel @Inject constructor(
    private val deviceInfoRepo: DeviceInfoRepository,
    private val appSettingsRepository: AppSettingsRepository
) : BaseViewModel<
        SettingsDebugRootViewModel.NavigationEvent,
        SettingsDebugRootViewModel.DataEvent,
        SettingsDebugRootViewModel.ErrorEvent,
        SettingsDebugRootViewModel.ValidationEvent,
        DefaultLoadingEvent>() {

    /**
     * Fed only by eraseDeviceInfoTable and read only by eraseDeviceInfoTableStream.
     */
    private val _eraseDeviceInfoTableSubject = PublishSubject.create<Unit>()
    /**
     * Fed only by eraseSelectedDirectloader and read only by eraseSelectedDirectLoaderDevice.
     */
    private val _eraseSelectedDirectLoaderSubject = PublishSubject.create<Unit>()

    override fun buildMainStream(): Observable<Unit> {
        // With merge, the three streams run side by side, and an item from any of them passes
        // through as Unit.
        return Observable.merge(
            loadStream(),
            eraseDeviceInfoTableStream(),
            eraseSelectedDirectLoaderDevice()
        )
    }

    private fun loadStream(): Observable<Unit> {
        // A load signal only sends stopLoading on an IO thread; nothing is fetched here.
        return loadSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }
            .stopPropagationAndErrors()
    }

    private fun eraseDeviceInfoTableStream(): Observable<Unit> {
        return _eraseDeviceInfoTableSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .switchMap {
                // toSingleDefault turns the eraseAll Completable into one Unit on success, so
                // doOnNext below runs once per successful erase. A click that passes the throttle
                // while an erase is still running makes switchMap dispose of that erase.
                deviceInfoRepo.eraseAll().toSingleDefault(Unit).toObservable()
                    .catch { ex -> Timber.e(ex, "Failed to erase DeviceInfoTable") }
            }
            .doOnNext {
                sendDataEvent(DataEvent.DeviceInfoTableDeleted)
            }
            .stopPropagationAndErrors()
    }

    private fun eraseSelectedDirectLoaderDevice(): Observable<Unit> {
        return _eraseSelectedDirectLoaderSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .switchMap {
                // Calls updateSelectedDirectLoaderDevice with null for both arguments. As with the
                // erase above, success becomes one Unit, and switchMap drops a call still running
                // when a newer click arrives.
                appSettingsRepository.updateSelectedDirectLoaderDevice(null, null)
                    .toSingleDefault(Unit).toObservable()
                    .catch { ex -> Timber.e(ex, "Failed to erase DeviceInfoTable") }
            }
            .doOnNext {
                sendDataEvent(DataEvent.SelectedDirectLoaderErased)
            }
            .stopPropagationAndErrors()
    }

    /**
     * Signals an erase of the device info table; the work runs in eraseDeviceInfoTableStream.
     */
    fun eraseDeviceInfoTable() {
        _eraseDeviceInfoTableSubject.onNext(Unit)
    }

    /**
     * Signals that the selected direct loader device should be erased; the work runs in
     * eraseSelectedDirectLoaderDevice.
     */
    fun eraseSelectedDirectloader() {
        _eraseSelectedDirectLoaderSubject.onNext(Unit)
    }

    sealed class NavigationEvent : ViewModelNavigationEvent
    /**
     * The two objects tell the screen which erase finished; no other data events are defined.
     */
    sealed class DataEvent : ViewModelDataEvent {
        data object DeviceInfoTableDeleted : DataEvent()
        data object SelectedDirectLoaderErased : DataEvent()
    }

    sealed class ErrorEvent : ViewModelErrorEvent
    sealed class ValidationEvent : ViewModelValidationEvent
}
