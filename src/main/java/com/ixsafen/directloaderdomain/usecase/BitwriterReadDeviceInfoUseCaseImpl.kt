/*
 * Reads a remote starter's identity and configuration over a BLE connection and packs the results
 * into an NvfsDumpResponseModel keyed by NVFS names. The internal chain runs one step at a time:
 * read remote starter info, ask the repository whether its platform is supported, read remote
 * starter data, then read IC part number and software version only for supported platforms. Steps
 * are separated by fixed delays. Timeouts on the first two reads become use-case exceptions, while
 * timeouts on the last two just leave those entries out. The public method reruns the whole chain
 * once if it fails while the link is still connected.
 */
package com.ixsafen.directloaderdomain.usecase

import com.polidea.rxandroidble3.RxBleConnection
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import com.ixsafen.directloaderdomain.exception.BitwriterReadDeviceInfoUseCaseException
import com.ixsafen.directloaderrepository.BitwriterConfigurationRepository
import com.ixsafen.directloaderrepository.exception.UnsupportedModuleException
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.legacy.BitwriterReadICPartNumberCommand
import com.ixsafen.voxxblesdk.digital.command.legacy.BitwriterReadRemoteStarterDataCommand
import com.ixsafen.voxxblesdk.digital.command.legacy.BitwriterReadRemoteStarterInfoCommand
import com.ixsafen.voxxblesdk.digital.command.legacy.BitwriterReadSoftwareVersionCommand
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents
import com.ixsafen.voxxcore.util.extension.RxExtension
import com.ixsafen.voxxcore.util.extension.getOrNull
import com.ixsafen.voxxcore.util.extension.toInt
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Optional
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Keeps no state besides the repository, so each call builds a fresh command chain on the
 * connection it is given.
 */
