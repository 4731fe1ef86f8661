/*
 * Reads and saves the 3X lock-start setting of a DB-family installation and chooses where to go
 * next. The base class supplies the current installation as LiveData and a loading stream. The two
 * LiveData properties follow that installation for display. buildMainStream pairs each toggle sent
 * through saveEnabledSelection with the latest loaded installation and writes it through the
 * update use case. navigateNext reads shouldDismissOnNext to pick the next destination.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel
import com.ixsafen.directloaderrepository.model.FirmwareFeatureValueModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxcore.util.extension.combineLatest
import com.ixsafen.voxxcore.util.extension.RxExtension
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

import timber.log.Timber

@Suppress("TooManyFunctions")
class FlashingDbFamilyThreeLockStartViewModel @Inject constructor(
    digitalInstallationProvider: DbFamilyInstallationDataModelProvider,
    private val updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCaseDbFamily,
) : FlashingSharedBaseViewModel<DbFamilyInstallationDataModel,
    FlashingDbFamilyThreeLockStartViewModel.NavigationEvent,
    FlashingDbFamilyThreeLockStartViewModel.DataEvent,
    FlashingDbFamilyThreeLockStartViewModel.ValidationEvent,
    DefaultLoadingEvent>(digitalInstallationProvider) {

    sealed class DataEvent : ViewModelDataEvent

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object D2dTypeSelection : NavigationEvent()
        data object Dismiss : NavigationEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent

    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable)

    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    /**
     * A PublishSubject replays nothing, so a toggle sent before buildMainStream's stream is
     * subscribed is lost.
     */
    private val _saveSelectionSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * switchMap drops the old installation's source when a new installation arrives, so the value
     * always belongs to the current one.
     */
    val isThreeXLockStartEnabled: LiveData<Boolean?> by lazy {
        installation.switchMap { it.isThreeXLockStartEnabledLiveData }
    }

    /**
     * Pairs the feature description with its current value so the view gets both from one
     * observer.
     */
    val threeXLockStart: LiveData<Pair<FirmwareFeatureModel?, FirmwareFeatureValueModel?>> by lazy {
        installation.map { it as DbFamilyInstallationDataModel }.switchMap {
            combineLatest(
                it.threeXLockStartFeatureLiveData,
                it.threeXLockStartValueLiveData,
            )
        }
    }

    /**
     * Set by the caller before navigateNext runs; the default false leads to D2dTypeSelection.
     */
    var shouldDismissOnNext: Boolean = false

    @Suppress("LongMethod")
    override fun buildMainStream(): Observable<Unit> {
        // share() lets one subscription to the loading stream both send stop-loading and feed
        // withLatestFrom below, instead of loading twice.
        val stopLoading: Observable<DbFamilyInstallationDataModel> = loadInstallationObservable
            .doOnNext { sendLoadingEvent(defaultLoadingStopEvent) }
            .share()

        // withLatestFrom drops any toggle sent before the first installation loads; after that,
        // each toggle uses the newest installation.
        val onData: Observable<DbFamilyInstallationDataModel> = _saveSelectionSubject
            .observeOn(Schedulers.io())
            .withLatestFrom(stopLoading) { savingSelection, installation ->
                installation to savingSelection
            }
            .concatMap { (installation, savingSelection) ->
                with(RxExtension) {
                    updateDigitalInstallationUseCase
                        .updateThreeXLockStartEnabled(installation, savingSelection)
                        .toSingleDefault(installation)
                        .toObservable()
                        .catch(true) {
                            Timber.e(it)
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        }
                }
            }
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }

        // Both streams are kept alive without emitting anything downstream; errors are swallowed.
        return Observable.mergeArray(
            stopLoading.switchMap { Observable.never<Unit>() }.onErrorResumeNext { Observable.never() },
            onData.switchMap { Observable.never<Unit>() }.onErrorResumeNext { Observable.never() },
        )
    }

    fun saveEnabledSelection(isEnabled: Boolean) {
        _saveSelectionSubject.onNext(isEnabled)
    }

    /**
     * Example: with shouldDismissOnNext true the screen sends Dismiss; otherwise it sends
     * D2dTypeSelection.
     */
    fun navigateNext() {
        if (shouldDismissOnNext) {
            sendNavigationEvent(NavigationEvent.Dismiss)
        } else {
            sendNavigationEvent(NavigationEvent.D2dTypeSelection)
        }
    }
}
