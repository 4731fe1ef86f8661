/*
 * Lets the user pick a value for the firmware feature in the THREE_X_LOCK_START category and saves
 * it to the installation. The installation load is shared by three branches. One branch finds the
 * feature and sends its options. Another turns each `saveSelection` call into an update through
 * `updateDigitalInstallationUseCase`, followed by a navigation event. All results go out as
 * loading, data, error and navigation events, not as stream values.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily
import com.ixsafen.directloaderrepository.enumerator.FeatureCategory
import com.ixsafen.directloaderrepository.exception.ThreeXLockStartFeatureNotFound
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.FirmwareFeatureValueModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.filterOptionalIsPresent
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.Optional

import javax.inject.Inject

import timber.log.Timber

class FlashingDsFamilyThreeLockStartViewModel @Inject constructor(
    installationProvider: DsFamilyInstallationDataModelProvider,
    private val updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCaseDsFamily,
) : FlashingSharedBaseViewModel<
        DsFamilyInstallationDataModel,
        FlashingDsFamilyThreeLockStartViewModel.NavigationEvent,
        FlashingDsFamilyThreeLockStartViewModel.DataEvent,
        FlashingDsFamilyThreeLockStartViewModel.ValidationEvent,
        DefaultLoadingEvent
        >(installationProvider) {

    // Picks where a successful save navigates: true sends Dismiss, false sends
    // TemperatureSensorSelection. It is read when a selection reaches `switchMap`, before the
    // update runs, so changes made after that point don't affect that save.
    var shouldDismissOnConfiguration = false

    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    // Nullable in type, but `saveSelection` only pushes non-null values.
    private val _saveSelectionSubject = PublishSubject.create<FirmwareFeatureValueModel?>()

    override fun buildMainStream(): Observable<Unit> {
        // Shared so the installation is loaded once for all three branches that use it.
        val loadingStart = getLoadInstallationObservable().share()
        val loadedInstallation = loadingStart
            .map {
                // Empty when no feature's category id matches THREE_X_LOCK_START.
                Optional.ofNullable(
                    it.firmwareFeatures.find { featureModel ->
                        featureModel.category.id == FeatureCategory.THREE_X_LOCK_START.id
                    }
                )
            }.doOnNext {
                // A missing feature ends loading and reports the error here;
                // `filterOptionalIsPresent` then drops the empty value, so later steps only ever
                // see a feature.
                if (!it.isPresent) {
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendErrorEvent(ErrorEvent.NoThreeXLockOption)
                }
            }.filterOptionalIsPresent().share()

        val itemClickHandler = loadedInstallation
            .withLatestFrom(loadingStart) { featureModel, installation ->
                featureModel to installation
            }
            .doOnNext { (featureModel, installation) ->
                val orderedSelectableValues = featureModel.values.sortedBy { it.optionIndex }
                sendLoadingEvent(defaultLoadingStopEvent)
                // Options are sorted by `optionIndex`, so indices 2, 0, 1 are listed as 0, 1, 2.
                // The current value comes from the installation paired in by `withLatestFrom`.
                sendDataEvent(
                    DataEvent.Options(
                        values = orderedSelectableValues,
                        currentValue = installation.getThreeXLockStartValue(),
                    )
                )
            }

        // `throttleFirstForUserClick` drops quick repeat taps, and `switchMap` abandons an update
        // still running when a newer selection arrives.
        val saveSelectionHandler = _saveSelectionSubject
            .throttleFirstForUserClick()
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.startLoading())
            }
            .withLatestFrom(loadingStart) { selectedItem, installation -> selectedItem to installation }
            .switchMap { (selectedItem, installation) ->
                updateDigitalInstallationUseCase.updateThreeXLockStart(installation, selectedItem)
                    .andThen(getNavigationEvent())
                    .toObservable()
                    .catch { error ->
                        Timber.e(error, "Error updating installation")
                        // Any update failure ends the loading state before an error is sent.
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        // This reports the same error as a feature missing at load time; every
                        // other failure is wrapped in Updating.
                        if (error is ThreeXLockStartFeatureNotFound) {
                            sendErrorEvent(ErrorEvent.NoThreeXLockOption)
                        } else {
                            sendErrorEvent(ErrorEvent.Updating(error))
                        }
                    }
            }
            .doOnNext {
                // Reached only after the update completes; the value is the navigation event
                // picked by `getNavigationEvent`.
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendNavigationEvent(it)
            }
            .map { }

        // Each branch is mapped to `never`, so the merged stream emits nothing and its work runs
        // only in `doOnNext`. An error in one branch ends that branch silently and leaves the
        // others running.
        return Observable.mergeArray(
            loadingStart.switchMap { Observable.never<Unit>() }.onErrorResumeNext { _: Throwable -> Observable.never() },
            itemClickHandler.switchMap { Observable.never<Unit>() }.onErrorResumeNext { _: Throwable -> Observable.never() },
            saveSelectionHandler.switchMap { Observable.never<Unit>() }.onErrorResumeNext { _: Throwable -> Observable.never() }
        )
    }

    // Built eagerly as the argument to `andThen`, so the flag is read when the selection is
    // processed.
    private fun getNavigationEvent(): Single<NavigationEvent> =
        if (shouldDismissOnConfiguration) {
            Single.just(NavigationEvent.Dismiss)
        } else {
            Single.just(NavigationEvent.TemperatureSensorSelection)
        }

    fun saveSelection(feature: FirmwareFeatureValueModel) {
        _saveSelectionSubject.onNext(feature)
    }

    // Skips the update and sends no loading events, and it ignores `shouldDismissOnConfiguration`.
    fun skip() {
        sendNavigationEvent(NavigationEvent.TemperatureSensorSelection)
    }

    sealed class DataEvent : ViewModelDataEvent {
        /**
         * `currentValue` is null when the installation has no value set for this feature.
         */
        class Options(
            val values: List<FirmwareFeatureValueModel>,
            val currentValue: FirmwareFeatureValueModel?,
        ) : DataEvent()
    }

    sealed class ErrorEvent(throwable: Throwable?) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        class Loading(throwable: Throwable) : ErrorEvent(throwable)
        class Updating(throwable: Throwable) : ErrorEvent(throwable)
        /**
         * Carries no throwable, because it stands for absent configuration rather than a thrown
         * failure.
         */
        data object NoThreeXLockOption : ErrorEvent(null)
    }

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object TemperatureSensorSelection : NavigationEvent()
        data object Dismiss : NavigationEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent
}
