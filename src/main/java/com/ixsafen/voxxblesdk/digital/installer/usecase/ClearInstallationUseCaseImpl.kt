/*
 * Wipes a module's installation data over BLE by deleting stored NVFS variables, and resets the
 * module either that way or by a hard-reset write. The dump-based clear reads the full variable
 * list and hands its keys to the list-based clear. That clear drops protected identity keys and
 * caller-chosen keys, deletes the rest one at a time, and reports progress and then Done. Reset
 * parses the firmware major version. DS-family modules at version 3 or above get the hard-reset
 * write, an RPM poll until acknowledged, an eight-second wait and an optional done command; every
 * other case falls back to clearing and waits for its Done.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.BleDoneCommand
import com.ixsafen.voxxblesdk.digital.command.ds4.d2d.D2dReqRpmCommand
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsDelCommand
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsDumpCommand
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsWriteCommand
import com.ixsafen.voxxblesdk.digital.enumerator.DigitalPlatform
import com.ixsafen.voxxblesdk.digital.exception.VoxxDigitalBleException
import com.ixsafen.voxxblesdk.digital.installer.enumerator.NvfsVariable
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents
import com.ixsafen.voxxbyteutils.ext.printableString
import com.ixsafen.voxxcore.util.extension.RxExtension
import com.ixsafen.voxxcore.util.extension.percentageByRuleOf3
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.toObservable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

class ClearInstallationUseCaseImpl() : ClearInstallationUseCase {
    companion object {
        /**
         * Major version from which DS-family modules take the hard-reset write instead of
         * key-by-key deletion; it is compared with the first dot-separated part of the firmware
         * string.
         */
        const val MIN_FIRMWARE_SUPPORTS_HARD_RESET = 3
        /**
         * Seconds the hard-reset chain waits after the RPM request step before it can report Done.
         */
        const val DELAY_AFTER_HARD_RESET_S = 8L
    }

    /**
     * Keys that identify the module; they are never deleted, whatever ignore list the caller
     * passes.
     */
    private val defaultNvfsKeysToIgnore = arrayListOf(
        NvfsVariable.MODULE_ID.internalName,
        NvfsVariable.BLE_INFO.internalName,
        NvfsVariable.FIRMWARE_VERSION.internalName,
        NvfsVariable.HARDWARE_ID.internalName,
        NvfsVariable.HARDWARE_VERSION.internalName,
        NvfsVariable.PLATFORM.internalName,
        NvfsVariable.SERIAL_NUMBER.internalName,
        NvfsVariable.BRAND.internalName,
        NvfsVariable.MODULE_ID_2.internalName,
        NvfsVariable.SYSTEM_TYPE.internalName,
        NvfsVariable.FIRMWARE_DATE.internalName
    )

    /**
     * Fetches the module's full NVFS key list with a dump, then delegates; switchMap drops any
     * earlier clear if the dump emits again.
     */
    override fun clear(
        connection: VoxxDigitalBleConnection,
        ignoringKeys: List<String>,
        shouldSuppressErrors: Boolean,
    ): Observable<ClearInstallationResult> =
        connection.sendCommand(NvfsDumpCommand())
            .ignoreProgressEvents()
            .switchMap { result ->
                clear(
                    connection = connection,
                    allNvfsVariables = result.res.entries.keys.toList(),
                    ignoringKeys = ignoringKeys,
                    shouldSuppressErrors = shouldSuppressErrors,
                )
            }

    override fun clear(
        connection: VoxxDigitalBleConnection,
        allNvfsVariables: List<String>,
        ignoringKeys: List<String>,
        shouldSuppressErrors: Boolean
    ): Observable<ClearInstallationResult> {
        // A key in either ignore list survives; duplicates in allNvfsVariables are kept, and each
        // one is deleted separately.
        val keysToDelete = allNvfsVariables.filterNot { defaultNvfsKeysToIgnore.contains(it) || ignoringKeys.contains(it) }
        val numberOfKeysToDelete = keysToDelete.size
        val numberOfDeletedKeys = AtomicInteger(0)
        // With nothing to delete, the caller still gets 100 percent progress followed by Done.
        return when (numberOfKeysToDelete) {
            0 -> {
                Observable.concat(
                    Observable.just(ClearInstallationResult.Progress(100.0)),
                    Observable.just(ClearInstallationResult.Done),
                )
            }
            else -> {
                // concatMap sends one delete at a time in list order, and concat emits Done only
                // after every deletion has finished, so an unsuppressed error ends the stream
                // without Done.
                Observable.concat(
                    keysToDelete
                        .toObservable()
                        .concatMap { keyToDelete ->
                            connection.sendCommand(NvfsDelCommand(keyToDelete))
                                .ignoreProgressEvents()
                                .map {}
                                .onErrorResumeNext {
                                    // Only command result failures carry received bytes; any other
                                    // error logs an empty detail.
                                    val errorReadData = (it as? VoxxDigitalBleException.CommandResultException)
                                        ?.receivedData?.printableString().orEmpty()
                                    Timber.e(it, "Error deleting NVFS Variable [$keyToDelete] - $errorReadData")
                                    // Suppressing turns a failed delete into a normal item, so
                                    // that key still advances progress as if it had been deleted.
                                    if (shouldSuppressErrors) {
                                        Observable.just(Unit)
                                    } else {
                                        Observable.error(it)
                                    }
                                }
                                .take(1)
                        }
                        .map {
                            // take(1) yields one item per key, so the counter reaches
                            // numberOfKeysToDelete on the last key; with 4 keys,
                            // percentageByRuleOf3 is given 1, 2, 3 and then 4 against 4.
                            val deleteCount = numberOfDeletedKeys.incrementAndGet()
                            ClearInstallationResult.Progress(deleteCount.percentageByRuleOf3(numberOfKeysToDelete))
                        },
                    Observable.just(ClearInstallationResult.Done),
                )
            }
        }
    }

    override fun reset(
        connection: VoxxDigitalBleConnection,
        currentFirmwareVersion: String?,
        platform: DigitalPlatform,
        shouldDisconnectAtEnd: Boolean
    ): Single<ClearInstallationResult.Done> {
        // Major firmware version, or -1 when it is unknown or not a number
        val firmwareMajorVersion = currentFirmwareVersion?.split(".")
            ?.getOrNull(0)?.toIntOrNull() ?: -1
        // Examples: "3.2" gives 3, so a DS-family module takes the hard reset; "2.9", null or
        // "beta" give 2 or -1 and take the clear path.
        return when {
            platform.isDsFamily
                    && firmwareMajorVersion >= MIN_FIRMWARE_SUPPORTS_HARD_RESET -> {
                resetDsFamily(
                    connection = connection,
                    shouldDisconnectAtEnd = shouldDisconnectAtEnd
                )
            }
            // DS-family modules with older or unknown firmware delete keys instead; errors are not
            // suppressed, so a failed delete fails the Single.
            platform.isDsFamily -> {
                // filterInstance keeps only Done, and firstOrError makes it the Single's value or
                // errors if the stream ends without it.
                with(RxExtension) {
                    clear(
                        connection = connection,
                        ignoringKeys = emptyList(),
                        shouldSuppressErrors = false,
                    ).filterInstance<ClearInstallationResult.Done>()
                }.firstOrError()
            }
            else -> {
                // Other platforms use the same key deletion with an empty caller ignore list, so
                // only the default identity keys survive.
                with(RxExtension) {
                    clear(
                        connection = connection,
                        ignoringKeys = emptyList(),
                        shouldSuppressErrors = false,
                    ).filterInstance<ClearInstallationResult.Done>()
                }.firstOrError()
            }
        }
    }

    /**
     * Single.defer builds the command chain only on subscription, so each subscriber sends its own
     * hard-reset write.
     */
    private fun resetDsFamily(
        connection: VoxxDigitalBleConnection,
        shouldDisconnectAtEnd: Boolean,
    ): Single<ClearInstallationResult.Done> =
        Single.defer {
            // Writes value 1 to the hard-reset variable; a failure here fails the reset, unlike
            // the later steps, whose errors are swallowed.
            connection.sendCommand(
                NvfsWriteCommand(
                    nAddress = NvfsVariable.HARD_RESET.internalName,
                    nVal = byteArrayOf(0x01)
                )
            ).ignoreProgressEvents()
                .flatMap {
                    // Request RPM until acknowledged, then give the module time after the hard reset
                    connection.sendCommand(
                        D2dReqRpmCommand()
                    ).takeUntil { it.isAcknowledgeReceived }
                        .map {}
                        .onErrorReturnItem(Unit)
                        .delay(DELAY_AFTER_HARD_RESET_S, TimeUnit.SECONDS)
                }
                .flatMap {
                    when {
                        // A failure of the optional done command is ignored, so a disconnect
                        // problem never blocks the Done result.
                        shouldDisconnectAtEnd -> {
                            connection.sendCommand(BleDoneCommand())
                                .ignoreProgressEvents()
                                .map {}
                                .onErrorReturnItem(Unit)
                        }
                        else -> Observable.just(Unit)
                    }
                }
                .map { ClearInstallationResult.Done }
                .firstOrError()
        }
}
