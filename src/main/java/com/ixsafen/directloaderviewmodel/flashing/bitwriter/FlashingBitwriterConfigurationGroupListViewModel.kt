/*
 * Loads the bitwriter configuration groups for the current installation and reports them to the
 * view, using the shared flashing base class for loading, error, data and navigation events.
 * buildMainStream turns each installation it loads into a repository fetch of all its groups on an
 * IO thread and emits the result as an AllGroups data event. Choosing a group sends a GroupDetails
 * navigation event carrying that group.
 */
package com.ixsafen.directloaderviewmodel.flashing.bitwriter

import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider
import com.ixsafen.directloaderrepository.BitwriterConfigurationGroupRepository
import com.ixsafen.directloaderrepository.model.BitwriterConfigurationGroupModel
import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrors
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class FlashingBitwriterConfigurationGroupListViewModel @Inject constructor(
    installationDataModelProvider: BitwriterInstallationDataModelProvider,
    private val bitwriterConfigurationGroupRepository: BitwriterConfigurationGroupRepository
) : FlashingSharedBaseViewModel<BitwriterInstallationDataModel, FlashingBitwriterConfigurationGroupListViewModel.NavigationEvent, FlashingBitwriterConfigurationGroupListViewModel.DataEvent, FlashingBitwriterConfigurationGroupListViewModel.ValidationEvent, DefaultLoadingEvent>(
    installationDataModelProvider
) {
    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    override fun buildMainStream(): Observable<Unit> {
        // share() lets both the merged stream below and the fetch stream use one upstream
        // subscription, so the installation is loaded once rather than once per subscriber.
        val sharedLoadInstallationStream = getLoadInstallationObservable()
            .share()

        // switchMap drops the fetch for an earlier installation when a newer one arrives, so only
        // the latest installation's groups reach doOnNext.
        val triggerFetchConfigurationGroupsStream = sharedLoadInstallationStream
            .observeOn(Schedulers.io())
            .switchMap { installation ->
                bitwriterConfigurationGroupRepository
                    .getAll(installation)
                    .toObservable()
                    .catch {
                        // The loading stop event is sent here on failure as well as in doOnNext on
                        // success, so the loading state ends either way.
                        sendLoadingEvent(defaultLoadingStopEvent)
                        sendErrorEvent(ErrorEvent.LoadingGroups(it))
                    }
            }.doOnNext {
                sendLoadingEvent(defaultLoadingStopEvent)
                sendDataEvent(DataEvent.AllGroups(it))
            }

        // Merging both branches means that subscribing to the main stream starts the installation
        // load and the group fetch together.
        return Observable.mergeArray(
            sharedLoadInstallationStream.stopPropagationAndErrors(),
            triggerFetchConfigurationGroupsStream.stopPropagationAndErrors()
        )
    }

    fun navigateToCategory(group: BitwriterConfigurationGroupModel) {
        sendNavigationEvent(NavigationEvent.GroupDetails(group))
    }

    sealed class DataEvent : ViewModelDataEvent {
        class AllGroups(val list: List<BitwriterConfigurationGroupModel>) : DataEvent()
    }

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data class GroupDetails(val group: BitwriterConfigurationGroupModel) : NavigationEvent()
    }

    /**
     * Declares no subtypes; it fills the validation event type parameter of the base class.
     */
    sealed class ValidationEvent : ViewModelValidationEvent

    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        class LoadingGroups(throwable: Throwable) : ErrorEvent(throwable)
    }
}
