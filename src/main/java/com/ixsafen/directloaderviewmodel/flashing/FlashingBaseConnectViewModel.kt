/*
 * Drives a flashing connect screen as one reactive pipeline. A load request looks up stored device
 * info, that info starts a connect-and-identify through a use case supplied by a subclass, and a
 * Done result becomes an installation model built by the factory for the device's family. Each
 * stage reports only through loading, data, error and navigation events. connectFactory must be
 * assigned before a connect begins. The subject does not buffer, so loads sent before the stream
 * is subscribed are lost.
 */
package com.ixsafen.directloaderviewmodel.flashing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.ixsafen.directloaderdomain.factory.InitializeInstallationDataModelFactory
import com.ixsafen.directloaderdomain.model.ConnectAndIdentifyParameters
import com.ixsafen.directloaderdomain.usecase.ConnectAndIdentifyDeviceUseCase
import com.ixsafen.directloaderdomain.usecase.ConnectAndIdentifyDeviceUseCaseResult
import com.ixsafen.directloaderrepository.AppInfoRepository
import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderrepository.enumerator.Key2GoStatus
import com.ixsafen.directloaderrepository.exception.UnsupportedModuleException
import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.voxxblesdk.digital.enumerator.DeviceFamily
import com.ixsafen.voxxblesdk.digital.factory.BleConnectFactory
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import timber.log.Timber

/**
 * Each of the four factories serves one device family. Subclasses decide which use case performs
 * the connection.
 */
