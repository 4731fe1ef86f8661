/*
 * Loads the current installation, fetches its modified firmware features grouped by category, and
 * publishes them as a data event with categories ordered by name. The installation stream is
 * shared, so both merged branches of the main stream use one upstream load. A failed fetch stops
 * the loading indicator and sends an error event. Subclasses choose the installation type and may
 * override sort.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloaderdomain.model.ModifiedFirmwareFeatureModel
import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.GetModifiedFirmwareFeaturesUseCase
import com.ixsafen.directloaderrepository.model.FirmwareFeatureCategoryModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable

abstract class FlashingSharedSeeAllChangesViewModel<IT : InstallationDataModel>(
    installationDataModelProvider: InstallationDataModelProvider,
    private val getModifiedFirmwareFeaturesUseCase: GetModifiedFirmwareFeaturesUseCase
) : FlashingSharedBaseViewModel<
        IT,
        FlashingSharedSeeAllChangesViewModel.NavigationEvent,
        FlashingSharedSeeAllChangesViewModel.DataEvent,
        FlashingSharedSeeAllChangesViewModel.ValidationEvent,
        DefaultLoadingEvent>(
    installationDataModelProvider
) {

    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()

    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    override fun buildMainStream(): Observable<Unit> {

        // share() lets loadStream and the first merged branch subscribe together without loading
        // the installation twice.
        val loadDataStream = getLoadInstallationObservable()
            .share()

        val loadStream = loadDataStream.observeOn(backgroundScheduler)
            .switchMap {
                getModifiedFirmwareFeaturesUseCase.getAll(it)
                    .toObservable()
                    .catch {
                        // Loading is stopped before the error is reported, so the indicator does
                        // not stay on after a failed fetch.
                        sendLoadingEvent(defaultLoadingStopEvent)
                        sendErrorEvent(ErrorEvent.LoadingModifiedFeatures(it))
                    }
            }.doOnNext {
                sendLoadingEvent(defaultLoadingStopEvent)

                sendDataEvent(DataEvent.ModifiedFeatures(sort(it)))
            }

        // Each branch is switched to never(), so the main stream emits nothing and only keeps the
        // subscriptions alive; errors also become never(), so a failure does not end the main
        // stream.
        return Observable.mergeArray(
            loadDataStream.switchMap { Observable.never<Unit>() }.onErrorResumeNext { Observable.never() },
            loadStream.switchMap { Observable.never<Unit>() }.onErrorResumeNext { Observable.never() }
        )
    }

    /**
     * Keys are sorted by name, so categories named Lights and Audio come out as Audio, then
     * Lights; the LinkedHashMap keeps that order for the view.
     */
    open fun sort(allFeatures: Map<FirmwareFeatureCategoryModel, List<ModifiedFirmwareFeatureModel>>): LinkedHashMap<FirmwareFeatureCategoryModel, List<ModifiedFirmwareFeatureModel>> {
        val sortedFeatures = linkedMapOf<FirmwareFeatureCategoryModel, List<ModifiedFirmwareFeatureModel>>()

        for (category in allFeatures.keys.sortedBy { it.name }) {
            val sortedList = allFeatures[category] ?: emptyList()

            sortedFeatures[category] = sortedList
        }

        return sortedFeatures
    }

    sealed class NavigationEvent : ViewModelNavigationEvent
    sealed class DataEvent : ViewModelDataEvent {
        class ModifiedFeatures(val allFeatures: LinkedHashMap<FirmwareFeatureCategoryModel, List<ModifiedFirmwareFeatureModel>>) : DataEvent()
    }
    sealed class ValidationEvent : ViewModelValidationEvent
    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        class LoadingModifiedFeatures(throwable: Throwable) : ErrorEvent(throwable)
    }
}
