/*
 * Drives a screen where the user picks a digital installation's system type. buildMainStream loads
 * the installation once and shares it between two chains. The first fetches the available system
 * types for each installation and sends them with the installation's current type as a data event.
 * The second takes user selections, pairs each with the latest installation, runs the update use
 * case and then sends the navigation event that the subclass supplies through getNavigationEvent.
 * Both chains bracket their work with loading start and stop events, and on failure they log, stop
 * loading and send a typed error event.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCase
import com.ixsafen.directloaderrepository.DigitalSystemTypeRepository
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

import timber.log.Timber

/**
 * @param IT installation type
 * @param NE navigation event type
 *
 * @property updateDigitalInstallationUseCase updates the installation with a new system type
 */
abstract class FlashingSharedSystemTypeSelectionViewModel<
        IT : DigitalDeviceInstallationDataModel,
        NE : ViewModelNavigationEvent>(
    private val digitalSystemTypeRepository: DigitalSystemTypeRepository,
    installationDataModelProvider: InstallationDataModelProvider,
    private val updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCase,
) : FlashingSharedBaseViewModel<
        IT,
        NE,
        FlashingSharedSystemTypeSelectionViewModel.DataEvent,
        FlashingSharedSystemTypeSelectionViewModel.ValidationEvent,
        DefaultLoadingEvent>(installationDataModelProvider) {

    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    //region data events
    sealed class DataEvent : ViewModelDataEvent {
        // Carries the choices to show together with the value to preselect, which is taken from
        // the loaded installation's systemType, not from the last selection.
        class SystemTypes(
            val systemTypes: List<SystemType>,
            val currentValue: SystemType
        ) : DataEvent()
    }
    //endregion

    sealed class ValidationEvent: ViewModelValidationEvent

    //region error events
    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        /**
         * Sent when fetching the system type list fails; Updating covers a failed save or a failed
         * navigation lookup.
         */
        class LoadingSystemTypes(throwable: Throwable): ErrorEvent(throwable)
        class Updating(throwable: Throwable): ErrorEvent(throwable)
    }
    //endregion

    //region rx subjects
    private val _saveSelectionSubject = PublishSubject.create<SystemType>()
    //endregion

    //region rx chain
    override fun buildMainStream(): Observable<Unit> {
        // Shared so the list chain and withLatestFrom in the save chain use one installation load
        // instead of each subscribing separately.
        val installationObservable = getLoadInstallationObservable().share()

        // switchMap drops an in-flight fetch when a newer installation arrives, so the data event
        // always matches the latest installation.
        val systemTypesSource = installationObservable.switchMap { installation ->
            digitalSystemTypeRepository.getSystemTypes(installation)
                .toObservable()
                .map { Pair(it, installation) }
                .catch {
                    Timber.e(it, "Error Loading")
                    // Stops the loading indicator here because the doOnNext below that normally
                    // stops it is not reached on this error path.
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendErrorEvent(ErrorEvent.LoadingSystemTypes(it))
                }
        }.doOnNext { (systemTypes, installation) ->
            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
            sendDataEvent(
                DataEvent.SystemTypes(
                    systemTypes = systemTypes,
                    currentValue = installation.systemType
                )
            )
        }.share()

        // Repeated taps are throttled so one click does not start several updates.
        val saveSelectionSource = _saveSelectionSubject.throttleFirstForUserClick()
            .doOnNext {
                // Loading starts before withLatestFrom, so it is sent even if no installation has
                // loaded yet, and then the selection is dropped.
                sendLoadingEvent(DefaultLoadingEvent.startLoading())
            }.withLatestFrom(installationObservable) { systemType, installation ->
                Pair(systemType, installation)
            }.switchMap { (systemType, installation) ->
                updateDigitalInstallationUseCase
                    .update(installation, systemType)
                    .andThen(getNavigationEvent(systemType))
                    .toObservable()
                    .catch {
                        Timber.e(it, "Error updating installation")
                        // The navigation Single only runs after the update Completable succeeds,
                        // so an error here may come from either step.
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.Updating(it))
                    }
            }.doOnNext { navigationEvent ->
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                // The navigation event is sent only after the update finishes, which keeps the
                // screen from leaving before the save completes.
                sendNavigationEvent(navigationEvent)
            }.map { }

        // Keep the streams subscribed without forwarding their items or errors
        return Observable.mergeArray(
            installationObservable.switchMap { Observable.never<Unit>() }.onErrorResumeNext { Observable.never() },
            systemTypesSource.switchMap { Observable.never<Unit>() }.onErrorResumeNext { Observable.never() },
            saveSelectionSource.switchMap { Observable.never<Unit>() }.onErrorResumeNext { Observable.never() },
        )
    }
    //endregion

    abstract fun getNavigationEvent(systemType: SystemType): Single<NE>

    /**
     * Results arrive as loading, navigation or error events, not as a return value, and are only
     * processed while the main stream is subscribed.
     */
    fun saveSelection(systemType: SystemType) {
        _saveSelectionSubject.onNext(systemType)
    }
}
