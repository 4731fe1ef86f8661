/*
 * Loads the feature configuration categories for the current installation and turns a user's
 * category pick into a navigation event, reporting both through the base view model's event
 * senders. The installation stream is shared, and each installation it emits starts a repository
 * request whose list is sent as a data event. Category picks pass through a subject, are throttled
 * and lead to loading and navigation events. buildMainStream merges the three pipelines into one
 * stream that is kept open for its side effects and emits no values.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderrepository.FeatureCategoryConfigurationRepository
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.FeatureCategoryConfigurationModel
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class FlashingSharedFeatureConfigurationCategoryViewModel<IT : DigitalDeviceInstallationDataModel>(
    installationDataModelProvider: InstallationDataModelProvider,
    private val featureCategoryConfigurationRepository: FeatureCategoryConfigurationRepository
) : FlashingSharedBaseViewModel<IT, FlashingSharedFeatureConfigurationCategoryViewModel.NavigationEvent, FlashingSharedFeatureConfigurationCategoryViewModel.DataEvent, FlashingSharedFeatureConfigurationCategoryViewModel.ValidationEvent, DefaultLoadingEvent>(
    installationDataModelProvider
) {

    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    /**
     * Channel that emits the category the user selected, to navigate to its features.
     */
    private val _navigateToCategorySubject = PublishSubject.create<FeatureCategoryConfigurationModel>()

    override fun buildMainStream(): Observable<Unit> {
        // share lets both the merged stream and the category request below use a single
        // subscription to the installation source instead of subscribing to it twice.
        val loadSharedData = getLoadInstallationObservable()
            .share()

        // switchMap drops a category request that is still running when a newer installation model
        // arrives, so only the latest installation's categories are sent.
        val loadAllConfigurationCategories = loadSharedData.observeOn(Schedulers.computation())
            .switchMap { installationModel ->
                return@switchMap featureCategoryConfigurationRepository.getConfigurationCategories(installationModel)
                    .toObservable()
                    .catch {
                        // Loading is stopped before the error is sent so the indicator does not
                        // stay on after a failed request.
                        sendLoadingEvent(defaultLoadingStopEvent)
                        sendErrorEvent(ErrorEvent.LoadingCategories(it))
                    }
            }
            .doOnNext {
                sendLoadingEvent(defaultLoadingStopEvent)
                sendDataEvent(DataEvent.AllCategories(it))
            }

        // Repeated quick taps on categories are reduced by throttleFirstForUserClick before any
        // event is sent.
        val navigateToCategory = _navigateToCategorySubject.throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext {
                sendLoadingEvent(defaultLoadingStartEvent)
            }
            .doOnNext {
                sendLoadingEvent(defaultLoadingStopEvent)
                sendNavigationEvent(
                    NavigationEvent.Features(
                        configurationCategory = it,
                    )
                )
            }

        // Each branch is mapped to never, so the merged stream emits no Unit values.
        // onErrorResumeNext swaps an error for never, so a failing branch stops on its own instead
        // of ending the merge and the other two branches.
        return Observable.mergeArray(
            loadSharedData.switchMap {
                return@switchMap Observable.never<Unit>()
            }.onErrorResumeNext {
                return@onErrorResumeNext Observable.never()
            },
            loadAllConfigurationCategories.switchMap {
                return@switchMap Observable.never<Unit>()
            }.onErrorResumeNext {
                return@onErrorResumeNext Observable.never()
            },
            navigateToCategory.switchMap {
                return@switchMap Observable.never<Unit>()
            }.onErrorResumeNext {
                return@onErrorResumeNext Observable.never()
            }
        )
    }

    /**
     * Function that need be called when user click on a category, so It can navigate then.
     *
     * @param category is the category of features that should be displayed.
     */
    fun navigateToCategory(category: FeatureCategoryConfigurationModel) {
        // A PublishSubject does not replay, so picks made before buildMainStream's stream is
        // subscribed are not delivered.
        _navigateToCategorySubject.onNext(category)
    }

    sealed class NavigationEvent : ViewModelNavigationEvent {
        class Features(
            val configurationCategory: FeatureCategoryConfigurationModel
        ) : NavigationEvent()
    }

    sealed class DataEvent : ViewModelDataEvent {
        class AllCategories(
            val allCategoryConfigurations: List<FeatureCategoryConfigurationModel>
        ) : DataEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent

    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        class LoadingCategories(throwable: Throwable) : ErrorEvent(throwable)
    }

}
