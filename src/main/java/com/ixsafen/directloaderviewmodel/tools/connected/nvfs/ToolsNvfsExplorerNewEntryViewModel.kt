/*
 * Turns a save request from the new-entry form into one NVFS write on the connected device and
 * reports the outcome as view-model events. The save method pushes form data into a subject. The
 * write stream throttles that data, starts loading, validates the name, picks an entry model and
 * runs the write use case. A finished write stops loading and emits Dismiss. A blank name emits a
 * validation event, and a model or write failure emits an error event.
 */
package com.ixsafen.directloaderviewmodel.tools.connected.nvfs

import com.ixsafen.directloaderrepository.model.ConnectedDeviceModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.installer.model.WriteNvfsEntryModel
import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteNvfsUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteNvfsUseCaseResult
import com.ixsafen.voxxblesdk.digital.installer.util.extension.ignoreProgressEvents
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
import javax.inject.Inject

class ToolsNvfsExplorerNewEntryViewModel @Inject constructor(
    private val writeNvfsUseCase: WriteNvfsUseCase
) : BaseViewModel<ToolsNvfsExplorerNewEntryViewModel.NavigationEvent, ToolsNvfsExplorerNewEntryViewModel.DataEvent, ToolsNvfsExplorerNewEntryViewModel.ErrorEvent, ToolsNvfsExplorerNewEntryViewModel.ValidationEvent, DefaultLoadingEvent>() {

    // region Events
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object Dismiss : NavigationEvent()
    }

    sealed class DataEvent : ViewModelDataEvent

    sealed class ErrorEvent : ViewModelErrorEvent {
        /**
         * Sent when building the entry model throws; the try around the whole when covers every
         * branch, not only the hex one.
         */
        class DecodingHex(val throwable: Throwable) : ErrorEvent()

        class WritingNvfs(val throwable: Throwable) : ErrorEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent {
        data object VariableNameRequired : ValidationEvent()
    }
    // endregion

    // region Fields
    private val _saveSubject = PublishSubject.create<NvfsVariableData>()

    /**
     * Both must be assigned before save is called, since the write step reads them when it calls
     * the use case.
     */
    lateinit var connectedDeviceModel: ConnectedDeviceModel
    lateinit var connection: VoxxDigitalBleConnection

    /**
     * Form input for one entry; the name is cleaned before use, and contentHex outranks
     * contentString when both are filled.
     */
    data class NvfsVariableData(
        val variableName: String,
        val contentHex: String?,
        val contentString: String?,
        val shouldUseLegacyString: Boolean = false,
    )
    // endregion

    // region Operations
    override fun buildMainStream(): Observable<Unit> {
        val load = loadSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }

        val write = _saveSubject
            .throttleFirstForUserClick()
            .observeOn(backgroundScheduler)
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .switchMap { data ->
                val variableName = data.variableName.replace("\n", "").trim()
                // The name loses line breaks and surrounding whitespace first: " foo" plus a
                // trailing newline becomes "foo", while a newline followed by a space becomes
                // empty and fails here.
                if (variableName.isBlank()) {
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendValidationEvent(ValidationEvent.VariableNameRequired)
                    // Returning never ends this request without emitting, so the Dismiss step
                    // below is skipped and the form stays open.
                    return@switchMap Observable.never<WriteNvfsUseCaseResult.Done>()
                }

                val model = try {
                    when {
                        // Branches are checked in order: with contentHex "0A" and contentString
                        // "x", the hex value wins; with no hex, "abc" and shouldUseLegacyString
                        // true give LegacyStringValue.
                        data.contentHex.isNullOrBlank().not() -> {
                            WriteNvfsEntryModel.HexValue(variableName, data.contentHex!!)
                        }

                        data.contentString.isNullOrBlank().not() && data.shouldUseLegacyString.not() -> {
                            WriteNvfsEntryModel.StringValue(variableName, data.contentString!!)
                        }

                        data.contentString.isNullOrBlank().not() && data.shouldUseLegacyString -> {
                            WriteNvfsEntryModel.LegacyStringValue(variableName, data.contentString!!)
                        }

                        else -> {
                            // When both contents are null or blank, the entry is written with an
                            // empty byte array rather than rejected.
                            WriteNvfsEntryModel.DataValue(variableName, byteArrayOf())
                        }
                    }
                } catch (ex: Throwable) {
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendErrorEvent(ErrorEvent.DecodingHex(ex))
                    return@switchMap Observable.never<WriteNvfsUseCaseResult.Done>()
                }

                // Because this sits inside switchMap, a newer save request that arrives during
                // this write drops the earlier write's subscription.
                writeNvfsUseCase
                    .write(
                        connection = connection,
                        moduleId = connectedDeviceModel.deviceInfoModel.moduleId,
                        entry = model,
                    )
                    .ignoreProgressEvents()
                    .catch { ex ->
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.WritingNvfs(ex))
                    }
            }
            .doOnNext {
                // Loading stops here as well as on error, so every path that started loading also
                // stops it, including the two early returns above.
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendNavigationEvent(NavigationEvent.Dismiss)
            }

        /**
         * Each stream is switchMapped to never, so no Unit is emitted. Any error becomes never, so
         * a failure ends only that stream and not the merged one.
         */
        return listOf(load, write).map { stream ->
            stream
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { Observable.never() }
        }.let { Observable.mergeArray(*it.toTypedArray()) }
    }
    // endregion

    // region Actions
    fun save(data: NvfsVariableData) {
        // PublishSubject delivers only to current subscribers, so calls made before the main
        // stream is subscribed are not kept.
        _saveSubject.onNext(data)
    }
    // endregion
}
