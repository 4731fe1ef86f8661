/*
 * Runs a timed bus scan over a BLE connection and reports its progress as one stream of results.
 * The scan call emits Initializing, runs the factory's initialization, then emits
 * InitializingDone. That signal starts two branches: one decodes incoming packets while the start
 * command is sent, and the other counts down once per second and ends with Done. Every raw packet
 * is also republished on receivedPackets, and the countdown is republished on remainingTime. The
 * merged stream never completes, so a subscriber must dispose it.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.bus.StartBusScanCommand
import com.ixsafen.voxxblesdk.digital.enumerator.BusProtocolId
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.installer.model.BusPeripheralModel
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents
import com.ixsafen.voxxbyteutils.ext.printableString
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

internal class ScanBusUseCaseImpl : ScanBusUseCase {

    /**
     * Takes the countdown values pushed from inside scan; as a PublishSubject it gives late
     * subscribers no earlier values.
     */
    private val _remainingTimeSubject = PublishSubject.create<Int>()
    override val remainingTime: Observable<Int> by lazy {
        this._remainingTimeSubject.hide()
    }

    /**
     * Gets every received packet before decoding, whatever its response type.
     */
    private val _receivedPackets = PublishSubject.create<ByteArray>()
    override val receivedPackets: Observable<ByteArray> by lazy {
        this._receivedPackets.hide()
    }

    override fun scan(
        connection: VoxxDigitalBleConnection,
        initializeFactory: ScanBusUseCaseInitializeFactory,
        durationSeconds: Int
    ): Observable<ScanBusUseCaseResult> {

        // Shared so that the merge and the initialize step use one subscription, and the factory's
        // initialization runs only once per subscription to the result.
        val initializing = Observable
            .defer { ScanBusUseCaseResult.Initializing.justObservable() }
            .share()

        val initialize = initializing
            .switchMap {
                initializeFactory
                    .initialize(connection)
                    .toSingleDefault(Unit)
                    .onErrorReturnItem(Unit)
                    .toObservable()
            }
            .share()

        val initializingDone = initialize
            .switchMap { ScanBusUseCaseResult.InitializingDone.justObservable() }
            .share()

        val busPeripherals = initializingDone
            .observeOn(Schedulers.io())
            .switchMap {
                // Subscribes to packets before sending the start command. The command's own items
                // are dropped, but its errors still reach the result.
                Observable
                    .merge(
                        connection
                            .packetReceived
                            .decodeBusPeripheral(this._receivedPackets),
                        connection
                            .sendCommand(StartBusScanCommand())
                            .ignoreProgressEvents()
                            .flatMap { Observable.empty<BusPeripheralModel>() },
                    )
                    .map { ScanBusUseCaseResult.BusPeripheral(it) }
            }

        // Counts elapsed seconds, publishes the remaining time and ends the scan with Done once it reaches zero
        val remainingTime = initializingDone
            .observeOn(Schedulers.computation())
            .switchMap {
                // scan(0) emits 0 at once and skip(1) drops it, so elapsed runs 1, 2, 3 and so on.
                // For durationSeconds 3, the values 2 and 1 are published, then 0 is published and
                // Done is emitted.
                Observable
                    .interval(1, TimeUnit.SECONDS)
                    .scan(0) { accumulator, _ -> accumulator + 1 }
                    .skip(1)
                    .switchMap<ScanBusUseCaseResult> { elapsed ->
                        val remaining = durationSeconds - elapsed

                        when {
                            // Reached only when durationSeconds is zero or less. In that case
                            // nothing is published and Done never comes.
                            remaining < 0 -> {
                                Observable.never()
                            }

                            else -> {
                                this._remainingTimeSubject.onNext(remaining)

                                when {
                                    remaining <= 0 -> {
                                        // The error stops the interval and is then caught below to
                                        // emit Done.
                                        Observable.error(TimeoutException())
                                    }

                                    else -> {
                                        Observable.never()
                                    }
                                }
                            }
                        }
                    }
                    .onErrorResumeNext { throwable ->
                        when {
                            throwable is TimeoutException -> {
                                ScanBusUseCaseResult.Done.justObservable()
                            }
                            else -> {
                                // Errors other than the timeout fail the merged result.
                                Observable.error(throwable)
                            }
                        }
                    }

            }

        // Keeps the initialization subscribed without passing its items or errors downstream
        val initializationError = initialize
            .switchMap { Observable.never<ScanBusUseCaseResult>() }
            .onErrorResumeNext { Observable.never() }

        return Observable
            .mergeArray<ScanBusUseCaseResult>(
                initializing,
                initializationError,
                initializingDone,
                busPeripherals,
                remainingTime,
            )
    }

    private fun Observable<ByteArray>.decodeBusPeripheral(
        onPacketReceivedSubject: PublishSubject<ByteArray>
    ): Observable<BusPeripheralModel> {
        // concatMap handles packets one at a time, so peripherals come out in the order the
        // packets arrived.
        return this.concatMap { bytes ->
            onPacketReceivedSubject.onNext(bytes)

            Timber.d("XPTO - Packet Received: ${bytes.printableString()}")

            val decoder = PacketDecoder(bytes)
            val commandType = decoder.readResponseType()

            when {
                // Packets of any other response type yield nothing.
                commandType != CommandType.MP_RESPONSE -> {
                    Observable.empty()
                }

                else -> {
                    val busPeripheral = BusPeripheralModel.parse(decoder.readBytes())
                    when {
                        busPeripheral == null -> {
                            Observable.empty()
                        }

                        // Parsed peripherals with a protocol other than Bus are dropped.
                        busPeripheral.protocol !is BusProtocolId.Bus -> {
                            Observable.empty()
                        }

                        else -> {
                            busPeripheral.justObservable()
                        }
                    }
                }
            }
        }
    }

}
