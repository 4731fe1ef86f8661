/*
 * Runs a DFU firmware update on a device over BLE and reports its progress as view-model events.
 * load() records the device name and MAC, and the upload methods push a firmware URI with a
 * local/API flag. buildMainStream pairs each upload with the latest load data and runs the use
 * case with a timeout. It then turns each result into data, loading or error events. connection
 * and connectionHost must be assigned, and load called, before an upload can run.
 */
package com.ixsafen.directloaderviewmodel.tools.firmwareupdate

import android.net.Uri
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.factory.ConnectionHost
import com.ixsafen.voxxblesdk.digital.installer.usecase.Ds4NordicDfuUpdateUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.Ds4NordicDfuUpdateUseCaseResult
import com.ixsafen.voxxblesdk.digital.installer.usecase.NordicDfuUpdateUseCaseResult
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class ToolsFirmwareUpdateDs4NordicViewModel @Inject constructor(
    private val ds4NordicDfuUpdateUseCase: Ds4NordicDfuUpdateUseCase,
) : BaseViewModel<
        ToolsFirmwareUpdateDs4NordicViewModel.NavigationEvent,
        ToolsFirmwareUpdateDs4NordicViewModel.DataEvent,
        ToolsFirmwareUpdateDs4NordicViewModel.ErrorEvent,
        ToolsFirmwareUpdateDs4NordicViewModel.ValidationEvent,
        ToolsFirmwareUpdateDs4NordicViewModel.LoadingEvent>() {

    /**
     * Read inside switchMap on every upload, so it must be assigned before the first upload
     * request reaches that point.
     */
    lateinit var connection: VoxxDigitalBleConnection
    lateinit var connectionHost: ConnectionHost

    /**
     * PublishSubject keeps nothing for late subscribers, so calls made before the main stream is
     * subscribed are lost.
     */
    private val _loadSubject = PublishSubject.create<LoadData>()
    private val _uploadFirmwareSubject = PublishSubject.create<UploadData>()

    override fun buildMainStream(): Observable<Unit> {
        // share() lets withLatestFrom and the returned merge use one subscription to the load
        // subject.
        val loadStream = _loadSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .share()
        val uploadFirmwareStream = _uploadFirmwareSubject
            .throttleFirstForUserClick()
            .doOnNext {
                // A null uri is reported and then filtered out below, so the later non-null
                // assertion on firmwareUri holds.
                if (it.firmwareUri == null)
                    sendErrorEvent(ErrorEvent.NoLocalFirmwareSelected)
            }
            .filter { it.firmwareUri != null }
            .withLatestFrom(loadStream) { data, load ->
                data to load
            }
            // Loading starts only for uploads that passed the null check and have device data.
            .doOnNext { sendLoadingEvent(LoadingEvent.UploadingFirmwareStarted) }
            .switchMap { (data, load) ->
                ds4NordicDfuUpdateUseCase.updateNordicDfu(connection, connectionHost, load.deviceMacAddress, data.firmwareUri!!)
                    .timeout(2, TimeUnit.MINUTES)
                    .map { data to it }
                    .catch { ex ->
                        sendLoadingEvent(LoadingEvent.UploadingFirmwareStopped)
                        sendErrorEvent(ErrorEvent.UploadingFirmware(ex))
                    }
            }
            .doOnNext { (data, result) ->
                Timber.w("Firmware upload result: $result")

                // Only Dfu results get this extra handling; other result types are forwarded
                // unchanged by the final sendDataEvent.
                if (result is Ds4NordicDfuUpdateUseCaseResult.Dfu) {
                    // For Connecting, a synthetic Uploading(0.0) event is sent first, and then the
                    // Connecting result itself at the end, so the UI gets two data events.
                    when (val innerResult = result.result) {
                        is NordicDfuUpdateUseCaseResult.Connecting ->
                            sendDataEvent(DataEvent.FirmwareUploadResultEvent(Ds4NordicDfuUpdateUseCaseResult.Dfu(NordicDfuUpdateUseCaseResult.Uploading(0.0)), data.isLocal))
                        is NordicDfuUpdateUseCaseResult.Disconnected,
                        is NordicDfuUpdateUseCaseResult.Done ->
                            sendLoadingEvent(LoadingEvent.UploadingFirmwareStopped)
                        else -> {}
                    }
                }

                sendDataEvent(DataEvent.FirmwareUploadResultEvent(result, data.isLocal))
            }

        // Both streams only emit side effects; their items and errors are swallowed here
        return loadStream
            .switchMap { Observable.never<Unit>() }
            .onErrorResumeNext { Observable.never() }
            .mergeWith(
                uploadFirmwareStream
                    .switchMap { Observable.never<Unit>() }
                    .onErrorResumeNext { Observable.never() }
            )
    }

    /**
     * Each call replaces the device data that later uploads will pick up.
     */
    fun load(deviceName: String, deviceMacAddress: String) {
        _loadSubject.onNext(LoadData(deviceName, deviceMacAddress))
    }

    /**
     * A null uri produces NoLocalFirmwareSelected, even though that check is shared with API
     * uploads.
     */
    fun uploadLocalFirmware(uri: Uri?) {
        _uploadFirmwareSubject.onNext(UploadData(uri, true))
    }

    fun uploadApiFirmware(uri: Uri?) {
        _uploadFirmwareSubject.onNext(UploadData(uri, false))
    }

    private data class LoadData(
        val deviceName: String,
        val deviceMacAddress: String,
    )

    private data class UploadData(
        val firmwareUri: Uri?,
        val isLocal: Boolean,
    )

    sealed class NavigationEvent : ViewModelNavigationEvent

    sealed class DataEvent : ViewModelDataEvent {
        /**
         * isLocal is copied from the upload request, so the UI can tell local-file updates from
         * API updates.
         */
        class FirmwareUploadResultEvent(val result: Ds4NordicDfuUpdateUseCaseResult, val isLocal: Boolean) : DataEvent()
    }

    sealed class LoadingEvent : ViewModelLoadingEvent {
        data object UploadingFirmwareStarted : LoadingEvent()
        /**
         * Sent on Disconnected, on Done, and when the update stream fails.
         */
        data object UploadingFirmwareStopped : LoadingEvent()
    }

    sealed class ErrorEvent : ViewModelErrorEvent {
        data object NoLocalFirmwareSelected : ErrorEvent()
        /**
         * Carries the exception from the use case, including a timeout.
         */
        class UploadingFirmware(val throwable: Throwable) : ErrorEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent
}
