/*
 * Drives a screen where the user picks a module configuration type for the installation the base
 * class loads. The loaded installation is shared between two paths: one fetches the available
 * configuration types and publishes them as an Options data event, and the other writes a chosen
 * type into the installation and then emits Next. saveSelection feeds the save path through a
 * subject. buildMainStream merges all of it into the one Observable<Unit> it returns.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloaderdomain.model.DigitalConfigurationTypeAvailabilityModel
import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.GetModuleConfigurationTypeUseCase
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCase
import com.ixsafen.directloaderrepository.enumerator.ModuleConfigurationType
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrorsTyped
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class FlashingSharedConfigurationTypeViewModel<IT: DigitalDeviceInstallationDataModel> constructor(
    installationDataModelProvider: InstallationDataModelProvider,
    private val getModuleConfigurationTypeUseCase: GetModuleConfigurationTypeUseCase,
    private val updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCase
) : FlashingSharedBaseViewModel<IT, FlashingSharedConfigurationTypeViewModel.NavigationEvent, FlashingSharedConfigurationTypeViewModel.DataEvent, FlashingSharedConfigurationTypeViewModel.ValidationEvent, DefaultLoadingEvent>(installationDataModelProvider) {

    /**
     * Loading events are sent from this class whenever an options fetch ends, whether it succeeds
     * or fails.
     */
    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()

    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    // region Navigation event

    sealed class NavigationEvent : ViewModelNavigationEvent {
        // Sent only after the update for the selected type has completed.
        data object Next : NavigationEvent()
    }

    // endregion

    // region Data event

    sealed class DataEvent : ViewModelDataEvent {
        /**
         * Carries the list exactly as the configuration-type use case returns it.
         */
        data class Options(val options: List<DigitalConfigurationTypeAvailabilityModel>) : DataEvent()
    }

    // endregion

    // region Validation event

    sealed class ValidationEvent : ViewModelValidationEvent

    // endregion

    // region Error event

    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        /**
         * Reported when fetching the configuration types fails.
         */
        class Loading(throwable: Throwable) : ErrorEvent(throwable)

        /**
         * Reported when saving the selected type into the installation fails.
         */
        class Updating(throwable: Throwable) : ErrorEvent(throwable)
    }

    // endregion

    // region Private property

    private val _saveSelectionSubject = PublishSubject.create<ModuleConfigurationType>()

    // endregion

    // region Implementation

    override fun buildMainStream(): Observable<Unit> {
        // The load is published and auto-connected so both the options fetch and withLatestFrom
        // share one installation source instead of loading it again.
        val installationObservable = this.getLoadInstallationObservable()
            .publish()
            .autoConnect()

        // switchMap drops any options fetch still running when a newer installation arrives. On
        // failure, the catch handler stops the loading indicator and sends ErrorEvent.Loading.
        val loadOptionsObservable = installationObservable
            .observeOn(backgroundScheduler)
            .switchMap<List<DigitalConfigurationTypeAvailabilityModel>> { installation ->
                this.getModuleConfigurationTypeUseCase.get(installation)
                    .toObservable()
                    .catch { ex ->
                        this.sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        this.sendErrorEvent(ErrorEvent.Loading(ex))
                    }
            }
            .doOnNext { options ->
                this.sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                this.sendDataEvent(DataEvent.Options(options))
            }

        // Rapid repeated clicks are throttled. withLatestFrom ignores any selection made before an
        // installation has been emitted, and it pairs the selection (first) with the latest
        // installation (second).
        val saveModuleConfigurationObservable = _saveSelectionSubject
            .throttleFirstForUserClick()
            .observeOn(backgroundScheduler)
            .withLatestFrom(installationObservable)
            .switchMap<Unit> { pair ->
                this.updateDigitalInstallationUseCase.update(pair.second, pair.first)
                    .toSingleDefault(Unit)
                    .toObservable()
                    .catch { ex ->
                        this.sendErrorEvent(ErrorEvent.Updating(ex))
                    }
            }
            .doOnNext {
                // toSingleDefault emits Unit only when the update completes, so a failed save
                // never navigates.
                this.sendNavigationEvent(NavigationEvent.Next)
            }

        // The installation stream is merged too, so it is subscribed alongside the two paths that
        // depend on it.
        return Observable.mergeArray(
            installationObservable.stopPropagationAndErrorsTyped(),
            loadOptionsObservable.stopPropagationAndErrorsTyped(),
            saveModuleConfigurationObservable.stopPropagationAndErrorsTyped()
        )
    }

    // endregion

    // region Public function

    fun saveSelection(config: ModuleConfigurationType) {
        // PublishSubject keeps nothing, so a selection is lost if the main stream has no
        // subscriber yet.
        _saveSelectionSubject.onNext(config)
    }

    // endregion
}