class BitwriterReadDeviceInfoUseCaseImpl(
    private val bitwriterConfigurationRepository: BitwriterConfigurationRepository
) : BitwriterReadDeviceInfoUseCase {

    /**
     * shouldThrowErrorOnUnsupported decides whether an unsupported platform fails the Single or
     * only records 0 under NVFS_IS_PLATFORM_SUPPORTED. A disconnection, or any error seen while
     * the connection no longer reports CONNECTED, is passed on without a second attempt.
     */
    override fun getReadDeviceInfo(
        connection: VoxxDigitalBleConnection,
        shouldThrowErrorOnUnsupported: Boolean
    ): Single<NvfsDumpResponseModel> {
        return getReadDeviceInfoInternal(connection, shouldThrowErrorOnUnsupported)
            .onErrorResumeNext { error ->
                if (error !is BleDisconnectedException && connection.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
                    // The second attempt starts again from the first command, and any error it
                    // raises reaches the caller unchanged.
                    getReadDeviceInfoInternal(connection, shouldThrowErrorOnUnsupported)
                } else {
                    Single.error(error)
                }
            }
    }

    /**
     * The chain is built as an Observable and ends in firstOrError, so the Single takes the first
     * dump produced, and an empty chain would fail with NoSuchElementException.
     */
    internal fun getReadDeviceInfoInternal(
        connection: VoxxDigitalBleConnection,
        shouldThrowErrorOnUnsupported: Boolean
    ): Single<NvfsDumpResponseModel> {
        return with(RxExtension) {
            // This retry overload comes from RxExtension, which with brings into scope. The
            // timeout mapping below sees only the error left after it.
            connection.sendCommand(BitwriterReadRemoteStarterInfoCommand())
                .ignoreProgressEvents()
                .map { it.res }
                .retry(1, 100, TimeUnit.MILLISECONDS)
        }
            .onErrorResumeNext { error ->
                when (error) {
                    is TimeoutException -> {
                        // Only TimeoutException is renamed here, and every other error passes
                        // through unchanged.
                        Observable.error(BitwriterReadDeviceInfoUseCaseException.ReadingRemoteStarterInfoTimeout())
                    }
                    else -> Observable.error(error)
                }
            }
            .delay(DEFAULT_DELAY_MS, TimeUnit.MILLISECONDS)
            .flatMap { remoteStarterInfo ->
                bitwriterConfigurationRepository.checkIfModuleIsSupported(remoteStarterInfo.platformName)
                    .toObservable()
                    .map { isSupported -> remoteStarterInfo to isSupported }
                    .switchMap { pair ->
                        if (!pair.second && shouldThrowErrorOnUnsupported) {
                            // An unsupported platform fails only when the caller asked for it.
                            // Otherwise the pair continues with isSupported false, and the dump is
                            // still built.
                            Observable.error(
                                UnsupportedModuleException(pair.first.platformName)
                            )
                        } else {
                            Observable.just(pair)
                        }
                    }
            }
            .flatMap { (remoteStarterInfo, isSupported) ->
                connection.sendCommand(BitwriterReadRemoteStarterDataCommand())
                    .ignoreProgressEvents()
                    .map { it.res }
                    .onErrorResumeNext { error ->
                        when (error) {
                            is TimeoutException -> {
                                // Same mapping as for the info read, but with its own exception
                                // type so callers can tell which read timed out.
                                Observable.error(BitwriterReadDeviceInfoUseCaseException.ReadingRemoteStarterDataTimeout())
                            }
                            else -> Observable.error(error)
                        }
                    }
                    .delay(DEFAULT_DELAY_MS, TimeUnit.MILLISECONDS)
                    .map { remoteStarterData ->
                        mutableMapOf(
                            "NVFS_REMOTE_STARTER_DATA" to NvfsDumpResponseModel.NvfsDumpItemValue(
                                data = remoteStarterData.data,
                                version = null
                            ),
                            "NVFS_REMOTE_STARTER_INFO" to NvfsDumpResponseModel.NvfsDumpItemValue(
                                data = remoteStarterInfo.data,
                                version = remoteStarterInfo.platformName
                            ),
                            "NVFS_IS_PLATFORM_SUPPORTED" to NvfsDumpResponseModel.NvfsDumpItemValue(
                                data = byteArrayOf(isSupported.toInt().toByte()),
                                version = null
                            )
                        )
                    }
                    .delay(DEFAULT_DELAY_MS, TimeUnit.MILLISECONDS)
                    .flatMap { nvfsDump ->
                        if (!isSupported) {
                            // Unsupported platforms skip the IC part number read, so their dump
                            // holds only the data, info and supported-flag entries.
                            Observable.just(nvfsDump)
                        } else {
                            connection.sendCommand(BitwriterReadICPartNumberCommand())
                                .ignoreProgressEvents()
                                .map { it.res }
                                .ignoreUnsupportedFeaturesIfNeeded()
                                .map {
                                    // An empty Optional comes from a timeout, and in that case the
                                    // key is left out rather than stored as null.
                                    val model = it.getOrNull()
                                    if (model != null) {
                                        // This mutates the map built above, so the
                                        // software-version step later adds to the same instance.
                                        nvfsDump["NVFS_IC_PART_NUMBER"] =
                                            NvfsDumpResponseModel.NvfsDumpItemValue(
                                                data = model.data,
                                                version = model.version
                                            )
                                    }

                                    // The same map goes on whether or not the key was added.
                                    nvfsDump
                                }
                        }
                    }
                    .delay(DEFAULT_DELAY_MS, TimeUnit.MILLISECONDS)
                    .flatMap { nvfsDump ->
                        if (!isSupported) {
                            Observable.just(nvfsDump)
                        } else {
                            connection.sendCommand(BitwriterReadSoftwareVersionCommand())
                                .ignoreProgressEvents()
                                .map { it.res }
                                .ignoreUnsupportedFeaturesIfNeeded()
                                .map {
                                    // Follows the same rule as the IC read. For example, on a
                                    // supported platform where only the IC read times out, the
                                    // dump ends with four keys; if both reads succeed, it ends
                                    // with five.
                                    val model = it.getOrNull()
                                    if (model != null) {
                                        nvfsDump["NVFS_SOFTWARE_VERSION"] =
                                            NvfsDumpResponseModel.NvfsDumpItemValue(
                                                data = model.data,
                                                version = model.version
                                            )
                                    }

                                    // The map that follows is wrapped as the model's first
                                    // argument, with the platform name passed as the last.
                                    nvfsDump
                                }
                        }
                    }
                    .map { nvfsDumpResponse ->
                        NvfsDumpResponseModel(
                            nvfsDumpResponse,
                            null,
                            null,
                            null,
                            remoteStarterInfo.platformName
                        )
                    }
            }
            .firstOrError()
    }

    /**
     * Each value is wrapped in Optional so that a timeout can become Optional.empty instead of
     * ending the chain. Any other error still fails the whole read.
     */
    private fun <T : Any> Observable<T>.ignoreUnsupportedFeaturesIfNeeded(): Observable<Optional<T>> {
        return map { Optional.of(it) }
            .onErrorResumeNext { error ->
                // A timeout is treated as an unsupported feature and yields an empty result
                when (error) {
                    is TimeoutException -> {
                        Observable.just(Optional.empty())
                    }
                    else -> Observable.error(error)
                }
            }
    }

    companion object {
        /**
         * A pause in milliseconds between steps. Each attempt passes through four such delays
         * whether or not the platform is supported, adding at least 400 ms.
         */
        const val DEFAULT_DELAY_MS = 100L
    }
}
