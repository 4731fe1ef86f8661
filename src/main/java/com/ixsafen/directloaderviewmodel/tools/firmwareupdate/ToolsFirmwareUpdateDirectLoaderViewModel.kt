/*
 * Runs a Nordic DFU firmware upload to a Bluetooth device and reports its progress as view-model
 * events. `load` supplies the target device's name and MAC address, and the two upload methods
 * supply a firmware URI. The upload stream pairs each URI with the most recent device data, starts
 * the use case, and turns each result into loading and data events. Failures and a missing URI
 * become error events. `load` must emit before any upload is requested, because uploads are paired
 * only with device data that already exists.
 */
package com.ixsafen.directloaderviewmodel.tools.firmwareupdate

import android.net.Uri
import com.ixsafen.voxxblesdk.digital.installer.usecase.NordicDfuUpdateUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.NordicDfuUpdateUseCaseResult
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrors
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

class ToolsFirmwareUpdateDirectLoaderViewModel @Inject constructor(
    private val nordicDfuUpdateUseCase: NordicDfuUpdateUseCase
) : BaseViewModel<
        ToolsFirmwareUpdateDirectLoaderViewModel.NavigationEvent,
        ToolsFirmwareUpdateDirectLoaderViewModel.DataEvent,
        ToolsFirmwareUpdateDirectLoaderViewModel.ErrorEvent,
        ToolsFirmwareUpdateDirectLoaderViewModel.ValidationEvent,
        ToolsFirmwareUpdateDirectLoaderViewModel.LoadingEvent>() {

    /**
     * PublishSubject does not replay, so a `load` call made before the main stream subscribes is
     * lost.
     */
    private val _loadSubject: PublishSubject<LoadData> = PublishSubject.create()
    private val _uploadFirmwareSubject: PublishSubject<UploadData> = PublishSubject.create()

    override fun buildMainStream(): Observable<Unit> {
        // `share` lets the merge below and `withLatestFrom` use one upstream subscription instead
        // of two.
        val deviceDataHolder = _loadSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .share()

        val uploadFirmwareStream = _uploadFirmwareSubject
            .throttleFirstForUserClick()
            .doOnNext { uploadData ->
                if (uploadData.firmwareUri == null) {
                    // A null URI produces this error and is then removed by the filter, so it
                    // never reaches the loading state.
                    sendErrorEvent(ErrorEvent.NoLocalFirmwareSelected)
                }
            }
            .filter { it.firmwareUri != null }
            .withLatestFrom(deviceDataHolder) { uploadData, loadData -> Pair(uploadData, loadData) }
            // The loading state starts only for uploads that passed the null check and have device
            // data; a null URI raises an error instead.
            .doOnNext { sendLoadingEvent(LoadingEvent.UploadingFirmwareStarted) }
            .switchMap { (uploadData, loadData) ->
                nordicDfuUpdateUseCase.updateNordicDfu(uploadData.firmwareUri!!, loadData.deviceName, loadData.deviceMacAddress)
                    .timeout(2, TimeUnit.MINUTES)
                    .map { response -> Pair(uploadData, response) }
                    .catch { exception ->
                        sendLoadingEvent(LoadingEvent.UploadingFirmwareStopped)
                        // When the upload fails, the loading state is stopped before the error is
                        // reported, so the view does not stay in the loading state.
                        sendErrorEvent(ErrorEvent.UploadingFirmware(exception))
                    }
            }
            .doOnNext { (uploadData, uploadingResult) ->
                Timber.w("Firmware upload result: $uploadingResult")
                // Only Done and Disconnected end the loading state; other results leave it
                // running.
                if (uploadingResult is NordicDfuUpdateUseCaseResult.Done || uploadingResult is NordicDfuUpdateUseCaseResult.Disconnected) {
                    sendLoadingEvent(LoadingEvent.UploadingFirmwareStopped)
                }

                // Report zero progress as soon as the device is connecting
                if (uploadingResult is NordicDfuUpdateUseCaseResult.Connecting) {
                    sendDataEvent(
                        DataEvent.FirmwareUploadResultEvent(
                            NordicDfuUpdateUseCaseResult.Uploading(0.0),
                            uploadData.isLocal
                        )
                    )
                }

                // Every result is forwarded with its source flag, including Connecting, which
                // follows the synthetic zero-progress event.
                sendDataEvent(DataEvent.FirmwareUploadResultEvent(uploadingResult, uploadData.isLocal))
            }

        return Observable.merge(
            deviceDataHolder.stopPropagationAndErrors(),
            uploadFirmwareStream.stopPropagationAndErrors()
        )
    }

    /**
     * Only the newest device data is used, and only at the moment an upload is requested.
     */
    fun load(deviceName: String, deviceMacAddress: String) {
        _loadSubject.onNext(LoadData(deviceName, deviceMacAddress))
    }

    fun uploadLocalFirmware(uri: Uri?) {
        _uploadFirmwareSubject.onNext(UploadData(uri, true))
    }

    fun uploadApiFirmware(uri: Uri?) {
        _uploadFirmwareSubject.onNext(UploadData(uri, false))
    }

    sealed class NavigationEvent : ViewModelNavigationEvent
    sealed class DataEvent : ViewModelDataEvent {
        /**
         * `isLocal` is true for `uploadLocalFirmware` and false for `uploadApiFirmware`, so the
         * view can tell which path started the upload.
         */
        class FirmwareUploadResultEvent(val result: NordicDfuUpdateUseCaseResult, val isLocal: Boolean) : DataEvent()
    }

    sealed class ErrorEvent : ViewModelErrorEvent {
        class UploadingFirmware(val throwable: Throwable) : ErrorEvent()
        data object NoLocalFirmwareSelected : ErrorEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent
    sealed class LoadingEvent : ViewModelLoadingEvent {
        data object UploadingFirmwareStarted : LoadingEvent()
        data object UploadingFirmwareStopped : LoadingEvent()
    }

    private data class LoadData(val deviceName: String, val deviceMacAddress: String)
    /**
     * `firmwareUri` stays nullable so the stream itself can reject a missing selection.
     */
    private data class UploadData(val firmwareUri: Uri?, val isLocal: Boolean)
}
