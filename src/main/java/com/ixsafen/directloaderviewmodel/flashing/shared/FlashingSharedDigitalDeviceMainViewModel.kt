/*
 * Turns two user actions, erasing Key2Go logs and resetting the device, into background work that
 * runs against the most recently loaded installation. The public trigger methods push Unit into
 * private subjects, and getAdditionalMainStreamObservable turns those signals into use case calls.
 * It pairs each signal with the latest value of loadObservable before calling the matching use
 * case. Both paths report progress and failures through loading and error events. A successful
 * erase requests a reload through loadSubject, and a successful reset navigates home with the
 * event a subclass supplies.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.EraseKey2GoLogsUseCase
import com.ixsafen.directloaderdomain.usecase.EraseKey2LogsGoUseCaseResult
import com.ixsafen.directloaderdomain.usecase.flashing.GetFlashingMainDashboardItemsUseCase
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.events.FlashingBaseViewModelCommonErrors
import com.ixsafen.voxxblesdk.digital.installer.usecase.ClearInstallationUseCase
import com.ixsafen.voxxcore.util.extension.RxExtension
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

abstract class FlashingSharedDigitalDeviceMainViewModel<IT : DigitalDeviceInstallationDataModel, NE : ViewModelNavigationEvent>(
    installationDataModelProvider: InstallationDataModelProvider,
    private val eraseKey2GoLogsUseCase: EraseKey2GoLogsUseCase,
    getFlashingMainDashboardItemsUseCase: GetFlashingMainDashboardItemsUseCase,
    private val clearInstallationUseCase: ClearInstallationUseCase
) : FlashingSharedBaseMainViewModel<IT, NE>(
    installationDataModelProvider,
    getFlashingMainDashboardItemsUseCase
) {

    /**
     * Only queues the request; nothing runs until the observable returned by
     * getAdditionalMainStreamObservable is subscribed.
     */
    fun eraseKey2GoLogs() {
        _eraseKey2GoLogs.onNext(Unit)
    }

    /**
     * A PublishSubject keeps no value, so a call made while nothing is subscribed is lost.
     */
    private val _eraseKey2GoLogs = PublishSubject.create<Unit>()

    private val _resetDeviceSubject = PublishSubject.create<Unit>()
    override fun resetDevice() {
        _resetDeviceSubject.onNext(Unit)
    }

    /**
     * Called only after a successful reset, always with didHardReset set to true.
     */
    abstract fun getHomeNavigationEvent(didHardReset: Boolean): NE

    override fun getAdditionalMainStreamObservable(loadObservable: Observable<IT>): Observable<Unit> {
        with(RxExtension) {
            // withLatestFrom drops a click if loadObservable has not emitted yet, so an erase
            // needs a loaded installation first.
            val eraseKey2GoLogsObs = _eraseKey2GoLogs.throttleFirstForUserClick().observeOn(Schedulers.io()).doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.startLoading())
            }.withLatestFrom(loadObservable) { _, installation ->
                installation
            }
                .switchMap { loadedInstallation ->
                    if (isConnectionInitialized().not()) {
                        // The loading started above must be stopped here, because the never()
                        // returned below emits nothing and skips the erase while keeping the outer
                        // stream alive.
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(FlashingBaseViewModelCommonErrors.NoConnection)
                        return@switchMap Observable.never<EraseKey2LogsGoUseCaseResult>()
                    }
                    // switchMap disposes an unfinished erase when a newer click gets through, so
                    // only the latest request can reach loadSubject.
                    eraseKey2GoLogsUseCase.erase(connection, loadedInstallation).toObservable().catch {
                        Timber.e(it)
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.ErasingKey2GoLogs(it))
                    }
                }
                .doOnNext {
                    // A successful erase triggers a fresh load, so the installation reflects the
                    // erased logs.
                    loadSubject.onNext(Unit)
                }

            // Loading starts before observeOn, on the caller's thread, whereas the erase path
            // signals only after switching to Schedulers.io().
            val resetDeviceObs = _resetDeviceSubject.throttleFirstForUserClick().doOnNext {
                sendLoadingEvent(defaultLoadingStartEvent)
            }.observeOn(backgroundScheduler).withLatestFrom(loadObservable) { _, installation ->
                installation
            }.switchMap { loadedInstallation ->
                clearInstallationUseCase.reset(
                    connection,
                    loadedInstallation.dumpResult.firmwareVersion,
                    loadedInstallation.deviceInfoModel.platform,
                    true
                ).toObservable().catch {
                    sendLoadingEvent(defaultLoadingStopEvent)
                    sendErrorEvent(ErrorEvent.ResettingDevice(it))
                }
            }.doOnNext {
                sendLoadingEvent(defaultLoadingStopEvent)
                // Stop-loading and navigation follow only a successful reset; a failure instead
                // sends a ResettingDevice error from the catch above.
                sendNavigationEvent(getHomeNavigationEvent(didHardReset = true))
            }

            // Both streams run only for their side effects: emissions and errors are swallowed
            return Observable.mergeArray(
                eraseKey2GoLogsObs.switchMap {
                    // Mapping every value to never() means the merged observable emits no Unit at
                    // all. onErrorResumeNext swaps an error for never(), so a failure in one
                    // stream leaves the other running inside mergeArray.
                    Observable.never<Unit>()
                }.onErrorResumeNext { _: Throwable ->
                    Observable.never<Unit>()
                },
                resetDeviceObs.switchMap {
                    Observable.never<Unit>()
                }.onErrorResumeNext { _: Throwable ->
                    Observable.never<Unit>()
                }
            )
        }
    }

    /**
     * Errors raised on this screen, each carrying the throwable from the failing use case.
     */
    sealed class ErrorEvent(throwable: Throwable?) :
        FlashingSharedBaseViewModelErrorEvent(throwable) {

        class ErasingKey2GoLogs(throwable: Throwable) : ErrorEvent(throwable)
        class ResettingDevice(throwable: Throwable) : ErrorEvent(throwable)
    }

    sealed class ValidationEvent : ViewModelValidationEvent
}