abstract class FlashingBaseConnectViewModel(
    private val initializeCm800FamilyInstallation: InitializeInstallationDataModelFactory,
    private val initializeDbFamilyInstallation: InitializeInstallationDataModelFactory,
    private val initializeDsFamilyInstallation: InitializeInstallationDataModelFactory,
    private val initializeBitwriterInstallation: InitializeInstallationDataModelFactory,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val appInfoRepository: AppInfoRepository
) : BaseViewModel<FlashingBaseConnectViewModel.NavigationEvent, FlashingBaseConnectViewModel.DataEvent, FlashingBaseConnectViewModel.ErrorEvent, FlashingBaseConnectViewModel.ValidationEvent, DefaultLoadingEvent>() {

    /**
     * Feeds both the device lookup and, through withLatestFrom, the connect chain, which rereads
     * the latest request for its parameters.
     */
    private val _loadSubject = PublishSubject.create<LoadDataModel>()

    /**
     * Read inside the connect switchMap, so an unassigned factory throws
     * UninitializedPropertyAccessException only when a connect starts.
     */
    lateinit var connectFactory: BleConnectFactory
    /**
     * Called again for every device-info emission rather than cached here.
     */
    protected abstract fun getConnectObservableUseCase(): ConnectAndIdentifyDeviceUseCase

    private val _deviceInfo = MutableLiveData<DeviceInfoModel>()
    /**
     * A read-only view of the posted device; it is updated with postValue because the lookup runs
     * on the io scheduler.
     */
    val deviceInfo: LiveData<DeviceInfoModel> = _deviceInfo.map { it }

    override fun load() {
        // The pipeline needs a MAC address, a name and the ignition flag, so the parameterless
        // entry point is refused.
        throw RuntimeException("Should not be called")
    }

    /**
     * Only queues the request; nothing runs until buildMainStream has been subscribed.
     */
    fun load(deviceMacAddress: String, deviceName: String, shouldValidateIgnition: Boolean) {
        _loadSubject.onNext(LoadDataModel(deviceMacAddress, deviceName, shouldValidateIgnition))
    }

    override fun buildMainStream(): Observable<Unit> {
        // Shared so the lookup and withLatestFrom use one subscription to the subject.
        val load = _loadSubject.share()

        // Loads close together are throttled, and switchMap drops a pending lookup when a newer
        // load passes. take(1) keeps only the repository's first value, so later repository
        // updates do not trigger a new connect.
        val deviceInfo = load.throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .switchMap { (mac, name) ->
                deviceInfoRepository.getByDeviceName(name, mac)
                    .take(1)
                    .catch<DeviceInfoModel> {
                        // The success path's stopLoading in doOnNext will not run on failure, so
                        // loading is stopped here as well.
                        Timber.e(it)
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.Loading(it))
                    }
            }
            .doOnNext {
                // A found device ends loading and is published both as an event and as LiveData.
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendDataEvent(DataEvent.Device(it))
                _deviceInfo.postValue(it)
            }
            .map { Unit }
            .share()

        // A device-info tick only signals that a connect should start; its parameters come from
        // the latest load. For example, load("A", "B", true) leads to a connect with MAC A, name B
        // and validation on. takeUntil passes the Done or Disconnected result and then completes.
        val connect = deviceInfo.throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .withLatestFrom(load) { _, model -> model }
            .switchMap { (mac, name, shouldValidateIgnition) ->
                getConnectObservableUseCase().connect(
                    parameters = ConnectAndIdentifyParameters(
                        deviceName = name,
                        deviceMacAddress = mac,
                        bleConnectFactory = connectFactory,
                        shouldValidateIgnition = shouldValidateIgnition
                    )
                ).takeUntil { connectState ->
                    connectState is ConnectAndIdentifyDeviceUseCaseResult.Done ||
                            connectState is ConnectAndIdentifyDeviceUseCaseResult.Disconnected
                }
                    .catch<ConnectAndIdentifyDeviceUseCaseResult> {
                        // An UnsupportedModuleException becomes its own event carrying the module
                        // string. Every other failure is reported as a connecting error.
                        Timber.e(it, "Failed to connect")
                        if (it is UnsupportedModuleException) {
                            sendErrorEvent(ErrorEvent.UnsupportedModule(it.module))
                        } else {
                            sendErrorEvent(ErrorEvent.Connecting(it))
                        }
                    }
            }
            .doOnNext { sendDataEvent(DataEvent.Status(it)) }
            .share()

        // Only Done results move on, and a newer Done cancels any initialization still running for
        // an older one.
        val initialize = connect.filter { it is ConnectAndIdentifyDeviceUseCaseResult.Done }
            .map { it as ConnectAndIdentifyDeviceUseCaseResult.Done }
            .switchMap {
                // The app info supplies the country region passed to every factory.
                appInfoRepository.get()
                    .flatMapObservable { appInfo ->
                        when (it.deviceInfo.deviceFamily) {
                            // Every family branch passes the same dump result, device info and
                            // region. A family with no branch yields Observable.never(), so
                            // neither an Initialized event nor any navigation follows.
                            DeviceFamily.CM800_FAMILY -> initializeCm800FamilyInstallation.initialize(
                                it.dumpResult,
                                it.deviceInfo,
                                appInfo.countryRegion
                            ).toObservable()
                            DeviceFamily.DB_FAMILY -> initializeDbFamilyInstallation.initialize(
                                it.dumpResult,
                                it.deviceInfo,
                                appInfo.countryRegion
                            ).toObservable()
                            DeviceFamily.DS_FAMILY -> initializeDsFamilyInstallation.initialize(
                                it.dumpResult,
                                it.deviceInfo,
                                appInfo.countryRegion
                            ).toObservable()
                            DeviceFamily.BITWRITER -> initializeBitwriterInstallation.initialize(
                                it.dumpResult,
                                it.deviceInfo,
                                appInfo.countryRegion
                            ).toObservable()
                            else -> Observable.never()
                        }
                    }
                    .map { model -> Pair(it, model) }
                    .catch<Pair<ConnectAndIdentifyDeviceUseCaseResult.Done, InstallationDataModel>> {
                        // Failures from the app info lookup or from a factory both end up here.
                        Timber.e(it, "Failed to Initialize")
                        sendErrorEvent(ErrorEvent.Initializing(it))
                    }
            }
            .doOnNext { (_, model) ->
                sendDataEvent(DataEvent.Initialized(model))
                // A digital model with PARTIAL Key2Go status goes to the pending screen, any other
                // digital model goes to Main, and a Bitwriter model goes to Main. Any other model
                // type gets only the Initialized data event.
                if (model is DigitalDeviceInstallationDataModel) {
                    if (model.key2GoStatus == Key2GoStatus.PARTIAL) {
                        sendNavigationEvent(NavigationEvent.PendingKey2Go(model))
                    } else {
                        sendNavigationEvent(NavigationEvent.Main(model))
                    }
                } else if(model is BitwriterInstallationDataModel){
                    sendNavigationEvent(NavigationEvent.Main(model))
                }
            }

        // The three chains only emit through side effects, so each is mapped to never() and the
        // merged stream never emits Unit; merging subscribes all three, and share() lets
        // initialize reuse the connect subscription instead of connecting twice. connect comes
        // first, so its withLatestFrom holds the load before the load starts the device lookup.
        return Observable.merge(
            connect.switchMap {
                Observable.never<Unit>()
            },
            deviceInfo.switchMap {
                Observable.never<Unit>()
            },
            initialize.switchMap {
                Observable.never<Unit>()
            }
        )
    }

    sealed class NavigationEvent : ViewModelNavigationEvent {
        /**
         * Carries whichever installation model the factory produced.
         */
        class Main(val installation: InstallationDataModel) : NavigationEvent()
        /**
         * Used only for digital installations whose Key2Go status is PARTIAL.
         */
        class PendingKey2Go(val installation: DigitalDeviceInstallationDataModel) : NavigationEvent()
    }

    sealed class DataEvent : ViewModelDataEvent {
        /**
         * Carries each state the connect use case emits, up to and including Done or Disconnected.
         */
        class Status(val status: ConnectAndIdentifyDeviceUseCaseResult) : DataEvent()
        class Initialized(val installation: InstallationDataModel) : DataEvent()
        class Device(val device: DeviceInfoModel) : DataEvent()
    }

    sealed class ErrorEvent : ViewModelErrorEvent {
        class Connecting(val throwable: Throwable) : ErrorEvent()
        /**
         * Holds the module string taken from UnsupportedModuleException.
         */
        class UnsupportedModule(val module: String) : ErrorEvent()
        class Initializing(val throwable: Throwable) : ErrorEvent()
        /**
         * Raised when the device-info lookup fails, after loading has been stopped.
         */
        class Loading(val throwable: Throwable) : ErrorEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent

    /**
     * The property order matters: the chains destructure it as (mac, name) and (mac, name,
     * shouldValidateIgnition), so reordering the fields would swap the arguments silently.
     */
    protected data class LoadDataModel(
        val deviceMacAddress: String,
        val deviceName: String,
        val shouldValidateIgnition: Boolean
    )
}
