/*
 * Turns connect requests from the screen into one Rx pipeline that picks a connect-and-identify
 * use case, publishes each result through the status LiveData, and sends navigation or error
 * events. Callers set connectFactory and then call load with LoadParameters. Each request goes
 * through _loadSubject into the stream from buildMainStream. A newer request replaces one still
 * connecting, and a Done result triggers navigation with the connected device's model. The stream
 * itself emits nothing and turns any error into a stream that never ends.
 */
package com.ixsafen.directloaderviewmodel.tools

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixsafen.directloaderdomain.model.ConnectAndIdentifyParameters
import com.ixsafen.directloaderdomain.usecase.AutomaticConnectAndIdentifyDeviceUseCase
import com.ixsafen.directloaderdomain.usecase.BitwriterConnectAndIdentifyDeviceUseCase
import com.ixsafen.directloaderdomain.usecase.ConnectAndIdentifyDeviceUseCase
import com.ixsafen.directloaderdomain.usecase.ConnectAndIdentifyDeviceUseCaseFactory
import com.ixsafen.directloaderdomain.usecase.ConnectAndIdentifyDeviceUseCaseResult
import com.ixsafen.directloaderdomain.usecase.DigitalDeviceConnectAndIdentifyDeviceUseCase
import com.ixsafen.directloaderrepository.model.ConnectedDeviceModel
import com.ixsafen.voxxblesdk.digital.factory.BleConnectFactory
import com.ixsafen.voxxblesdk.digital.util.extension.isDirectLoaderDevice
import com.ixsafen.voxxcore.util.extension.RxExtension
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class ToolsConnectionHostConnectToDeviceViewModel @Inject constructor(
        private val bitwriterConnectAndIdentifyDeviceUseCase: BitwriterConnectAndIdentifyDeviceUseCase,
        private val automaticConnectAndIdentifyDeviceUseCase: AutomaticConnectAndIdentifyDeviceUseCase,
        private val digitalDeviceConnectAndIdentifyDeviceUseCase: DigitalDeviceConnectAndIdentifyDeviceUseCase
) : BaseViewModel<ToolsConnectionHostConnectToDeviceViewModel.NavigationEvent, ToolsConnectionHostConnectToDeviceViewModel.DataEvent, ToolsConnectionHostConnectToDeviceViewModel.ErrorEvent, ToolsConnectionHostConnectToDeviceViewModel.ValidationEvent, DefaultLoadingEvent>() {

    /**
     * Must be assigned before the first request reaches the connect step, since every
     * ConnectAndIdentifyParameters reads it; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var connectFactory: BleConnectFactory

    /**
     * A PublishSubject hands requests only to current subscribers, so a load sent before the
     * result of buildMainStream is subscribed is lost.
     */
    private val _loadSubject = PublishSubject.create<LoadParameters>()

    private val _status = MutableLiveData<ConnectAndIdentifyDeviceUseCaseResult>()
    /**
     * Mapping with identity returns a separate LiveData, so callers cannot post to _status through
     * it.
     */
    val status: LiveData<ConnectAndIdentifyDeviceUseCaseResult> = _status.map { it }

    /**
     * Maps the requested factory to one injected use case; the when has no else, so adding a
     * constant to the factory type fails to compile until it gets a branch here.
     */
    private fun getConnectAndIdentifyUseCase(factory: ConnectAndIdentifyDeviceUseCaseFactory): ConnectAndIdentifyDeviceUseCase {
        return when (factory) {
            ConnectAndIdentifyDeviceUseCaseFactory.DIGITAL -> digitalDeviceConnectAndIdentifyDeviceUseCase
            ConnectAndIdentifyDeviceUseCaseFactory.BITWRITER -> bitwriterConnectAndIdentifyDeviceUseCase
            ConnectAndIdentifyDeviceUseCaseFactory.AUTO -> automaticConnectAndIdentifyDeviceUseCase
        }
    }

    override fun buildMainStream(): Observable<Unit> {
        return with(RxExtension) {
            // Each request is throttled against repeated clicks and moved to the io scheduler.
            // switchMap then disposes the connection still running for an earlier request, so only
            // the newest request's results reach status.
            _loadSubject
                    .throttleFirstForUserClick()
                    .observeOn(Schedulers.io())
                    .doOnNext { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }
                    .switchMap {
                        // Names that pass isDirectLoaderDevice use the use case for the caller's
                        // factory. Any other name always uses the digital use case and ignores
                        // factory; for example, AUTO with a non-direct-loader name still goes to
                        // digital.
                        if (it.deviceName.isDirectLoaderDevice()) {
                            getConnectAndIdentifyUseCase(it.factory)
                                    .connect(
                                            ConnectAndIdentifyParameters(
                                                    it.deviceName,
                                                    it.deviceMacAddress,
                                                    connectFactory,
                                                    false,
                                                    it.shouldThrowErrorOnUnsupported,
                                                    it.shouldIdentifyModule
                                            )
                                    )
                                    .catch { ex ->
                                        Timber.e(ex, "Failed to connect")
                                        // Logs the failure and reports it to the screen as
                                        // Connecting carrying the original exception.
                                        sendErrorEvent(ErrorEvent.Connecting(ex))
                                    }
                        } else {
                            digitalDeviceConnectAndIdentifyDeviceUseCase
                                    .connect(
                                            ConnectAndIdentifyParameters(
                                                    it.deviceName,
                                                    it.deviceMacAddress,
                                                    connectFactory,
                                                    false,
                                                    it.shouldThrowErrorOnUnsupported,
                                                    it.shouldIdentifyModule
                                            )
                                    )
                                    .catch { ex ->
                                        Timber.e(ex, "Failed to connect")
                                        sendErrorEvent(ErrorEvent.Connecting(ex))
                                    }
                        }
                    }
                    .doOnNext {
                        // Uses postValue rather than setValue because items arrive on an io
                        // thread; every result, not only Done, is published to status.
                        _status.postValue(it)
                        if (it is ConnectAndIdentifyDeviceUseCaseResult.Done) {
                            // Only a Done result navigates. Inside run, the name and MAC come from
                            // deviceInfo, and the model also takes the whole deviceInfo and the
                            // dumpResult from the result.
                            sendNavigationEvent(ToolsConnectionHostConnectToDeviceViewModel.NavigationEvent.Default(it.deviceInfo
                                    .run {
                                        ConnectedDeviceModel(deviceName, deviceMacAddress, it.deviceInfo, it.dumpResult)
                                    }))
                        }
                    }
                    // Swallow values and errors so the stream stays subscribed
                    .switchMap { Observable.never<Unit>() }
                    .onErrorResumeNext { _: Throwable -> Observable.never<Unit>() }
        }
    }

    override fun load() {
        // The parameterless load is not supported here; requests must go through
        // load(LoadParameters).
        throw RuntimeException("Not supposed to be called")
    }

    fun load(loadParams: LoadParameters) {
        // Only queues the request; the connection itself runs in the stream built by
        // buildMainStream.
        _loadSubject.onNext(loadParams)
    }

    /**
     * Describes one connect request. factory selects the use case, while the name, MAC,
     * shouldThrowErrorOnUnsupported and shouldIdentifyModule are copied into
     * ConnectAndIdentifyParameters; shouldThrowErrorOnUnsupported defaults to false.
     */
    data class LoadParameters(
            val factory: ConnectAndIdentifyDeviceUseCaseFactory,
            val deviceName: String,
            val deviceMacAddress: String,
            val shouldIdentifyModule: Boolean,
            val shouldLoadDeviceInfo: Boolean,
            val shouldThrowErrorOnUnsupported: Boolean = false
    )

    sealed class DataEvent : ViewModelDataEvent
    sealed class NavigationEvent : ViewModelNavigationEvent {
        /**
         * Sent once per Done result, carrying the model built in buildMainStream.
         */
        class Default(val connectedDeviceModel: ConnectedDeviceModel) : NavigationEvent()
    }

    sealed class ErrorEvent : ViewModelErrorEvent {
        /**
         * Sent from either connect branch when connecting fails, carrying the exception that was
         * logged.
         */
        class Connecting(val throwable: Throwable) : ErrorEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent
}
