/*
 * Drives a screen that reads, refreshes and deletes NVFS variables on a connected BLE device,
 * turning calls to load, refresh and deleteVariable into loading, data, error and validation
 * events. Each public method only pushes a value into a subject, and buildMainStream wires those
 * subjects into three streams. The refresh and delete streams take the device model from the
 * shared load stream. A successful delete feeds the refresh subject, so the list is read again
 * from the device.
 */
package com.ixsafen.directloaderviewmodel.tools.connected.nvfs

import com.ixsafen.directloaderdomain.usecase.BitwriterReadDeviceInfoUseCase
import com.ixsafen.directloaderrepository.model.ConnectedDeviceModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsDelCommand
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsDumpCommand
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents
import com.ixsafen.voxxcore.util.extension.getOrNull
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.filterOptionalIsPresent
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrors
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
import java.util.Optional
import javax.inject.Inject
import timber.log.Timber

class NvfsExplorerViewModel @Inject constructor(
    private val bitwriterReadDeviceInfoUseCase: BitwriterReadDeviceInfoUseCase
) : BaseViewModel<NvfsExplorerViewModel.NavigationEvent, NvfsExplorerViewModel.DataEvent, NvfsExplorerViewModel.ErrorEvent, NvfsExplorerViewModel.ValidationEvent, DefaultLoadingEvent>() {

    /**
     * Every device read and delete goes through this connection; being lateinit, it must be
     * assigned before such a request runs.
     */
    lateinit var currentConnection: VoxxDigitalBleConnection

    private val _loadSubject = PublishSubject.create<Optional<ConnectedDeviceModel>>()
    private val _deleteVariableSubject = PublishSubject.create<String>()
    private val _refreshVariablesSubject = PublishSubject.create<Unit>()

    override fun buildMainStream(): Observable<Unit> {
        // Shared so the refresh and delete streams subscribe to one throttled upstream. A null
        // model sends NoConnectedDeviceData and is then filtered out, so the last present model
        // stays the one that withLatestFrom pairs with.
        val loadMainStream: Observable<ConnectedDeviceModel> = _loadSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext {
                if (!it.isPresent) {
                    sendErrorEvent(ErrorEvent.NoConnectedDeviceData)
                }
            }
            .filterOptionalIsPresent()
            .share()

        // A load carries the cached dump, if any, while a refresh always carries empty, which
        // forces a fresh read from the device. flatMap lets a refresh's read finish when a load
        // with the older cached dump comes in while it runs, as on returning from a new entry.
        val refreshVariablesMainStream = Observable.merge(
            loadMainStream.map { Optional.ofNullable(it.nvfsDumpResponseModel) },
            _refreshVariablesSubject.map { Optional.empty<NvfsDumpResponseModel>() }
        )
            .doOnNext {
                // Loading starts before the cache check, so a cache hit also sends a start event
                // that is closed at once further down.
                sendLoadingEvent(DefaultLoadingEvent.startLoading())
            }
            .withLatestFrom(loadMainStream) { data, connectedDeviceModel -> Pair(connectedDeviceModel, data) }
            .flatMap {
                val (connectedDeviceModel, data) = it
                // Reuse the dump already cached on the device model, if any
                data.getOrNull()?.let { nvfsDumpResponseModel ->
                    return@flatMap Observable.just(nvfsDumpResponseModel.entries)
                }

                // A Bitwriter device is read through the use case and nothing is cached. Other
                // devices send NvfsDumpCommand and store the response on the model, so a later
                // load of that same model skips the device read.
                val request = when(connectedDeviceModel.isBitwriter) {
                    true -> bitwriterReadDeviceInfoUseCase.getReadDeviceInfo(currentConnection, false)
                        .map { it.entries }
                        .toObservable()
                    false -> currentConnection.sendCommand(NvfsDumpCommand())
                        .ignoreProgressEvents()
                        .doOnNext {
                            connectedDeviceModel.nvfsDumpResponseModel = it.res
                        }
                        .map { it.res.entries }
                }

                // The error is handled here, inside flatMap, so one failed read stops loading
                // and reports the error without ending the outer stream.
                request.catch {
                    Timber.e(it, "Failed to read NVFS")
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendErrorEvent(ErrorEvent.ReadingVariables(it))
                }
            }
            .doOnNext {
                // Reached both on a cache hit and after a fresh read; a failed read stops loading
                // in its own handler above.
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendDataEvent(DataEvent.Variables(it))
            }

        // switchMap disposes a delete still in progress when a newer delete request arrives.
        val deleteVariableMainStream = _deleteVariableSubject.throttleFirstForUserClick()
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.startLoading())
            }
            .observeOn(Schedulers.io())
            .withLatestFrom(loadMainStream) { s, connectedDeviceModel -> Pair(connectedDeviceModel, s) }
            .switchMap {
                val (connectedDeviceModel, variableName) = it

                // Deletion is refused for Bitwriter devices: loading stops, a validation event is
                // sent, and never() emits nothing, so no refresh follows.
                if (connectedDeviceModel.isBitwriter) {
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendValidationEvent(ValidationEvent.DeleteNotSupportedForBitwriter)
                    return@switchMap Observable.never()
                }

                currentConnection.sendCommand(NvfsDelCommand(variableName))
                    .ignoreProgressEvents()
                    .catch {
                        Timber.e(it, "Failed to delete the variable $variableName")
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.DeletingVariable(it))
                    }
                    .map { variableName }
            }
            .doOnNext {
                // Feeding the refresh subject sends an empty Optional down the read path, so the
                // list comes fresh from the device rather than from the cached dump.
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                _refreshVariablesSubject.onNext(Unit)
            }

        // The bare load stream is merged in as well, so subscribing to the main stream starts all
        // three streams.
        return Observable.merge(
            loadMainStream.stopPropagationAndErrors(),
            refreshVariablesMainStream.stopPropagationAndErrors(),
            deleteVariableMainStream.stopPropagationAndErrors()
        )
    }

    /**
     * A null model becomes an empty Optional and ends in the NoConnectedDeviceData error.
     */
    fun load(connectedDeviceModel: ConnectedDeviceModel?) {
        _loadSubject.onNext(Optional.ofNullable(connectedDeviceModel))
    }

    /**
     * Forces a read from the device, ignoring any cached dump, once a device model has been
     * loaded.
     */
    fun refresh() {
        _refreshVariablesSubject.onNext(Unit)
    }

    fun deleteVariable(variableName: String) {
        _deleteVariableSubject.onNext(variableName)
    }

    sealed class NavigationEvent: ViewModelNavigationEvent

    sealed class DataEvent: ViewModelDataEvent {
        /**
         * Carries the entries map from the dump, sent after every successful read or cache hit.
         */
        data class Variables(val variables: Map<String, NvfsDumpResponseModel.NvfsDumpItemValue>): DataEvent()
    }

    sealed class ErrorEvent: ViewModelErrorEvent {
        data object NoConnectedDeviceData: ErrorEvent()
        class ReadingVariables(val throwable: Throwable): ErrorEvent()
        class DeletingVariable(val throwable: Throwable): ErrorEvent()
    }

    sealed class ValidationEvent: ViewModelValidationEvent {
        /**
         * Sent in place of a delete when the loaded device is a Bitwriter.
         */
        data object DeleteNotSupportedForBitwriter: ValidationEvent()
    }

}
