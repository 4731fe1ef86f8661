package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderapi.enum_.Key2GoAllowProceedStatus
import com.ixsafen.directloaderapi.enum_.Key2GoGenerationStatus
import com.ixsafen.directloaderapi.model.DeviceInfoReqModel
import com.ixsafen.directloaderapi.model.res.Key2GoGenerationStatusResModel
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.Key2GoKeyTypeModel
import com.ixsafen.directloaderrepository.util.ext.api.toDomain
import com.ixsafen.directloaderrepository.util.ext.toApi
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsWriteCommand
import com.ixsafen.voxxblesdk.digital.installer.usecase.ChangeDigitalDeviceOsStateUseCase
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents
import com.ixsafen.voxxbyteutils.ext.hexToByteArray
import com.ixsafen.voxxbyteutils.ext.toHexString

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.util.concurrent.TimeUnit

/**
 * Runs the Key2Go procedure for an installation whose Key2Go dump was read beforehand (automatic
 * or manual log validation): the log found in that dump is validated by the server (AllowProceed),
 * a key is computed from it (Compute, then ComputeStatus polled until the job ends), the computed
 * key is fetched (ComputedKey) and written to the device in the key type's ISK entry, and the
 * device dump is read again so the installation reflects the written key.
 */
internal class Key2GoProcessingUseCaseImpl(
    private val api: IDirectLoaderApi,
    private val changeDigitalDeviceOsStateUseCase: ChangeDigitalDeviceOsStateUseCase,
) : Key2GoProcessingUseCase {

    companion object {
        /**
         * Time between two ComputeStatus requests while the job waits or runs.
         */
        const val GENERATION_STATUS_POLLING_INTERVAL_MS = 2000L
    }

    /**
     * Deferred, so the dump and log lookup run on each subscription, against the installation as
     * it is then.
     */
    override fun process(
        installation: DigitalDeviceInstallationDataModel,
        connection: VoxxDigitalBleConnection
    ): Observable<Key2GoProcessingUseCaseResult> = Observable.defer {
        // The dump read when the log was validated; without it there is no log to send.
        val dump = installation.dumpResultKey2Go
            ?: return@defer Observable.error(Key2GoProcessingUseCaseException.NoDumpResultPresent())

        // Same lookup as key2GoLogNvfsEntry: the first dump entry named as a key type's log.
        val logEntryName = dump.entries.keys.find { entryName ->
            installation.key2GoKeyTypes.any { it.nvfsLogName == entryName }
        } ?: return@defer Observable.error(Key2GoProcessingUseCaseException.NoKey2GoLogFound())

        // first cannot throw here, since logEntryName was found with the same predicate.
        val keyType = installation.key2GoKeyTypes.first { it.nvfsLogName == logEntryName }
        // The log is sent as a hex string of the entry's raw bytes.
        val key2GoLog = dump.entries.getValue(logEntryName).value.toHexString()
        val deviceInfo = installation.deviceInfoModel.toApi()

        // Steps run strictly in order. A failed validation ends the stream before generation
        // starts, and any error stops every step after it.
        Observable.concatArray(
            Observable.just(Key2GoProcessingUseCaseResult.Initializing),
            Observable.just(Key2GoProcessingUseCaseResult.ValidatingLog),
            getValidateLogCompletable(deviceInfo, keyType, key2GoLog).toObservable(),
            Observable.just(Key2GoProcessingUseCaseResult.GeneratingKey2Go.Initializing),
            getGenerateKeyObservable(deviceInfo, keyType, key2GoLog)
                .concatMap { result ->
                    if (result is Key2GoProcessingUseCaseResult.GeneratingKey2Go.Done) {
                        // The key is written only once generation is done, right after Done is
                        // reported.
                        Observable.concatArray(
                            Observable.just(result),
                            Observable.just(Key2GoProcessingUseCaseResult.WritingKeyToDevice),
                            getWriteKeyCompletable(installation, connection, keyType, result.generatedKey)
                                .toObservable(),
                            Observable.just(Key2GoProcessingUseCaseResult.Done),
                        )
                    } else {
                        // Waiting and Running pass through unchanged.
                        Observable.just(result)
                    }
                },
        )
    }

    /**
     * AllowProceed: completes when the server accepts the log, fails with
     * [Key2GoProcessingUseCaseException.Validation] otherwise.
     */
    private fun getValidateLogCompletable(
        deviceInfo: DeviceInfoReqModel,
        keyType: Key2GoKeyTypeModel,
        key2GoLog: String,
    ): Completable = api.allowProceedKey2Go(deviceInfo, keyType.keyTypeId, key2GoLog)
        .flatMapCompletable { response ->
            when (response.status) {
                Key2GoAllowProceedStatus.SUCCESS -> Completable.complete()
                Key2GoAllowProceedStatus.FAILED -> Completable.error(
                    Key2GoProcessingUseCaseException.Validation(
                        failureType = response.failureType.toDomain(),
                        failureMessage = response.message,
                        failureDetails = response.details,
                    )
                )
            }
        }

    /**
     * Compute, then ComputeStatus polled until the job finishes, then ComputedKey. Emits Waiting and
     * Running while the job is pending and GeneratingKey2Go.Done with the computed key. A job that
     * ends in another status, or takes longer than the key type's expected compute time, fails with
     * [Key2GoProcessingUseCaseException.GeneratingKey2Go].
     */
    private fun getGenerateKeyObservable(
        deviceInfo: DeviceInfoReqModel,
        keyType: Key2GoKeyTypeModel,
        key2GoLog: String,
    ): Observable<Key2GoProcessingUseCaseResult.GeneratingKey2Go> =
        api.startKey2GoGeneration(deviceInfo, keyType.keyTypeId, key2GoLog)
            .flatMapObservable { startResponse ->
                if (startResponse.status.equals(Key2GoGenerationStatus.FAILED.status, ignoreCase = true)) {
                    // A start status of FAILED, compared ignoring case, ends before any polling.
                    return@flatMapObservable Observable.error(
                        Key2GoProcessingUseCaseException.GeneratingKey2Go(
                            throwable = null,
                            generationStatus = startResponse.status,
                            generationMessage = startResponse.message,
                        )
                    )
                }

                // The first status request goes out at once, then one every 2000 ms.
                // concatMapSingle waits for each reply, so requests never overlap. The timeout
                // counts the gap between status replies, starting from subscription, not the whole
                // job. The key fetch after DONE is not covered by it.
                Observable.interval(0L, GENERATION_STATUS_POLLING_INTERVAL_MS, TimeUnit.MILLISECONDS)
                    .concatMapSingle {
                        // Polling sends the job id that the start reply returned.
                        api.getKey2GoGenerationStatus(deviceInfo, startResponse.jobId, keyType.keyTypeId)
                    }
                    // The finishing status is passed on, then polling stops.
                    .takeUntil { it.status.didFinishJob }
                    .timeout(keyType.expectedComputeSecondsTimeout.toLong(), TimeUnit.SECONDS)
                    .concatMap { status -> getGenerationResultObservable(deviceInfo, keyType, key2GoLog, status) }
            }
            .onErrorResumeNext { throwable ->
                Observable.error(
                    throwable as? Key2GoProcessingUseCaseException
                        ?: Key2GoProcessingUseCaseException.GeneratingKey2Go(throwable, null, null)
                )
            }

    /**
     * Maps one status reply to a result. Any error from here, from polling or from the timeout
     * reaches the caller as a Key2GoProcessingUseCaseException. Errors that are not already one
     * are wrapped in GeneratingKey2Go.
     */
    private fun getGenerationResultObservable(
        deviceInfo: DeviceInfoReqModel,
        keyType: Key2GoKeyTypeModel,
        key2GoLog: String,
        status: Key2GoGenerationStatusResModel,
    ): Observable<Key2GoProcessingUseCaseResult.GeneratingKey2Go> = when (status.status) {
        // A missing queue position or percent becomes 0 or 0.0.
        Key2GoGenerationStatus.WAITING -> Observable.just(
            Key2GoProcessingUseCaseResult.GeneratingKey2Go.Waiting(
                queuePos = status.queuePosition ?: 0,
                progress = status.percent ?: 0.0,
            )
        )

        Key2GoGenerationStatus.RUNNING -> Observable.just(
            Key2GoProcessingUseCaseResult.GeneratingKey2Go.Running(progress = status.percent ?: 0.0)
        )

        // The computed key is fetched with the log it was computed from; no key means the
        // generation did not produce one.
        Key2GoGenerationStatus.DONE -> api.getKey2GoKey(deviceInfo, keyType.keyTypeId, key2GoLog)
            .map<Key2GoProcessingUseCaseResult.GeneratingKey2Go> {
                Key2GoProcessingUseCaseResult.GeneratingKey2Go.Done(generatedKey = it.key)
            }
            .switchIfEmpty(
                Single.error(
                    Key2GoProcessingUseCaseException.GeneratingKey2Go(
                        throwable = null,
                        generationStatus = status.status.status,
                        generationMessage = status.message,
                    )
                )
            )
            .toObservable()

        // TIMEOUT is the status the server reports, separate from the local timeout on polling.
        Key2GoGenerationStatus.TIMEOUT,
        Key2GoGenerationStatus.FAILED -> Observable.error(
            Key2GoProcessingUseCaseException.GeneratingKey2Go(
                throwable = null,
                generationStatus = status.status.status,
                generationMessage = status.message,
            )
        )
    }

    /**
     * Writes the computed key (hex, as the log is sent) in the key type's ISK entry, then reads the
     * device dump again and keeps it as the installation's Key2Go dump.
     */
    private fun getWriteKeyCompletable(
        installation: DigitalDeviceInstallationDataModel,
        connection: VoxxDigitalBleConnection,
        keyType: Key2GoKeyTypeModel,
        generatedKey: String,
    ): Completable = Completable.defer {
        // hexToByteArray turns the hex key back into the raw bytes that are written. The write's
        // first event after progress events is taken as its outcome. Only then is the state
        // changed to maintenance, and the dump that returns is stored on the installation.
        connection.sendCommand(NvfsWriteCommand(keyType.nvfsIskName, generatedKey.hexToByteArray()))
            .ignoreProgressEvents()
            .firstOrError()
            .flatMap { changeDigitalDeviceOsStateUseCase.changeToMaintenance(connection) }
            .flatMapCompletable { dump ->
                Completable.fromAction { installation.dumpResultKey2Go = dump }
            }
    }
}
