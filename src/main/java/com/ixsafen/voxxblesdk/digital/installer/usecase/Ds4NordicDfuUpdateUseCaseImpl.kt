/*
 * Runs a DS4 firmware update as a chain of stages. After a 500 ms wait it clears one NVFS variable
 * and resets the first byte of another. It then switches the device to application state, sends
 * the enter-DFU command, releases the current connection and passes the firmware Uri and MAC
 * address to the Nordic DFU use case. Each stage's observable is driven by the previous stage's
 * emission, and all are merged so the caller gets a start and done result for each stage, then DFU
 * progress and a final Done.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import android.net.Uri
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.ds4.EnterDfuModeCommand
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsDelCommand
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsReadCommand
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsWriteCommand
import com.ixsafen.voxxblesdk.digital.factory.ConnectionHost
import com.ixsafen.voxxblesdk.digital.installer.enumerator.NvfsVariable
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents
import com.ixsafen.voxxbyteutils.ext.padRight
import com.ixsafen.voxxcore.util.extension.getOrNull
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.Optional
import java.util.concurrent.TimeUnit

class Ds4NordicDfuUpdateUseCaseImpl(
    private val nordicDfuUpdateUseCase: NordicDfuUpdateUseCase,
    private val changeDigitalDeviceOsStateUseCase: ChangeDigitalDeviceOsStateUseCase
) : Ds4NordicDfuUpdateUseCase {

  companion object {
    /**
     * Wait between Initializing and InitializingDone.
     */
    const val DELAY_INITIAL_MS = 500L
    /**
     * Delays the completion of the preparing stage after the link is released, so DFU starts only
     * after this pause.
     */
    const val DELAY_AFTER_ENTERING_IN_DFU_MS = 1500L
  }

  override fun updateNordicDfu(
      connection: VoxxDigitalBleConnection,
      connectionHost: ConnectionHost,
      deviceMacAddress: String,
      firmwareUri: Uri
  ): Observable<Ds4NordicDfuUpdateUseCaseResult> {

    val initializingObservable = Observable
        .defer { Observable.just(Ds4NordicDfuUpdateUseCaseResult.Initializing) }
        .share()
    val initializingDoneObservable = initializingObservable
        .switchMap {
          Observable
              .defer { Observable.timer(DELAY_INITIAL_MS, TimeUnit.MILLISECONDS) }
        }
        .map { Ds4NordicDfuUpdateUseCaseResult.InitializingDone }
        .share()
    val updatingDataObservable = initializingDoneObservable
        .map { Ds4NordicDfuUpdateUseCaseResult.UpdatingData }
        .share()
    val updatingDataDoneObservable = updatingDataObservable
        .switchMap {
          getUpdateDataCompletable(connection)
              .toSingleDefault(Unit)
              .toObservable()
        }
        .map { Ds4NordicDfuUpdateUseCaseResult.UpdatingDataDone }
        .share()
    val willEnterDfuObservable = updatingDataDoneObservable
        .map { Ds4NordicDfuUpdateUseCaseResult.PreparingForUpdate }
        .share()
    val willEnterDfuDoneObservable = willEnterDfuObservable
        .switchMap {
          Observable
              .defer {
                getPreparingForUpdateCompletable(connection, connectionHost)
                    .toSingleDefault(Unit)
                    .toObservable()
              }
        }
        .map { Ds4NordicDfuUpdateUseCaseResult.PreparingForUpdateDone }
        .share()
    // The DFU target name and shouldForceDfu = false are fixed here; only the Uri and MAC address
    // come from the caller.
    val dfuObservable = willEnterDfuDoneObservable
        .switchMap {
          Observable.defer {
            nordicDfuUpdateUseCase.updateNordicDfu(
                firmwareUri,
                "DfuTarg",
                deviceMacAddress,
                shouldForceDfu = false
            )
          }
        }
        .takeUntil {
          it is NordicDfuUpdateUseCaseResult.Done ||
              it is NordicDfuUpdateUseCaseResult.Disconnected ||
              it is NordicDfuUpdateUseCaseResult.Disconnecting
        }
        .map { Ds4NordicDfuUpdateUseCaseResult.Dfu(it) }
        .share()
    // Emits Done only after the DFU stream completes; if that stream completes without items,
    // lastOrError signals an error instead.
    val doneObservable = dfuObservable
        .lastOrError()
        .map { Ds4NordicDfuUpdateUseCaseResult.Done }
        .toObservable()

    // Stage results reach the caller in the order the stages fire, not the order listed here.
    return Observable.mergeArray(
        initializingObservable,
        initializingDoneObservable,
        updatingDataObservable,
        updatingDataDoneObservable,
        willEnterDfuObservable,
        willEnterDfuDoneObservable,
        dfuObservable,
        doneObservable
    )
  }

  private fun getUpdateDataCompletable(
      connection: VoxxDigitalBleConnection
  ) = Completable
      .defer {
        // A failed delete becomes Unit, so it never stops the SS_STATUS step that follows.
        connection.sendCommand(NvfsDelCommand(NvfsVariable.BLE_INFO.internalName))
            .ignoreProgressEvents()
            .map {}
            .onErrorReturnItem(Unit)
            .ignoreElements()
            .andThen(
                connection.sendCommand(NvfsReadCommand(NvfsVariable.SS_STATUS.internalName))
                    .ignoreProgressEvents()
                    .map { Optional.of(it.res.data) }
                    .onErrorReturnItem(Optional.empty())
                    .flatMapCompletable { ssStatusDataOptional ->
                      val ssStatusData = ssStatusDataOptional
                          .getOrNull()
                      // The data is padded with 0x00 and cut to at most 8 bytes, so a 3-byte value
                      // 01 02 03 becomes 01 02 03 00 00 00 00 00.
                      val payloadData = ssStatusData
                          ?.padRight(8, 0x00)
                          ?.take(8)
                          ?.toByteArray()

                      // The status is written back only when its first byte is set
                      when {
                        // No data was read, so there is nothing to write.
                        payloadData == null -> Completable.complete()

                        // The first byte is already zero, so a write would change nothing.
                        payloadData.first() == 0x00.toByte() -> Completable.complete()

                        else -> connection
                            .sendCommand(
                                NvfsWriteCommand(
                                    NvfsVariable.SS_STATUS.internalName,
                                    payloadData.also { it[0] = 0x00 }
                                )
                            )
                            .ignoreProgressEvents()
                            .map {}
                            .onErrorReturnItem(Unit)
                            .ignoreElements()
                      }
                    }
            )
      }

  /**
   * The order matters: the device must be in application state before it can take
   * EnterDfuModeCommand, and the link is released only after that command completes.
   */
  private fun getPreparingForUpdateCompletable(
      connection: VoxxDigitalBleConnection,
      connectionHost: ConnectionHost
  ) = Completable
      .defer {
        changeDigitalDeviceOsStateUseCase
            .changeToApplication(connection)
            .andThen(
                connection.sendCommand(EnterDfuModeCommand())
                    .ignoreProgressEvents()
                    .ignoreElements()
            )
            .andThen(
                Completable.defer {
                  Completable.fromAction {
                    // Disposes the host's subscription and then the connection itself, so the BLE
                    // link is dropped before the DFU stage connects by MAC address.
                    connectionHost.connectionDisposable.dispose()
                    connection.dispose()
                  }
                }
            )
            .delay(DELAY_AFTER_ENTERING_IN_DFU_MS, TimeUnit.MILLISECONDS)
      }
}
