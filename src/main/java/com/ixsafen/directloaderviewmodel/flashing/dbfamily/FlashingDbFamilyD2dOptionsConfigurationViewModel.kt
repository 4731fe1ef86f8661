/*
 * Drives a screen where the user picks which D2d function groups an installation should have, and
 * then decides where to go next. One shared installation stream feeds three pipelines. The first
 * turns each installation into the list of available groups and the ids already configured. The
 * second passes each toggle from update() to the update use case, one at a time. The third answers
 * navigateNext() by loading feature categories and choosing a navigation event. Set
 * shouldDismissOnNavigateNext before navigateNext() for it to take effect.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily
import com.ixsafen.directloaderrepository.FeatureCategoryConfigurationRepository
import com.ixsafen.directloaderrepository.model.D2dFunctionGroupModel
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

import timber.log.Timber

class FlashingDbFamilyD2dOptionsConfigurationViewModel @Inject constructor(
    digitalInstallationProvider: DbFamilyInstallationDataModelProvider,
    private val updateDigitalInstallationUseCaseDbFamily: UpdateDigitalInstallationUseCaseDbFamily,
    private val featureCategoryConfigurationRepository: FeatureCategoryConfigurationRepository
) : FlashingSharedBaseViewModel<
        DbFamilyInstallationDataModel,
        FlashingDbFamilyD2dOptionsConfigurationViewModel.NavigationEvent,
        FlashingDbFamilyD2dOptionsConfigurationViewModel.DataEvent,
        FlashingDbFamilyD2dOptionsConfigurationViewModel.ValidationEvent,
        DefaultLoadingEvent>(digitalInstallationProvider) {

    /**
     * These two instances are handed to the base class, while the navigate-next pipeline builds
     * fresh start and stop events through the same factory methods.
     */
    override val defaultLoadingStartEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent = DefaultLoadingEvent.stopLoading()

    // ----------------------------------------------------------------------------------------
    // Event classes
    // ----------------------------------------------------------------------------------------
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object Dismiss : NavigationEvent()
        data object InstallationOverview : NavigationEvent()
        data object FeatureConfiguration : NavigationEvent()
    }

    sealed class DataEvent : ViewModelDataEvent {
        /**
         * Sent once for each installation emission; configuredFunctionGroups comes from
         * configuredD2dGroups without the availability filter, so it can hold ids of groups that
         * are missing from allFunctionGroups.
         */
        class D2dFunctionGroups(
            val allFunctionGroups: List<D2dFunctionGroupModel>,
            val configuredFunctionGroups: List<Int>,
        ) : DataEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent
    /**
     * NavigatingNext is the only subtype, and it is sent when loading the feature categories for
     * navigation fails.
     */
    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        class NavigatingNext(throwable: Throwable) : ErrorEvent(throwable)
    }

    // ----------------------------------------------------------------------------------------
    // Variables
    // ----------------------------------------------------------------------------------------
    var shouldDismissOnNavigateNext: Boolean =
        false // to be set before calling navigateNext()

    /**
     * PublishSubject replays nothing, so update() or navigateNext() calls made before
     * buildMainStream's stream is subscribed are lost.
     */
    private val _updateSubject = PublishSubject.create<D2dFunctionUpdateData>()
    private val _navigateNextSubject = PublishSubject.create<Unit>()

    /**
     * Pairs the toggled group with its new selection state so both reach the use case together.
     */
    private data class D2dFunctionUpdateData(
        val d2dFunctionGroupModel: D2dFunctionGroupModel,
        val isSelected: Boolean,
    )

    // ----------------------------------------------------------------------------------------
    // Public methods
    // ----------------------------------------------------------------------------------------
    fun update(d2dFunctionGroupModel: D2dFunctionGroupModel, isSelected: Boolean) {
        // Only queues the toggle; the use case runs later in updateStream, on the computation
        // scheduler.
        _updateSubject.onNext(D2dFunctionUpdateData(d2dFunctionGroupModel, isSelected))
    }

    fun navigateNext() {
        // Only signals the click; throttling, loading and the choice of destination all happen in
        // navigateNextStream.
        _navigateNextSubject.onNext(Unit)
    }


    // ----------------------------------------------------------------------------------------
    // Base methods
    // ----------------------------------------------------------------------------------------
    override fun buildMainStream(): Observable<Unit> {
        // share() lets the branches below use one upstream subscription while any of them is
        // subscribed, instead of each loading the installation separately.
        val installationObservable = loadInstallationObservable.share()

        // Each installation emission stops the loading indicator and publishes the groups. For
        // example, with groups A (available) and B (not available) and B configured, the event
        // carries [A] and [B's d2dGroupId].
        val dataStream =
            installationObservable
                .observeOn(Schedulers.computation())
                .doOnNext { installationDataModel ->
                    sendLoadingEvent(defaultLoadingStopEvent)

                    val d2dGroups = installationDataModel.d2dFunctionGroups
                    val availableGroups = d2dGroups.filter { it.isGroupAvailable }

                    val configuredGroupsFeatures = installationDataModel.configuredD2dGroups
                    val configuredFeaturesId =
                        configuredGroupsFeatures.map { it.d2dGroupId }

                    sendDataEvent(
                        DataEvent.D2dFunctionGroups(
                            allFunctionGroups = availableGroups,
                            configuredFunctionGroups = configuredFeaturesId,
                        )
                    )
                }

        // withLatestFrom drops toggles that arrive before the installation has emitted once, and
        // each update uses the most recent installation seen at that moment. concatMap starts an
        // update only after the previous one finishes, so updates are applied in click order.
        val updateStream = _updateSubject
            .observeOn(Schedulers.computation())
            .withLatestFrom(installationObservable) { update, installationDataModel ->
                Pair(update, installationDataModel)
            }
            .concatMap { (update, installationDataModel) ->
                val firstConfigurationDataModel = installationDataModel
                // The completable is turned into one Unit emission so that concatMap has a value
                // to pass on. A failure goes to catch with an empty onError, so no error event is
                // sent for it.
                updateDigitalInstallationUseCaseDbFamily.update(
                    installation = firstConfigurationDataModel,
                    d2dFunctionGroupModel = update.d2dFunctionGroupModel,
                    isSelected = update.isSelected,
                )
                    .toSingleDefault(Unit)
                    .toObservable()
                    .catch(shouldComplete = true, onError = { })
            }

        // The loading start is sent before withLatestFrom is reached. switchMap drops a category
        // request that is still pending when a later click gets through the throttle.
        val navigateNextStream =
            _navigateNextSubject
                .throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
                .withLatestFrom(installationObservable) { _, installationDataModel -> installationDataModel }
                .switchMap { installationDataModel ->
                    val singleFeatureCategoryUseCase =
                        featureCategoryConfigurationRepository.getConfigurationCategories(
                            installationDataModel,
                        )

                    // The pair keeps the installation the categories were loaded for, because the
                    // next step needs both. On error the handler logs the failure, stops loading
                    // and sends NavigatingNext.
                    singleFeatureCategoryUseCase
                        .toObservable()
                        // need to carry over installationDataModel
                        .map { Pair(installationDataModel, it) }
                        .catch(
                            onError = { throwable ->
                                Timber.e(throwable)

                                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                                sendErrorEvent(ErrorEvent.NavigatingNext(throwable))
                            },
                        )
                }
                .doOnNext { installationDataModelAndCategories ->
                    val (installationDataModel, installationFeatureCategories) = installationDataModelAndCategories
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    // The dismiss flag is read when the categories arrive, not when the click
                    // happens, so the value at that moment decides the route.
                    if (shouldDismissOnNavigateNext) {
                        sendNavigationEvent(NavigationEvent.Dismiss)
                    } else {
                        // Joins the categories of every returned entry into one list. For example,
                        // entries holding [a, b] and [c] give [a, b, c].
                        val featureCategories =
                            installationFeatureCategories.map { it.categories }.flatten()
                        val hasConfigurableFeatures =
                            installationDataModel.hasConfigurableFeaturesForCategories(featureCategories)
                        // The installation decides whether any feature in those categories is
                        // configurable. Only then does the flow open feature configuration;
                        // otherwise it skips to the overview.
                        if (hasConfigurableFeatures) {
                            sendNavigationEvent(NavigationEvent.FeatureConfiguration)
                        } else {
                            sendNavigationEvent(NavigationEvent.InstallationOverview)
                        }
                    }
                }


        // The merged stream never emits anything. It only keeps all four branches subscribed so
        // that their side effects keep running.
        return Observable.mergeArray(
            // we do this, so we continue to receive events from the installation data observable
            installationObservable
                .switchMap {
                    // switchMap to never() keeps the upstream subscribed while the result emits
                    // nothing.
                    Observable.never<Unit>()
                }
                .onErrorResumeNext { Observable.never() },
            dataStream
                .switchMap {
                    Observable.never<Unit>()
                }
                .onErrorResumeNext { Observable.never() },
            updateStream
                .switchMap {
                    Observable.never<Unit>()
                }
                .onErrorResumeNext { Observable.never() },
            navigateNextStream
                .switchMap {
                    Observable.never<Unit>()
                }
                .onErrorResumeNext { Observable.never() },
        )
    }
}
