/*
 * Drives the main flashing screen as a set of reactive flows fed by one shared stream that loads
 * the installation. buildMainStream turns that load into dashboard items and new-firmware notices.
 * It also turns taps on three PublishSubjects into creating, cloning or reverting an installation
 * through the provider, and the results go out as data, navigation, loading and error events.
 * Subclasses supply the navigation events and a device reset, and may add validation or extra
 * flows. The public trigger methods only have an effect while the stream from buildMainStream is
 * subscribed and the installation has loaded at least once.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.GetFlashingMainDashboardItemsUseCase
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardSectionModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxcore.util.extension.getOrNull
import com.ixsafen.voxxdomain.exception.ValidationException
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber
import java.util.Optional

/**
 * IT is the installation type read from the shared load stream, and NE is the navigation event
 * type that subclasses build for the new-configuration and edit flows.
 */
abstract class FlashingSharedBaseMainViewModel<
        IT : InstallationDataModel,
        NE : ViewModelNavigationEvent,
        >(
    installationDataModelProvider: InstallationDataModelProvider,
    protected val getFlashingMainDashboardItemsUseCase: GetFlashingMainDashboardItemsUseCase
) : FlashingSharedBaseViewModel<IT, NE, ViewModelDataEvent, ViewModelValidationEvent, DefaultLoadingEvent>(
    installationDataModelProvider
) {

    /**
     * Data events that buildMainStream sends to the view.
     */
    sealed class DataEvent : ViewModelDataEvent {
        class DashboardItems(val items: Map<FlashingDashboardSectionModel, List<FlashingDashboardItemModel>>) : DataEvent()

        /**
         * Sent only for installations whose deviceInfoModel reports isDirectLoader and has a
         * non-null bleNewFirmwareVersion.
         */
        class NewFirmware(
            val isNewBleFirmwareMandatory: Boolean,
            val bleNewFirmwareVersion: Int,
            val deviceName: String,
            val deviceAlias: String?,
        ) : DataEvent()
    }

    /**
     * Each subtype names the flow that failed, so the view can tell a dashboard load failure from
     * a creation, validation, revert or edit failure.
     */
    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        class LoadingDashboardItems(throwable: Throwable) : ErrorEvent(throwable)
        class ValidatingInstallation(throwable: Throwable) : ErrorEvent(throwable)
        class CreatingNewInstallation(throwable: Throwable) : ErrorEvent(throwable)
        class RevertingInstallation(throwable: Throwable) : ErrorEvent(throwable)
        class EditingConfiguration(throwable: Throwable) : ErrorEvent(throwable)
    }

    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    /**
     * PublishSubject keeps no items, so a tap made while nothing subscribes to the main stream is
     * dropped rather than queued.
     */
    private val _startNewConfigurationSubject: PublishSubject<Unit> = PublishSubject.create()

    private val _editConfigurationSubject: PublishSubject<Unit> = PublishSubject.create()

    private val _revertInstallationSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Subclasses must set this before reading it, because reading an unset lateinit property
     * throws; use isConnectionInitialized to check first.
     */
    lateinit var connection: VoxxDigitalBleConnection

    override fun buildMainStream(): Observable<Unit> {
        // publish().autoConnect() lets every flow below share one subscription to the installation
        // load, which starts when the first subscriber arrives, instead of loading once per
        // consumer.
        val loadObservable = getLoadInstallationObservable().publish().autoConnect()

        // switchMap drops a dashboard request that is still running when a newer installation
        // arrives, so only the items for the latest installation reach the view.
        val dashboardItemsObservable: Observable<Map<FlashingDashboardSectionModel, List<FlashingDashboardItemModel>>> = loadObservable.switchMap { installation ->
            getFlashingMainDashboardItemsUseCase
                .get(installation)
                .toObservable()
                .catch {
                    // Stop loading before the error so the view does not keep showing progress
                    // after the dashboard request fails.
                    sendLoadingEvent(defaultLoadingStopEvent)
                    sendErrorEvent(ErrorEvent.LoadingDashboardItems(it))
                }
        }.doOnNext {
            sendLoadingEvent(defaultLoadingStopEvent)
            sendDataEvent(DataEvent.DashboardItems(it))
        }

        // Each tap is paired with the latest loaded installation through withLatestFrom, so taps
        // made before the first load emission produce nothing.
        val startNewConfigurationObservable = _startNewConfigurationSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext {
                // Loading starts here on the io scheduler, and every later exit of this flow sends
                // defaultLoadingStopEvent, whether it succeeds or fails.
                sendLoadingEvent(defaultLoadingStartEvent)
            }.withLatestFrom(loadObservable) { _, installation ->
                installation
            }.switchMap { currentInstallation: IT ->
                // Here all side effects can be done before create new installation
                validateNewInstallationCreation(currentInstallation)
                    .toSingleDefault(Unit)
                    .toObservable()
                    .catch(true) { exception: Throwable ->
                        sendLoadingEvent(defaultLoadingStopEvent)
                        // A failed validation ends this attempt with an error event, and the
                        // switchMap below does not run for it, so no new installation is created.
                        sendErrorEvent(ErrorEvent.ValidatingInstallation(exception))
                    }
                    .switchMap {
                        // The new installation copies dumpResult, deviceInfoModel and
                        // countryRegion from the current one and becomes the provider's current
                        // installation.
                        installationDataModelProvider.createNewAndSetCurrent(
                            currentInstallation.dumpResult,
                            currentInstallation.deviceInfoModel,
                            currentInstallation.countryRegion
                        ).toObservable().catch { exception: Throwable ->
                            Timber.e(exception, "Failed to initialize a new installation")
                            sendLoadingEvent(defaultLoadingStopEvent)
                            sendErrorEvent(ErrorEvent.CreatingNewInstallation(exception))
                        }
                    }
            }.map { it as IT }.share()

        // startNewConfigurationObservable ends in share(), so the installation is created once
        // even though both this flow and the merge below subscribe to it.
        val navigateToNewInstallationObservable = startNewConfigurationObservable.switchMap { currentInstallation ->
            getNewConfigurationNavigationEvent(currentInstallation).toObservable().catch { exception: Throwable ->
                Timber.e(exception, "Failed to initialize a new installation")
                sendLoadingEvent(defaultLoadingStopEvent)
                sendErrorEvent(ErrorEvent.CreatingNewInstallation(exception))
            }
        }.doOnNext {
            sendLoadingEvent(defaultLoadingStopEvent)
            sendNavigationEvent(it)
        }.map { }

        // Cloning keeps the loaded installation unchanged and gives the edit screen a new current
        // copy, which is cast to IT for the subclass.
        val editConfigurationObservable = _editConfigurationSubject
            .withLatestFrom(loadObservable) { _, currentInstallation ->
                currentInstallation
            }.switchMap { currentInstallation: IT ->
                installationDataModelProvider
                    .cloneAndSetCurrent(currentInstallation)
                    .flatMap { newInstallation ->
                        getEditConfigurationNavigationEvent(newInstallation as IT)
                    }
                    .toObservable()
                    .catch { exception: Throwable ->
                        Timber.e(exception, "Failed to initialize a new installation")
                        sendLoadingEvent(defaultLoadingStopEvent)
                        sendErrorEvent(ErrorEvent.EditingConfiguration(exception))
                    }
            }.doOnNext {
                sendLoadingEvent(defaultLoadingStopEvent)
                sendNavigationEvent(it)
            }.map { }

        // Pairs the installation loaded by this screen with the provider's current one, so the
        // provider can decide whether the current one must be rolled back.
        val revertInstallationObservable = _revertInstallationSubject
            .withLatestFrom(loadObservable) { _, previousInstallation ->
                previousInstallation
            }
            .switchMap { previousInstallation: IT ->
                installationDataModelProvider
                    .getMaybe()
                    .map {
                        // Optional wraps the value because an empty Maybe has no item to emit, and
                        // RxJava streams cannot carry null; defaultIfEmpty below turns that empty
                        // case into Optional.empty().
                        Optional.of(it)
                    }
                    .defaultIfEmpty(Optional.empty())
                    .toObservable()
                    .map {
                        previousInstallation to it
                    }
            }.switchMap { (previousInstallation, currentInstallation) ->
                installationDataModelProvider.revertCurrentInstallationIfNecessary(
                    currentInstallation.getOrNull(),
                    previousInstallation
                ).toSingleDefault(Unit).toObservable()
                    .catch {
                        // Just ignore and proceed without installation revert
                    }
            }

        val additionalMainStreamObservable = getAdditionalMainStreamObservable(loadObservable)

        // Only direct-loader installations pass. Loading stops for each of them, but the firmware
        // event is sent only when bleNewFirmwareVersion is non-null.
        val newFirmwareObservable = loadObservable.filter { installation ->
            installation.deviceInfoModel.isDirectLoader
        }.doOnNext { installation ->
            sendLoadingEvent(defaultLoadingStopEvent)
            installation.deviceInfoModel.bleNewFirmwareVersion?.let { bleNewFirmwareVersion ->
                sendDataEvent(DataEvent.NewFirmware(
                    isNewBleFirmwareMandatory = installation.deviceInfoModel.isNewBleFirmwareMandatory,
                    bleNewFirmwareVersion = bleNewFirmwareVersion,
                    deviceName = installation.deviceInfoModel.deviceName,
                    deviceAlias = installation.deviceInfoModel.deviceAlias
                ))
            }
        }

        // Each branch is mapped to never() so it emits nothing downstream, and onErrorResumeNext
        // turns its error into never(). One failing flow therefore goes silent without ending the
        // others. additionalMainStreamObservable is merged unchanged, so its items and errors
        // reach the caller directly.
        return Observable.mergeArray(
            dashboardItemsObservable.switchMap {
                Observable.never<Unit>()
            }.onErrorResumeNext {
                Observable.never()
            },
            startNewConfigurationObservable.switchMap {
                Observable.never<Unit>()
            }.onErrorResumeNext {
                Observable.never()
            },
            navigateToNewInstallationObservable.switchMap {
                Observable.never<Unit>()
            }.onErrorResumeNext {
                Observable.never()
            },
            revertInstallationObservable.switchMap {
                Observable.never<Unit>()
            }.onErrorResumeNext {
                Observable.never()
            },
            additionalMainStreamObservable,
            loadObservable.switchMap {
                Observable.never<Unit>()
            }.onErrorResumeNext {
                Observable.never()
            },
            editConfigurationObservable.switchMap {
                Observable.never<Unit>()
            }.onErrorResumeNext {
                Observable.never()
            },
            newFirmwareObservable.switchMap {
                Observable.never<Unit>()
            }.onErrorResumeNext {
                Observable.never()
            },
        )
    }

    /**
     * Checks the lateinit backing field without reading it, so it never throws.
     */
    protected fun isConnectionInitialized() = ::connection.isInitialized

    /**
     * Use this method or call super function with your implementation in the derived class to build a custom main stream.
     * For example, it can be useful to trigger some function after the loadObservable was emitted.
     */
    open fun getAdditionalMainStreamObservable(loadObservable: Observable<IT>): Observable<Unit> {
        // The default adds no items and never completes, so the merged stream is not ended by it.
        return Observable.never()
    }

    /**
     * In this function all side effects should be done before [NE]navigateTo"NewConfigurationScreen" is emitted.
     * For example, update the dashboard at the backend.
     * Default implementation does nothing
     */
    open fun validateNewInstallationCreation(currentInstallation: IT): Completable {
        // The default completes at once, so creation continues straight away. An override that
        // fails stops loading and sends ErrorEvent.ValidatingInstallation instead.
        return Completable.complete()
    }

    /**
     * Implemented by subclasses; buildMainStream does not call it.
     */
    abstract fun resetDevice()

    /**
     * Called with the newly created installation once creation succeeds; its result is sent as a
     * navigation event after loading stops.
     */
    abstract fun getNewConfigurationNavigationEvent(installation: IT): Single<NE>

    /**
     * Called with the cloned installation, which is already set as current in the provider.
     */
    abstract fun getEditConfigurationNavigationEvent(installation: IT): Single<NE>

    /**
     * Empty by default; buildMainStream does not call it.
     */
    open fun handleValidationException(exception: ValidationException) {
    }

    /**
     * Has an effect only while the main stream is subscribed and an installation has loaded.
     */
    fun startNewConfiguration() = _startNewConfigurationSubject.onNext(Unit)

    /**
     * If the revert fails, the error is ignored and no event is sent.
     */
    fun revertInstallation() = _revertInstallationSubject.onNext(Unit)

    /**
     * Unlike startNewConfiguration, this flow sends no loading start event, though it sends a stop
     * event when it finishes or fails.
     */
    fun editConfiguration() = _editConfigurationSubject.onNext(Unit)
}
