/*
 * Drives a screen that shows one mandatory firmware feature of an installation, saves a configured
 * value for it and moves on to the next mandatory feature. Calls to load, updateMandatoryFeature
 * and navigateNext push into PublishSubjects. buildMainStream wires those subjects into shared Rx
 * streams, whose side effects post the feature to LiveData and send loading, error and navigation
 * events through the base class. load must come first, because the save and next streams use
 * withLatestFrom on the loaded installation and feature, and clicks that arrive before a feature
 * has been found are dropped. After a successful save or next step, getNavigationEvent picks where
 * to go.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.UpdateMandatoryFirmwareFeatureUseCase
import com.ixsafen.directloaderrepository.model.FirmwareFeatureConfiguredValue
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.voxxcore.util.extension.getOrNull
import com.ixsafen.voxxcore.util.extension.RxExtension
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.Optional

/**
 * Generic over the installation model type IT; the provider goes straight to the base class, and
 * the use case performs the save.
 */
abstract class FlashingSharedMandatoryFirmwareFeatureConfigurationViewModel<IT : InstallationDataModel>(
    installationDataModelProvider: InstallationDataModelProvider,
    private val updateMandatoryFirmwareFeatureUseCase: UpdateMandatoryFirmwareFeatureUseCase
) : FlashingSharedBaseViewModel<
        IT,
        FlashingSharedMandatoryFirmwareFeatureConfigurationViewModel.NavigationEvent,
        FlashingSharedMandatoryFirmwareFeatureConfigurationViewModel.DataEvent,
        FlashingSharedMandatoryFirmwareFeatureConfigurationViewModel.ValidationEvent,
        DefaultLoadingEvent>(installationDataModelProvider) {

    /**
     * Shared start and stop events reused by the loading toggles in the streams below.
     */
    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()

    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    /**
     * Receives values from updateMandatoryFeature; a PublishSubject keeps no value, so anything
     * pushed before the main stream is subscribed is lost.
     */
    private val _updateMandatoryFeatureValueSubject =
        PublishSubject.create<FirmwareFeatureConfiguredValue>()

    /**
     * Receives feature ids from load; like the other subjects it does not replay, so only ids
     * pushed while subscribed take effect.
     */
    private val _loadSubject = PublishSubject.create<Int>()
    private val _navigateNextSubject = PublishSubject.create<Unit>()

    /**
     * Written from a background thread in buildMainStream, which is why postValue is used on it.
     */
    private val _firmwareFeatureLiveData = MutableLiveData<FirmwareFeatureModel>()
    /**
     * Read-only view of the current feature: map { it } exposes the mutable holder as a plain
     * LiveData, created on first access.
     */
    val firmwareFeatureLiveData: LiveData<FirmwareFeatureModel> by lazy {
        _firmwareFeatureLiveData.map { it }
    }

    override fun buildMainStream(): Observable<Unit> {
        with(RxExtension) {
            // share() lets the installation load and the id lookup below listen to one
            // subscription of the load subject.
            val loadTriggerSharedOnStream = _loadSubject.share()

            // The id is dropped with map {} so each load call just asks for the installation
            // again; the id is picked back up by withLatestFrom below.
            val loadInstallationOnStream =
                getLoadInstallationObservable(loadTriggerSharedOnStream.map { })
                    .share()

            // For each loaded installation, finds the mandatory feature whose featureId equals the
            // latest id passed to load. Example: load(5) against features with ids 3 and 5 yields
            // the one with id 5, while load(9) yields an empty Optional.
            val firmwareFeatureOptionalOnStream = loadInstallationOnStream
                .observeOn(Schedulers.computation())
                .withLatestFrom(
                    loadTriggerSharedOnStream
                ) { installationModel, firmwareFeatureId ->
                    return@withLatestFrom installationModel to firmwareFeatureId
                }
                .map { (installationModel, firmwareFeatureId) ->
                    return@map Optional.ofNullable(
                        installationModel.mandatoryFirmwareFeatures.firstOrNull { firmwareFeature ->
                            firmwareFeature.featureId == firmwareFeatureId
                        }
                    )
                }
                .doOnNext { firmwareFeatureOptional ->
                    val firmwareFeature = firmwareFeatureOptional.getOrNull()
                    // With no match, the spinner is stopped and FirmwareFeatureNotFound is sent;
                    // filterOptionalIsPresent then drops the empty Optional, so later
                    // withLatestFrom calls keep the last feature that was found.
                    if (firmwareFeature == null) {
                        sendLoadingEvent(defaultLoadingStopEvent)
                        sendErrorEvent(ErrorEvent.FirmwareFeatureNotFound)
                        return@doOnNext
                    }
                    // postValue is used rather than setValue because this runs on a computation
                    // thread.
                    _firmwareFeatureLiveData.postValue(firmwareFeature)
                    sendLoadingEvent(defaultLoadingStopEvent)
                }
                .filterOptionalIsPresent()
                .share()

            // Saves a configured value. Clicks are throttled, loading starts on the io thread, and
            // the value is paired with the latest installation and feature, so values that come
            // before both have emitted are dropped. Because this is a switchMap, a new value
            // replaces an update that is still running.
            val updateMandatoryFirmwareFieldValueOnStream =
                _updateMandatoryFeatureValueSubject
                    .throttleFirstForUserClick()
                    .observeOn(Schedulers.io())
                    .doOnNext {
                        sendLoadingEvent(DefaultLoadingEvent.startLoading())
                    }
                    .withLatestFrom(
                        loadInstallationOnStream,
                        firmwareFeatureOptionalOnStream
                    ) { configuredValue, installationModel, firmwareFeatureModel ->
                        return@withLatestFrom Triple(
                            configuredValue,
                            installationModel,
                            firmwareFeatureModel
                        )
                    }
                    .switchMap { (configuredValue, installationModel, firmwareFeatureModel) ->
                        updateMandatoryFirmwareFeatureUseCase.update(
                            installationModel,
                            firmwareFeatureModel,
                            configuredValue
                        )
                            .toObservable()
                            .map {
                                // Pairs the feature with the use case result, which the next step
                                // reads as an Optional of the next mandatory feature.
                                return@map firmwareFeatureModel to it
                            }
                            .`catch` {
                                // A failed update stops loading and reports
                                // UpdateMandatoryFirmwareFieldValue with the cause.
                                sendLoadingEvent(defaultLoadingStopEvent)
                                sendErrorEvent(
                                    ErrorEvent.UpdateMandatoryFirmwareFieldValue(it)
                                )
                            }
                    }
                    .doOnNext { (firmwareFeatureModel, nextFirmwareFeatureOptional) ->
                        sendLoadingEvent(defaultLoadingStopEvent)

                        // Example: if the use case returns a feature with id 7, this gives
                        // NextMandatoryFirmwareFeature(7); if it returns none, an int-range
                        // feature gets null and any other kind gets Continue.
                        val navigationEvent = getNavigationEvent(
                            currentFirmwareFeature = firmwareFeatureModel,
                            nextFirmwareFeature = nextFirmwareFeatureOptional.getOrNull()
                        )

                        if (navigationEvent != null) {
                            sendNavigationEvent(navigationEvent)
                        }
                    }

            // Handles the explicit next action, with the same throttling, io thread and
            // withLatestFrom pairing as the save stream.
            val navigateNextOnStream =
                _navigateNextSubject
                    .throttleFirstForUserClick()
                    .observeOn(Schedulers.io())
                    .doOnNext {
                        sendLoadingEvent(defaultLoadingStartEvent)
                    }
                    .withLatestFrom(
                        loadInstallationOnStream,
                        firmwareFeatureOptionalOnStream
                    ) { _, installationModel, firmwareFeature ->
                        return@withLatestFrom installationModel to firmwareFeature
                    }
                    .switchMap { (installationModel, firmwareFeature) ->
                        if (firmwareFeature !is FirmwareFeatureModel.FirmwareFeatureIntRangeModel) {
                            // Features of any other kind emit nothing here, so no stop-loading or
                            // navigation event follows for them.
                            return@switchMap Observable.never()
                        }
                        return@switchMap Observable
                            .defer {
                                // defer with fromCallable runs the lookup once per click on the io
                                // thread and routes an exception from
                                // getNextMandatoryFirmwareFeature to the catch handler below.
                                return@defer Observable.fromCallable {
                                    return@fromCallable Optional.ofNullable(
                                        installationModel
                                            .getNextMandatoryFirmwareFeature(firmwareFeature.featureId)
                                    )
                                }
                                    .map {
                                        return@map firmwareFeature to it
                                    }
                            }
                            .`catch` {
                                sendLoadingEvent(defaultLoadingStopEvent)
                                // A failed lookup stops loading and is reported as NavigatingNext.
                                sendErrorEvent(ErrorEvent.NavigatingNext(it))
                            }
                    }
                    .doOnNext { (firmwareFeature, nextFirmwareFeatureOptional) ->
                        sendLoadingEvent(defaultLoadingStopEvent)
                        // The current feature is always int-range here, so a missing next feature
                        // yields null and nothing is sent; a found one yields
                        // NextMandatoryFirmwareFeature with its id.
                        val navigationEvent = getNavigationEvent(
                            currentFirmwareFeature = firmwareFeature,
                            nextFirmwareFeature = nextFirmwareFeatureOptional.getOrNull()
                        )
                        if (navigationEvent != null) {
                            sendNavigationEvent(navigationEvent)
                        }
                    }

            // Each stream is kept subscribed for its side effects; values and errors are swallowed.
            // The feature stream comes before the installation load, so its withLatestFrom holds
            // the id before the trigger starts the load.
            return Observable
                .mergeArray(
                    loadTriggerSharedOnStream
                        .switchMap {
                            Observable.never<Unit>()
                        }
                        .onErrorResumeNext {
                            // Replacing an error with never ends only this branch's work, while
                            // the merge and the other branches stay subscribed.
                            Observable.never()
                        },
                    firmwareFeatureOptionalOnStream
                        .switchMap {
                            Observable.never<Unit>()
                        }
                        .onErrorResumeNext {
                            Observable.never()
                        },
                    loadInstallationOnStream
                        .switchMap {
                            Observable.never<Unit>()
                        }
                        .onErrorResumeNext {
                            Observable.never()
                        },
                    updateMandatoryFirmwareFieldValueOnStream
                        .switchMap {
                            Observable.never<Unit>()
                        }
                        .onErrorResumeNext {
                            Observable.never()
                        },
                    navigateNextOnStream
                        .switchMap {
                            Observable.never<Unit>()
                        }
                        .onErrorResumeNext {
                            Observable.never()
                        }
                )
        }
    }

    /**
     * Picks the target after a save or a next step: the next mandatory feature if one exists;
     * otherwise null for an int-range feature, which stays on screen, and Continue for any other
     * kind.
     */
    private fun getNavigationEvent(
        currentFirmwareFeature: FirmwareFeatureModel,
        nextFirmwareFeature: FirmwareFeatureModel?
    ): NavigationEvent? {
        return if (nextFirmwareFeature != null) {
            NavigationEvent.NextMandatoryFirmwareFeature(
                firmwareFeatureId = nextFirmwareFeature.featureId
            )
        } else {
            when (currentFirmwareFeature) {
                is FirmwareFeatureModel.FirmwareFeatureIntRangeModel -> {
                    null
                }
                else -> {
                    NavigationEvent.Continue
                }
            }
        }
    }

    /**
     * Starts a load for the given feature id; the same id drives both the installation reload and
     * the feature lookup.
     */
    fun load(featureId: Int) {
        _loadSubject.onNext(featureId)
    }

    /**
     * Queues a value to be saved against the feature currently shown; it is ignored until a
     * feature has been loaded.
     */
    fun updateMandatoryFeature(value: FirmwareFeatureConfiguredValue) {
        _updateMandatoryFeatureValueSubject.onNext(value)
    }

    /**
     * Requests the next mandatory feature; this has an effect only when the current feature is
     * int-range.
     */
    fun navigateNext() {
        _navigateNextSubject.onNext(Unit)
    }

    sealed class NavigationEvent : ViewModelNavigationEvent {
        /**
         * Carries the id that the next screen should load.
         */
        class NextMandatoryFirmwareFeature(val firmwareFeatureId: Int) : NavigationEvent()
        /**
         * Sent when no mandatory feature follows and the current one is not int-range.
         */
        data object Continue : NavigationEvent()
    }

    sealed class ErrorEvent(throwable: Throwable?) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        class NavigatingNext(throwable: Throwable) : ErrorEvent(throwable)
        /**
         * Carries no throwable, since the id simply matched no mandatory feature.
         */
        data object FirmwareFeatureNotFound : ErrorEvent(null)
        class UpdateMandatoryFirmwareFieldValue(throwable: Throwable) : ErrorEvent(throwable)
    }

    /**
     * Fills the base class's data-event type; this class sends none.
     */
    sealed class DataEvent : ViewModelDataEvent

    /**
     * Fills the base class's validation-event type; this class sends none.
     */
    sealed class ValidationEvent : ViewModelValidationEvent
}
