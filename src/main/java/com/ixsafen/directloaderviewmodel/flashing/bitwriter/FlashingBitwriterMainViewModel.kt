/*
 * View model for the bitwriter flashing main screen, built on a shared base that loads the
 * installation and dashboard items. resetDevice and refreshData only push signals into subjects;
 * getAdditionalMainStreamObservable turns those signals into erase and refresh work on the io
 * scheduler, where a successful erase is followed by a refresh. Each successful refresh pushes
 * into loadSubject so the base reloads. New-configuration validation turns a missing-transmitter
 * failure into a validation event and any other failure into an error event.
 */
package com.ixsafen.directloaderviewmodel.flashing.bitwriter

import com.ixsafen.directloaderdomain.exception.NewBitwriterInstallationValidationException
import com.ixsafen.directloaderdomain.model.validation.NewBitwriterInstallationValidationItem
import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.BitwriterRefreshCurrentInstallationDataUseCase
import com.ixsafen.directloaderdomain.usecase.ValidateNewBitwriterConfigurationCreationUseCase
import com.ixsafen.directloaderdomain.usecase.flashing.GetFlashingMainDashboardItemsUseCase
import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseMainViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxblesdk.digital.installer.usecase.BitwriterEraseAllUseCase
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

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class FlashingBitwriterMainViewModel @Inject constructor(
    @Named("BITWRITER") getFlashingMainDashboardItemsUseCase: GetFlashingMainDashboardItemsUseCase,
    installationDataModelProvider: BitwriterInstallationDataModelProvider,
    private val validateNewBitwriterConfigurationCreationUseCase: ValidateNewBitwriterConfigurationCreationUseCase,
    private val bitwriterEraseAllUseCase: BitwriterEraseAllUseCase,
    private val bitwriterRefreshCurrentInstallationDataUseCase: BitwriterRefreshCurrentInstallationDataUseCase,
) : FlashingSharedBaseMainViewModel<BitwriterInstallationDataModel, FlashingBitwriterMainViewModel.NavigationEvent>(
    installationDataModelProvider,
    getFlashingMainDashboardItemsUseCase,
) {

    sealed class DataEvent : ViewModelDataEvent

    sealed class ValidationEvent : ViewModelValidationEvent {
        /**
         * Sent when new-configuration validation fails because the installation has no
         * transmitters.
         */
        data object NoTransmittersConfigured : ValidationEvent()
    }


    sealed class NavigationEvent : ViewModelNavigationEvent {
        /**
         * Set in getNewConfigurationNavigationEvent as the negation of hasRemoteStarterData.
         */
        data class ConfigurationGroup(val shouldDisplayNoRemoteStarterDataMessage: Boolean) :
            NavigationEvent()
    }

    /**
     * Each subtype hands its throwable to the shared error base: ErasingBitwriter comes from the
     * erase stream and RefreshingData from the refresh stream.
     */
    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        class ErasingBitwriter(throwable: Throwable) : ErrorEvent(throwable)
        class RefreshingData(throwable: Throwable) : ErrorEvent(throwable)
    }

    override val defaultLoadingStartEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent = DefaultLoadingEvent.stopLoading()

    /**
     * These PublishSubjects do not replay, so a signal sent before the main stream subscribes is
     * lost.
     */
    private val _eraseAllSubject = PublishSubject.create<Unit>()
    private val _refreshDataSubject = PublishSubject.create<Unit>()

    /**
     * Only emits a signal; the erase itself runs in the eraseAll stream built in
     * getAdditionalMainStreamObservable.
     */
    override fun resetDevice() {
        _eraseAllSubject.onNext(Unit)
    }

    override fun getEditConfigurationNavigationEvent(installation: BitwriterInstallationDataModel): Single<NavigationEvent> {
        // A never-emitting Single, so editing an existing installation produces no navigation
        // event here.
        return Single.never()
    }

    override fun getNewConfigurationNavigationEvent(installation: BitwriterInstallationDataModel): Single<NavigationEvent> {
        // An installation with hasRemoteStarterData false yields ConfigurationGroup(true), asking
        // the next screen to show its no-data message.
        return Single.just(NavigationEvent.ConfigurationGroup(!installation.hasRemoteStarterData))
    }

    override fun validateNewInstallationCreation(currentInstallation: BitwriterInstallationDataModel): Completable {
        return validateNewBitwriterConfigurationCreationUseCase.validate(currentInstallation)
            .catch { throwable ->
                sendLoadingEvent(defaultLoadingStopEvent)
                // Loading is stopped first, so the indicator is cleared on either failure branch.
                when (throwable) {
                    is NewBitwriterInstallationValidationException -> when (throwable.item) {
                        is NewBitwriterInstallationValidationItem.NoTransmitters -> {
                            // Only the NoTransmitters item is mapped; it becomes a validation
                            // event rather than an error event.
                            sendValidationEvent(ValidationEvent.NoTransmittersConfigured)
                        }
                    }
                    else -> sendErrorEvent(
                        FlashingSharedBaseMainViewModel.ErrorEvent.ValidatingInstallation(
                            throwable
                        )
                    )
                }
            }
    }

    override fun getAdditionalMainStreamObservable(loadObservable: Observable<BitwriterInstallationDataModel>): Observable<Unit> {
        // Rapid repeated taps are throttled. The stream is shared with publish().autoConnect(),
        // which connects on the first subscription, so the refresh merge and the returned merge
        // both see one erase run.
        val eraseAll = _eraseAllSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(defaultLoadingStartEvent) }
            .switchMap {
                // The Completable becomes a single Unit on success, which the refresh stream picks
                // up; switchMap drops any erase still in progress when a new signal arrives.
                bitwriterEraseAllUseCase.eraseAll(connection)
                    .toSingleDefault(Unit)
                    .toObservable()
                    .catch {
                        // A failed erase stops loading and reports ErasingBitwriter.
                        sendLoadingEvent(defaultLoadingStopEvent)
                        sendErrorEvent(ErrorEvent.ErasingBitwriter(it))
                    }
            }
            .publish()
            .autoConnect()

        // Driven by refreshData() or by a successful erase. withLatestFrom pairs each trigger with
        // the newest installation from loadObservable, so triggers before loadObservable's first
        // emission are dropped.
        val refreshData = Observable
            .merge(_refreshDataSubject, eraseAll)
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(defaultLoadingStartEvent) }
            .withLatestFrom(loadObservable) { _, installation -> installation }
            .switchMap { installation ->
                bitwriterRefreshCurrentInstallationDataUseCase.refresh(installation, connection)
                    .toSingleDefault(Unit)
                    .toObservable()
                    .catch {
                        // A failed refresh is logged, stops loading and reports RefreshingData.
                        Timber.e(it, "Failed to refresh data")
                        sendLoadingEvent(defaultLoadingStopEvent)
                        sendErrorEvent(ErrorEvent.RefreshingData(it))
                    }
            }
            .doOnNext { loadSubject.onNext(Unit) }


        // Each item is switched to a never-ending inner Observable, so the merged result never
        // emits or completes.
        return Observable.mergeArray(
            // do not send any events of these since they will be handled inside this Observable;
            // items and errors are swallowed, the streams only need to be subscribed
            eraseAll
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { _: Throwable -> Observable.never<Unit>() },
            refreshData
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { _: Throwable -> Observable.never<Unit>() }
        )
    }

    /**
     * Public entry that requests a refresh of the current installation through the refresh stream.
     */
    fun refreshData() {
        _refreshDataSubject.onNext(Unit)
    }
}
