/*
 * Runs the NVFS dump as a chain of shared stages, each started by the one-shot completion of the
 * stage before and fed the same first connection through withLatestFrom. Each stage keeps only its
 * first item and is shared, so each request is made once for the one subscription that the merged
 * result stream creates. Connection status items are forwarded as they arrive, and the merged
 * stream decides when everything stops.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.polidea.rxandroidble3.RxBleDevice
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsDumpCommand
import com.ixsafen.voxxblesdk.digital.enumerator.ConnectionType
import com.ixsafen.voxxblesdk.digital.factory.BleConnectFactory
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents
import com.ixsafen.voxxcore.util.extension.RxExtension.filterInstance
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * This will ...
 *
 * 1.) connect with the device and request high connection priority;
 * 2.) send the NVFS dump command to the device;
 * 3.) request the default connection priority again;
 * 4.) emit the dump result after a short delay;
 * 5.) complete once disconnected, or once done when the connect factory is async.
 */
class ConnectAndDumpNvfsUseCaseImpl(private val connectUseCase: ConnectUseCase) : ConnectAndDumpNvfsUseCase {

    /**
     * Holds back the Done item by 10 ms after the default-priority request has answered or failed.
     */
    companion object {
        // Delay applied before the dump result is emitted
        private const val DELAY_BEFORE_COMPLETING_MS = 10L
    }

    override fun connectAndDump(
        bleDevice: RxBleDevice,
        connectionType: ConnectionType,
        bleConnectFactory: BleConnectFactory
    ): Observable<ConnectAndDumpNvfsUseCaseResult> {
        // share() lets the status stream and the connected filter in connect read one upstream
        // subscription; without it, each reader would start its own connection attempt.
        val connectSharedObservable = connectUseCase.connect(bleDevice, connectionType, bleConnectFactory).share()
        return connect(connectSharedObservable, bleConnectFactory)
    }

    override fun connectAndDump(
        deviceMacAddress: String,
        connectionType: ConnectionType,
        bleConnectFactory: BleConnectFactory
    ): Observable<ConnectAndDumpNvfsUseCaseResult> {
        // Shared for the same reason as in the RxBleDevice overload.
        val connectSharedObservable = connectUseCase.connect(deviceMacAddress, connectionType, bleConnectFactory).share()
        return connect(connectSharedObservable, bleConnectFactory)
    }

    /**
     * Priority requests map errors to Unit, so a failed priority change never blocks the dump. The
     * connection branch switches to never(), which keeps the merge open after Done. The stream
     * therefore ends on a Disconnected status or, only when the factory is async, on Done;
     * otherwise Done is emitted and the stream waits for disconnection.
     */
    fun connect(
        connectObservable: Observable<ConnectUseCaseResult>,
        bleConnectFactory: BleConnectFactory
    ): Observable<ConnectAndDumpNvfsUseCaseResult> {
        // Only Connected results carry a connection, so other states are dropped here.
        val observableConnected = connectObservable
            .filterInstance<ConnectUseCaseResult.Connected>()
            .map { it.connection }
        // take(1) ties the whole dump to the first connection, so a later Connected item does not
        // rerun it; share gives every stage the same connection.
        val observableConnection = observableConnected.take(1).share()

        /** Request For High Priority **/
        val observableRequestHighPriority = observableConnection
            .switchMap { connection -> connection.requestHighPriority().toSingleDefault(Unit).toObservable().onErrorReturnItem(Unit) }
            .take(1).share()

        /** Send The Command! **/
        val observableSentCommand = observableRequestHighPriority
            .withLatestFrom(observableConnection) { _, connection -> connection }
            .switchMap { connection -> connection.sendCommand(NvfsDumpCommand(true)).ignoreProgressEvents().map { it.res } }
            .take(1)
            .doOnNext { Timber.d("XPTO-NvfsDumpCommand-Dump-doOnNext") }
            .doOnComplete { Timber.d("XPTO-NvfsDumpCommand-Dump-doOnComplete") }
            .share()

        /** Request for Default Priority **/
        val observableRequestBalancedPriority = observableSentCommand
            .withLatestFrom(observableConnection) { _, connection -> connection }
            .switchMap { connection -> connection.requestDefaultPriority().toSingleDefault(Unit).toObservable().onErrorReturnItem(Unit) }
            .take(1).share()

        /** Done! **/
        val observableDone = observableRequestBalancedPriority
            .withLatestFrom(observableSentCommand) { _, nvfsDump -> nvfsDump }
            .delay(DELAY_BEFORE_COMPLETING_MS, TimeUnit.MILLISECONDS)

        /** Connect Status **/
        val observableConnectStatus = connectObservable.map { ConnectAndDumpNvfsUseCaseResult.ConnectionStatus(it) }

        /** Merged! **/
        return Observable.merge(
            observableConnectStatus,
            observableConnection.switchMap { Observable.never<ConnectAndDumpNvfsUseCaseResult>() },
            observableDone.map { ConnectAndDumpNvfsUseCaseResult.Done(it) }
        ).takeUntil {
            ((it is ConnectAndDumpNvfsUseCaseResult.ConnectionStatus) &&
                    (it.status is ConnectUseCaseResult.Disconnected)) ||
                    (bleConnectFactory.isAsync && it is ConnectAndDumpNvfsUseCaseResult.Done)
        }
    }
}
