/*
 * Shows, deletes and rewrites one NVFS entry held in the cached dump of a connected device model.
 * The public methods push into three subjects, and buildMainStream turns these into three merged
 * reactive streams. Delete and update both take the device and name from the latest emission of
 * the shared load stream, so they only act after a load with a non-null device. Delete and update
 * also need currentConnection to be set first. After a device operation succeeds, the cached dump
 * is replaced with patched entries, so a later load sees the change.
 */
package com.ixsafen.directloaderviewmodel.tools.connected.nvfs

import com.ixsafen.directloaderrepository.model.ConnectedDeviceModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.installer.enumerator.NvfsVariable
import com.ixsafen.voxxblesdk.digital.installer.model.WriteNvfsEntryModel
import com.ixsafen.voxxblesdk.digital.installer.usecase.DeleteNvfsEntryUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteNvfsUseCase
import com.ixsafen.voxxblesdk.digital.installer.util.extension.ignoreProgressEvents
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxbyteutils.ext.hexToByteArray
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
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
import javax.inject.Inject
import timber.log.Timber

class NvfsEntryDetailViewModel @Inject constructor(
    private val writeNvfsUseCase: WriteNvfsUseCase,
    private val deleteNvfsEntryUseCase: DeleteNvfsEntryUseCase
) : BaseViewModel<NvfsEntryDetailViewModel.NavigationEvent, NvfsEntryDetailViewModel.DataEvent, NvfsEntryDetailViewModel.ErrorEvent, NvfsEntryDetailViewModel.ValidationEvent, DefaultLoadingEvent>() {

    /**
     * Only the delete and update streams read this; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentConnection: VoxxDigitalBleConnection

    sealed class DataEvent : ViewModelDataEvent {

        /**
         * Emitted once a load finds the named entry in the cached dump.
         */
        class NvfsEntry(val name: String, val value: NvfsDumpResponseModel.NvfsDumpItemValue) : DataEvent()

        data object NvfsUpdated : DataEvent()
        data object EntryDeleted : DataEvent()
    }

    sealed class ErrorEvent : ViewModelErrorEvent {

        class UpdatingVariable(val throwable: Throwable) : ErrorEvent()

        class DeletingVariable(val throwable: Throwable) : ErrorEvent()

        data class NvfsEntryNotFound(val entryName: String) : ErrorEvent()

        class InvalidHexData(val throwable: Throwable) : ErrorEvent()

        data object NoConnectedDeviceData : ErrorEvent()

        data object NoDumpDataPresent : ErrorEvent()
    }

    sealed class NavigationEvent : ViewModelNavigationEvent
    sealed class ValidationEvent : ViewModelValidationEvent {
        class EntryReadOnly(val entryName: String) : ValidationEvent()
    }

    /**
     * Carries the device and entry name from load; pairs with a null device are reported and then
     * filtered out downstream.
     */
    private val _loadSubject: PublishSubject<Pair<ConnectedDeviceModel?, String>> = PublishSubject.create()
    private val _deleteVariableSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Holds bytes that updateHexData has already parsed, so invalid hex never reaches this
     * subject.
     */
    private val _updateVariableSubject: PublishSubject<ByteArray> = PublishSubject.create()

    override fun buildMainStream(): Observable<Unit> {

        // share() lets the load, delete and update streams all subscribe without running these
        // side effects once per subscriber.
        val dataPairStream = _loadSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext {
                // A null device stops loading and sends an error here; the filter below then drops
                // the pair, so the !! in the map cannot fail.
                if (it.first == null) {
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendErrorEvent(ErrorEvent.NoConnectedDeviceData)
                } else {
                    sendLoadingEvent(DefaultLoadingEvent.startLoading())
                }
            }
            .filter { it.first != null }
            .map { data -> data.first!! to data.second }
            .share()

        val loadNvfsEntryStream = dataPairStream
            .observeOn(Schedulers.io())
            .switchMap { pair ->
                val connectedDeviceModel = pair.first
                val variableName = pair.second

                val processedResponseModel = connectedDeviceModel.nvfsDumpResponseModel

                // With no dump cached there is nothing to look up, so this load ends with an error
                // instead of data.
                if (processedResponseModel == null) {
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendErrorEvent(ErrorEvent.NoDumpDataPresent)
                    // never() emits nothing; the next load replaces it because switchMap drops the
                    // previous inner stream.
                    return@switchMap Observable.never()
                }

                // Entries are keyed by variable name; a name missing from the map becomes
                // NvfsEntryNotFound carrying that name.
                val entryToExport = processedResponseModel.entries[variableName]
                if (entryToExport == null) {
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendErrorEvent(ErrorEvent.NvfsEntryNotFound(variableName))
                    return@switchMap Observable.never()
                }

                Observable.just(variableName to entryToExport)
            }
            .doOnNext { pair ->
                val variableName = pair.first
                val variableValue = pair.second

                // Loading stops before the data event, matching the order of the two error paths
                // above.
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendDataEvent(DataEvent.NvfsEntry(variableName, variableValue))
            }

        // withLatestFrom drops any delete request that arrives before the first successful load
        // pair.
        val deleteEntryStream = _deleteVariableSubject
            .throttleFirstForUserClick()
            .withLatestFrom(dataPairStream, { _, data -> data })
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .switchMap data@{ pair ->
                val connectedDeviceModel = pair.first
                val variableName = pair.second

                // from can return null; since null == true is false, a name with no matching
                // NvfsVariable is not treated as read-only and goes on to be deleted.
                val targetVariable = NvfsVariable.from(variableName)

                if (targetVariable?.isReadOnly == true) {
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendValidationEvent(ValidationEvent.EntryReadOnly(variableName))
                    // Loading was started above, so it is stopped before the validation event.
                    return@data Observable.never()
                }

                // Each emission that passes ignoreProgressEvents patches the cached dump; failures
                // are logged and reported as DeletingVariable.
                return@data deleteNvfsEntryUseCase.delete(
                    connection = currentConnection,
                    variableName = variableName
                )
                    .ignoreProgressEvents()
                    .doOnNext {
                        // Works on a mutable copy of the entries; with no dump cached it starts
                        // from an empty map.
                        val entries = (connectedDeviceModel.nvfsDumpResponseModel?.entries?.toMutableMap()
                            ?: mutableMapOf())

                        // Removing a name that is already absent leaves the map unchanged.
                        entries.remove(variableName)

                        // The dump is replaced with a duplicate rather than edited in place; if
                        // the dump was null, the ?. call keeps it null.
                        connectedDeviceModel.nvfsDumpResponseModel =
                            connectedDeviceModel.nvfsDumpResponseModel?.duplicateWithNewEntries(entries)
                    }
                    .catch(
                        onError = {
                            Timber.e(it)
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            val errorEvent = ErrorEvent.DeletingVariable(it)
                            sendErrorEvent(errorEvent)
                        }
                    )
            }
            .doOnNext {
                // Here the data event comes before loading stops, the reverse of the update
                // stream.
                sendDataEvent(DataEvent.EntryDeleted)
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
            }

        // Combines the new bytes with the latest device and name, as bytes, device, name; updates
        // sent before any successful load are dropped.
        val updateEntryStream = _updateVariableSubject
            .throttleFirstForUserClick()
            .withLatestFrom(dataPairStream, { data, value ->
                Triple(
                    first = data,
                    second = value.first,
                    third = value.second
                )
            })
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .switchMap data@{ data ->
                val value = data.first
                val connectedDeviceModel = data.second
                val originalVariableName = data.third
                // The write uses the name from the last load, so the entry is overwritten and
                // never renamed.
                val model = WriteNvfsEntryModel.DataValue(originalVariableName, value)
                // Anything thrown while building the write stream, such as an unset
                // currentConnection, is logged and rethrown, which errors the update stream.
                try {
                    return@data writeNvfsUseCase.write(
                        connection = currentConnection,
                        moduleId = connectedDeviceModel.deviceInfoModel.moduleId,
                        entry = model
                    )
                        .ignoreProgressEvents()
                        .doOnNext {
                            val entries =
                                (connectedDeviceModel.nvfsDumpResponseModel?.entries?.toMutableMap()
                                    ?: mutableMapOf())
                            // The entry is replaced with the written bytes and null for the second
                            // constructor argument, and is added if the name was missing.
                            entries[originalVariableName] = NvfsDumpResponseModel.NvfsDumpItemValue(value, null)

                            // As with delete, a null cached dump stays null, so the new entry is
                            // kept only when a dump already exists.
                            connectedDeviceModel.nvfsDumpResponseModel =
                                connectedDeviceModel.nvfsDumpResponseModel?.duplicateWithNewEntries(entries)
                        }
                        .catch(
                            onError = {
                                Timber.e(it)
                                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                                val errorEvent = ErrorEvent.UpdatingVariable(it)
                                sendErrorEvent(errorEvent)
                            }
                        )
                } catch (e: Exception) {
                    Timber.e(e)
                    throw e
                }
            }
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendDataEvent(DataEvent.NvfsUpdated)
            }

        // All four streams are merged into the one main stream, each wrapped by
        // stopPropagationAndErrors.
        return Observable.merge(
            dataPairStream.stopPropagationAndErrors(),
            loadNvfsEntryStream.stopPropagationAndErrors(),
            deleteEntryStream.stopPropagationAndErrors(),
            updateEntryStream.stopPropagationAndErrors()
        )
    }

    /**
     * A null device is accepted here and reported as NoConnectedDeviceData once the stream handles
     * it.
     */
    fun load(connectedDeviceModel: ConnectedDeviceModel?, variableName: String) {
        _loadSubject.onNext(connectedDeviceModel to variableName)
    }

    /**
     * Takes no argument; the entry deleted is the one named by the most recent successful load.
     */
    fun deleteVariable() {
        _deleteVariableSubject.onNext(Unit)
    }

    /**
     * Parsing runs on the caller's thread before anything is queued.
     */
    fun updateHexData(value: String) {
        try {
            val bytes = value.hexToByteArray()
            _updateVariableSubject.onNext(bytes)
        } catch (e: Exception) {
            // Any exception from hexToByteArray becomes InvalidHexData, and no write is attempted.
            sendErrorEvent(ErrorEvent.InvalidHexData(e))
        }
    }
}
