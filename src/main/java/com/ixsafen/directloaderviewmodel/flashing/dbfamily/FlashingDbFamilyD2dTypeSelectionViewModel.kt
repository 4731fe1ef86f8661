/*
 * Drives a screen that lists the D2D types available for a DB-family installation and saves the
 * user's pick. The main stream loads the installation once and shares it. One branch fetches the
 * types and sends them, with the current type, as a data event. Another branch takes clicks pushed
 * through saveSelection, pairs each with the latest installation, writes it through the update use
 * case and then sends a navigation event. Failures in either branch are logged and reported as
 * Loading or Saving error events.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily
import com.ixsafen.directloaderdomain.usecase.flashing.dbfamily.GetDbFamilyD2dTypesUseCase
import com.ixsafen.directloaderrepository.enumerator.DbFamilyInstallType
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxblesdk.digital.installer.enumerator.DbFamilyD2dType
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

class FlashingDbFamilyD2dTypeSelectionViewModel @Inject constructor(
    digitalInstallationProvider: DbFamilyInstallationDataModelProvider,
    private val getDbFamilyD2dTypesUseCase: GetDbFamilyD2dTypesUseCase,
    private val updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCaseDbFamily,
) : FlashingSharedBaseViewModel<
        DbFamilyInstallationDataModel,
        FlashingDbFamilyD2dTypeSelectionViewModel.NavigationEvent,
        FlashingDbFamilyD2dTypeSelectionViewModel.DataEvent,
        FlashingDbFamilyD2dTypeSelectionViewModel.ValidationEvent,
        DefaultLoadingEvent,
        >(
    digitalInstallationProvider
) {
    /**
     * Read only when a save succeeds, so setting it affects any save that completes afterwards;
     * when true, Dismiss replaces the install-type step.
     */
    var shouldDismissOnSave = false

    override val defaultLoadingStartEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent = DefaultLoadingEvent.stopLoading()

    /**
     * Carries picks from saveSelection into the save branch; a PublishSubject delivers only to
     * current subscribers, so picks made before buildMainStream is subscribed are dropped.
     */
    private val _saveSelectionSubject: PublishSubject<DbFamilyD2dType> = PublishSubject.create()

    override fun buildMainStream(): Observable<Unit> {
        // share() lets the type lookup, the save pairing and the merged keep-alive reuse one
        // installation load instead of each starting its own.
        val installationObservable = getLoadInstallationObservable().share()

        val loadD2dTypesObservable = installationObservable
            .switchMap { installation ->
                with(RxExtension) {
                    // Inside switchMap, a newer installation emission cancels a lookup still in
                    // progress for the previous one.
                    getDbFamilyD2dTypesUseCase.getAll(installation)
                        .map { Pair(installation, it) }
                        .toObservable()
                        .catch { error ->
                            Timber.e(error)
                            // The loading stop is sent here too because the doOnNext below runs
                            // only when a lookup succeeds.
                            sendLoadingEvent(defaultLoadingStopEvent)
                            sendErrorEvent(ErrorEvent.Loading(error))
                        }
                }
            }.doOnNext { (installation, d2dTypes) ->
                sendLoadingEvent(defaultLoadingStopEvent)
                // currentValue lets the UI preselect the type already stored on the installation.
                sendDataEvent(
                    DataEvent.D2dTypes(
                        list = d2dTypes,
                        currentValue = installation.d2dType
                    )
                )
            }

        // withLatestFrom drops any pick made before the installation has loaded, and observeOn
        // moves the update off the caller's thread.
        val saveSelectionObservable = with(RxExtension) { _saveSelectionSubject.throttleFirstForUserClick() }
            .observeOn(Schedulers.io())
            .withLatestFrom(installationObservable) { d2dType, installation ->
                Pair(d2dType, installation)
            }
            .switchMap { (d2dType, installation) ->
                with(RxExtension) {
                    // Inside switchMap, a newer pick cancels an update still running.
                    // toSingleDefault emits the pair only after the update completes, carrying the
                    // installation as it was before the update.
                    updateDigitalInstallationUseCase.update(installation, d2dType)
                        .toSingleDefault(Pair(installation, d2dType))
                        .toObservable()
                        .catch { error ->
                            Timber.e(error)
                            sendLoadingEvent(defaultLoadingStopEvent)
                            sendErrorEvent(ErrorEvent.Saving(error))
                        }
                }
            }
            .doOnNext { (installation, d2dType) ->
                sendLoadingEvent(defaultLoadingStopEvent)
                // Example: with the flag false, a STANDARD installation goes to
                // D2dOptionsConfiguration and an RSR installation goes to FeatureConfiguration.
                if (shouldDismissOnSave) {
                    sendNavigationEvent(NavigationEvent.Dismiss)
                } else when (installation.installType) {
                    DbFamilyInstallType.STANDARD -> sendNavigationEvent(NavigationEvent.D2dOptionsConfiguration)
                    DbFamilyInstallType.RSR -> sendNavigationEvent(NavigationEvent.FeatureConfiguration)
                }
            }

        // Keep each stream subscribed while swallowing its emissions and errors
        return Observable.mergeArray(
            installationObservable
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { _ -> Observable.never<Unit>() },
            loadD2dTypesObservable
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { _ -> Observable.never<Unit>() },
            saveSelectionObservable
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { _ -> Observable.never<Unit>() }
        )

    }

    fun saveSelection(installType: DbFamilyD2dType) {
        _saveSelectionSubject.onNext(installType)
    }

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object D2dOptionsConfiguration : NavigationEvent()
        data object FeatureConfiguration : NavigationEvent()
        data object Dismiss: NavigationEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent

    sealed class DataEvent: ViewModelDataEvent {
        /**
         * A null currentValue means the screen opens with no type preselected.
         */
        class D2dTypes(
            val list: List<DbFamilyD2dType>,
            val currentValue: DbFamilyD2dType? = null,
        ) : DataEvent()
    }

    /**
     * The private constructor limits subclasses to Loading and Saving, so observers can tell a
     * failed type lookup from a failed save.
     */
    sealed class ErrorEvent private constructor(throwable: Throwable) :
        FlashingSharedBaseViewModelErrorEvent(throwable) {
        class Loading(throwable: Throwable) : ErrorEvent(throwable)
        class Saving(throwable: Throwable) : ErrorEvent(throwable)
    }
}
