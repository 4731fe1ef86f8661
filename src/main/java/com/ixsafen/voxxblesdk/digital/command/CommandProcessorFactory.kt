package com.ixsafen.voxxblesdk.digital.command

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.exception.NvfsException
import com.ixsafen.voxxblesdk.digital.exception.NvfsInternalTimeoutException
import com.ixsafen.voxxblesdk.digital.exception.VoxxDigitalBleException
import com.ixsafen.voxxblesdk.digital.model.BleWriteData
import com.ixsafen.voxxblesdk.util.extension.elapsedText
import com.ixsafen.voxxbyteutils.ext.printableString
import com.ixsafen.voxxcore.StopWatch
import com.ixsafen.voxxcore.logger.IVoxxLogger
import com.ixsafen.voxxcore.util.extension.iso8601LocalString
import com.ixsafen.voxxcore.util.extension.RxExtension
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.internal.util.ExceptionHelper
import timber.log.Timber
import java.time.Instant
import java.util.Optional
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Handles the flow of sending a [command] to the Voxx digital BLE device, reading the response, and
 * then returning it as a [VoxxDigitalBleConnection.CommandResult]. Processing differs depending on the particular [command] that is being
 * used. For example:
 *
 *
 * - A [OneWayVoxxDigitalBleCommand] does not have a response.
 *
 *
 * - The writing of the command needs to be handled differently depending on the
 * [WriteControlFlowType] of the [IVoxxDigitalBleCommand].
 *
 *
 * So using a factory it allows this class to be stateful and handle everything required to properly process a
 * command.
 *
 * @param command
 * The command to process.
 * @param logger An [IVoxxLogger] used to log debug messages.
 *
 * @param RES The response type of the [command].
 */
@Suppress("TooManyFunctions")
internal class CommandProcessorFactory<RES : IVoxxDigitalBleCommandResponse>(
    private val command: IVoxxDigitalBleCommand<RES>,
    private val logger: IVoxxLogger?,
) {
    companion object {
        /**
         * Used to process log messages on a single background thread.
         */
        private val logExecutor by lazy { Executors.newSingleThreadExecutor() }
    }

    var isDisposed: Boolean = false
        private set

    // region fields

    /**
     * Used to enable/disable logging within this class.
     */
    private var _isLogEnabled = true

    /**
     * Used to log the elapsed time of [send] from when it's subscribed to to when it's finished.
     */
    private val _stopWatch = StopWatch()

    /**
     * The name of the [command], used for logging purposes.
     */
    private val _commandName = command::class.java.simpleName

    @Volatile
    private var _writtenPackets: MutableList<ByteArray> = mutableListOf()

    @Volatile
    private var _receivedPackets: MutableList<ByteArray> = mutableListOf()

    // endregion

    // region log

    /**
     * Helper function to log information messages. Uses the [logger] if there is one, otherwise Timber.
     *
     * @param getLog
     * A lambda callback to get the [String] to log. This is only executed if [_isLogEnabled] is
     * true.
     */
    private fun log(getLog: () -> String) {
        // The message lambda runs later on the single log thread. It is never built when logging
        // is off, and messages stay in the order they were submitted.
        if (!_isLogEnabled) return

        // All instances share one executor, so log output from every command is serialized on one
        // thread.
        logExecutor.execute {
            val text = getLog()

            if (logger != null) {
                logger.d(message = "($_commandName) - $text")
            } else {
                Timber.d("${Instant.now().iso8601LocalString()} - ($_commandName) - $text")
            }
        }
    }

    /**
     * Helper function to log error messages. Uses the [logger] if there is one, otherwise Timber.
     *
     * @param getLog
     * A lambda callback to get the [String] to log. This is only executed if [_isLogEnabled] is
     * true.
     */
    private fun log(throwable: Throwable, getLog: () -> String) {
        if (!_isLogEnabled) return

        logExecutor.execute {
            val text = getLog()

            if (logger != null) {
                logger.e(message = "($_commandName) - $text", throwable = throwable)
            } else {
                Timber.e(throwable, "($_commandName) - ${Instant.now().iso8601LocalString()} - $text")
            }
        }
    }

    // endregion

    // region dispose

    /**
     * Used to set [isDisposed].
     */
    fun dispose() {
        isDisposed = true
    }

    // endregion

    /**
     * Processes the flow of sending an [command] to the Voxx digital BLE device, reading the response, and
     * then returning it as a [VoxxDigitalBleConnection.CommandResult].
     */
    @Suppress("CyclomaticComplexMethod")
    fun send(connection: VoxxDigitalBleConnection): Observable<VoxxDigitalBleConnection.CommandResult<RES>> {
        // Once disposed, send() fails immediately with CommandDisposed and no subscription to the
        // connection is made.
        if (isDisposed) {
            return Observable.error(VoxxDigitalBleException.CommandDisposed())
        }

        // The stopwatch is reset on each send() call and started only on subscribe, so the
        // duration measures the subscribed run.
        _stopWatch.reset()

        // The listener subscribes on the calling thread, and before the write branch in the merge
        // below, so an answer that comes back at once is not missed.
        val readObservable: Observable<VoxxDigitalBleConnection.CommandResult<RES>> =
            connection.packetReceived
                // Throw all the read actions onto the readScheduler so we don't have to worry about synchronizing any
                // variables.
                .observeOn(CommandProcessorThread.readScheduler)
                .doOnNext { data ->
                    // Log every packet that is received.
                    log { "$_commandName Packet Received: ${data.printableString()}" }
                }
                .map { data ->
                    _receivedPackets.add(data)
                    // parsePacketReceivedForResult can return null when the packet does not hold a result, so wrap it
                    // in an Optional and filter those out.
                    Optional.ofNullable<VoxxDigitalBleConnection.CommandResult<RES>>(
                        command.parsePacketReceivedForResult(data),
                    )
                }
                .filter { result -> result.isPresent }
                .map { it.get() }

                .publish() // Just in case there are multiple subscribers (e.g. finishedWritingObservable)
                .refCount()
                .share()

        val inProgressReadObservable: Observable<VoxxDigitalBleConnection.CommandResult<RES>> =
            readObservable
                .observeOn(CommandProcessorThread.readScheduler)
                // If the command is NOT done and WriteMoreDataStopAndGo we do nothing.
                .filter { it !is VoxxDigitalBleConnection.CommandResult.WriteMoreDataStopAndGo<*> }

        val writeObservable: Observable<VoxxDigitalBleConnection.CommandResult.WritingProgress<RES>> =
            Observable.defer { getWriteObservable(connection = connection, readObservable = readObservable) }
                .subscribeOn(CommandProcessorThread.writeScheduler)
                // Throw all the write actions onto the writeScheduler so we don't have to worry about synchronizing any
                // variables.
                .observeOn(CommandProcessorThread.writeScheduler)

                // Just in case there are multiple subscribers (e.g. finishedWritingObservable)
                .publish()
                .refCount()
                .share()

        val finishedWritingObservable =
            writeObservable
                .subscribeOn(CommandProcessorThread.writeScheduler)
                .observeOn(CommandProcessorThread.writeScheduler)
                .doOnNext {
                    log { "finishedWritingObservable-${it.hasMoreData} - ${it.progress}" }
                }
                .skipWhile { it.hasMoreData }
                .take(1) // We just want it to trigger once
                .map {
                    VoxxDigitalBleConnection.CommandResult.WriteDone<RES>()
                }
                .doOnNext {
                    log { "WriteDone" }
                }
                .share()

        @Suppress("UNCHECKED_CAST")
        val oneWayObservable: Observable<VoxxDigitalBleConnection.CommandResult<RES>> =
            if (command is OneWayVoxxDigitalBleCommand) {
                // A one-way command completes as soon as writing finishes. Its result is parsed
                // from an empty packet, because no response packet is expected.
                finishedWritingObservable
                    .subscribeOn(CommandProcessorThread.writeScheduler)
                    .observeOn(CommandProcessorThread.writeScheduler)
                    .map {
                        // A one way command has no response, so the result is parsed from an empty packet.
                        return@map command.parsePacketReceivedForResult(byteArrayOf())
                            as VoxxDigitalBleConnection.CommandResult<RES>
                    }
            } else {
                // never() keeps this merge source open without emitting anything, so it does not
                // end the merged stream.
                Observable.never()
            }

        // The timers are deferred, so each one starts when send() is subscribed, not when it is
        // built. The command timeout covers the whole exchange.
        val timeoutObservable: Observable<VoxxDigitalBleConnection.CommandResult<RES>> =
            Observable.defer {
                Observable
                    .timer(
                        command.commandTimeout,
                        command.commandTimeoutUnit,
                        CommandProcessorThread.commandScheduler,
                    )
                    .flatMap {
                        Observable.error(
                            TimeoutException(
                                ExceptionHelper.timeoutMessage(
                                    command.commandTimeout,
                                    command.commandTimeoutUnit,
                                ),
                            ),
                        )
                    }
            }

        // The write timeout lives only inside the write branch. Once that branch ends at
        // WriteDone, the timer is disposed with it.
        val writeTimeoutObservable: Observable<VoxxDigitalBleConnection.CommandResult<RES>> =
            Observable.defer {
                Observable
                    .timer(
                        command.writeTimeout,
                        command.writeTimeoutUnit,
                        CommandProcessorThread.commandScheduler,
                    )
                    .flatMap {
                        Observable.error(
                            TimeoutException(
                                ExceptionHelper.timeoutMessage(
                                    command.writeTimeout,
                                    command.writeTimeoutUnit,
                                ),
                            ),
                        )
                    }
            }

        return Observable
            .merge(
                inProgressReadObservable,
                Observable
                    .merge(
                        writeObservable,
                        finishedWritingObservable,
                        writeTimeoutObservable,
                    )
                    .subscribeOn(CommandProcessorThread.writeScheduler)
                    .observeOn(CommandProcessorThread.writeScheduler)
                    .takeUntil { it is VoxxDigitalBleConnection.CommandResult.WriteDone<*> }
                    .doOnError { error ->
                        log(error) { "Failed to write" }
                    },
                oneWayObservable,
                timeoutObservable,
            )
            .observeOn(CommandProcessorThread.commandScheduler)
            .takeUntil { it is VoxxDigitalBleConnection.CommandResult.Done<*> }
            .map {
                if (it is VoxxDigitalBleConnection.CommandResult.Done<*>) {
                    _stopWatch.stop()
                    it.duration = _stopWatch.elapsed
                }
                it
            }
            .onErrorResumeNext { error: Throwable ->

                log(error) { "Command Error" }
                // Timeout and Nvfs errors are passed on unchanged. Command result errors get the
                // packet logs attached, and any other error is wrapped as Unknown along with the
                // same packets.
                val exception =
                    when (error) {
                        is TimeoutException,
                        is NvfsInternalTimeoutException,
                        is NvfsException,
                        ->
                            error
                        // Attach all written and received packets to the exception for debug purposes
                        is VoxxDigitalBleException.CommandResultException -> {
                            error.writtenPackets = _writtenPackets
                            error.receivedPackets = _receivedPackets
                            error
                        }
                        else ->
                            VoxxDigitalBleException.Unknown(
                                innerException = error,
                                writtenPackets = _writtenPackets,
                                receivedPackets = _receivedPackets,
                            )
                    }
                Observable.error(exception)
            }
            .doOnSubscribe {
                _stopWatch.start()
            }
            .doOnComplete {
                // A Done result has already stopped the stopwatch in map. This check avoids
                // stopping it twice when the stream completes.
                if (_stopWatch.isRunning) {
                    _stopWatch.stop()
                }

                log { "Command Completed - Total Time: ${_stopWatch.elapsed.elapsedText}" }
            }
    }

    /**
     * Gets the [Observable] used to write data to the [command].
     * @param connection The [VoxxDigitalBleConnection] we are running the [command] on.
     * @param readObservable The [Observable] we will be receiving data packets from.
     */
    @Suppress("MaxLineLength")
    private fun getWriteObservable(
        connection: VoxxDigitalBleConnection,
        readObservable: Observable<VoxxDigitalBleConnection.CommandResult<RES>>,
    ): Observable<VoxxDigitalBleConnection.CommandResult.WritingProgress<RES>> {
        log { "getWriteObservable -${command.writeControlFlowType}" }

        return when (val writeControlFlowType = command.writeControlFlowType) {
            is WriteControlFlowType.WriteAll -> getWriteAllObservable(connection = connection)

            is WriteControlFlowType.AutoDelayed ->
                getWriteAutoDelayedObservable(
                    writeControlFlowType = writeControlFlowType,
                    connection = connection,
                )

            is WriteControlFlowType.StopAndWait ->
                getWriteStopAndWaitObservable(
                    connection = connection,
                    readObservable = readObservable,
                )

            is WriteControlFlowType.SlidingWindow ->
                getWriteSlidingWindowObservable(
                    connection = connection,
                    readObservable = readObservable,
                )
        }
    }

    /**
     * The flow that will be used if the [command] uses [WriteControlFlowType.WriteAll].
     * @param connection The [VoxxDigitalBleConnection] we are running the [command] on.
     */
    private fun getWriteAllObservable(connection: VoxxDigitalBleConnection): Observable<VoxxDigitalBleConnection.CommandResult.WritingProgress<RES>> {
        val writeMore = PublishSubject.create<BleWriteData>()

        val observable =
            Observable.merge(
                Observable.just(command.getRequestWriteData()),
                writeMore
                    .subscribeOn(CommandProcessorThread.writeScheduler)
                    .observeOn(CommandProcessorThread.writeScheduler)
                    .concatMap {
                        Observable.just(command.getRequestWriteData())
                    },
            )
                .observeOn(CommandProcessorThread.writeScheduler)

        return observable
            .processBleWriteData(connection = connection)
            .doOnNext { pair ->
                val data = pair.first
                // Every Multiple chunk that still has data asks for command.requestWriteData again
                // at once. This depends on the command returning the next chunk each time it is
                // read.
                if (data is BleWriteData.Multiple && data.hasMoreData) {
                    writeMore.onNext(data)
                }
            }
            .map { it.second }
    }

    /**
     * The flow that will be used if the [command] uses [WriteControlFlowType.AutoDelayed].
     * @param writeControlFlowType The details of how we should write the [command].
     * @param connection The [VoxxDigitalBleConnection] we are running the [command] on.
     */
    private fun getWriteAutoDelayedObservable(
        writeControlFlowType: WriteControlFlowType.AutoDelayed,
        connection: VoxxDigitalBleConnection,
    ): Observable<VoxxDigitalBleConnection.CommandResult.WritingProgress<RES>> {
        val writeMore = PublishSubject.create<BleWriteData>()

        val observable =
            Observable
                .merge(
                    Observable.defer {
                        // fromCallable inside defer reads requestWriteData only when subscribed,
                        // not when the observable is built.
                        Observable.fromCallable {
                            command.getRequestWriteData()
                        }
                    },

                    writeMore
                        .subscribeOn(CommandProcessorThread.writeScheduler)
                        .observeOn(CommandProcessorThread.writeScheduler)
                        .concatMap {
                            // Each follow-up chunk is delayed by delayMs on the write scheduler.
                            // The first chunk is not delayed.
                            Observable.defer {
                                Observable.just(command.getRequestWriteData())
                                    .delay(
                                        writeControlFlowType.delayMs,
                                        TimeUnit.MILLISECONDS,
                                        CommandProcessorThread.writeScheduler,
                                    )
                            }
                        },
                )
                .observeOn(CommandProcessorThread.writeScheduler)

        return observable
            .processBleWriteData(connection = connection)
            .doOnNext { pair ->
                val data = pair.first
                if (data is BleWriteData.Multiple && data.hasMoreData) {
                    writeMore.onNext(data)
                }
                log { "Data Written: ${data.byteArray.printableString()}" }
            }
            .map { it.second }
    }

    /**
     * The flow that will be used if the [command] uses [WriteControlFlowType.StopAndWait].
     * @param connection The [VoxxDigitalBleConnection] we are running the [command] on.
     * @param readObservable The [Observable] we will be receiving data packets from.
     */
    private fun getWriteStopAndWaitObservable(
        connection: VoxxDigitalBleConnection,
        readObservable: Observable<VoxxDigitalBleConnection.CommandResult<RES>>,
    ): Observable<VoxxDigitalBleConnection.CommandResult.WritingProgress<RES>> {
        val writeMore = PublishSubject.create<Unit>()

        // Only triggers writeMore, nothing from it is passed on to the write flow.
        val readTriggerObservable: Observable<BleWriteData> =
            with(RxExtension) {
                readObservable
                    .subscribeOn(CommandProcessorThread.readScheduler)
                    .observeOn(CommandProcessorThread.readScheduler)
                    .doOnNext { result ->
                        // If the command is not done and WriteMoreDataStopAndGo will write the next request if more
                        // data is needed.
                        if (result is VoxxDigitalBleConnection.CommandResult.WriteMoreDataStopAndGo<*>) {
                            // For stop-and-wait, the next chunk is only written after the device
                            // answers with WriteMoreDataStopAndGo. A single request is written
                            // first, before any answer arrives.
                            writeMore.onNext(Unit)
                        }
                    }
                    .onErrorResumeNext { Observable.empty() }
                    .stopPropagationTyped()
            }

        val observable =
            Observable
                .merge(
                    Observable.just(command.getRequestWriteData()),
                    writeMore
                        .subscribeOn(CommandProcessorThread.writeScheduler)
                        .observeOn(CommandProcessorThread.writeScheduler)
                        .concatMap {
                            Observable.just(command.getRequestWriteData())
                        },
                    readTriggerObservable,
                )
                .observeOn(CommandProcessorThread.writeScheduler)

        return observable
            .processBleWriteData(connection)
            .map { it.second }
    }

    /**
     * The flow that will be used if the [command] uses [WriteControlFlowType.SlidingWindow].
     * @param connection The [VoxxDigitalBleConnection] we are running the [command] on.
     * @param readObservable The [Observable] we will be receiving data packets from.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun getWriteSlidingWindowObservable(
        connection: VoxxDigitalBleConnection,
        readObservable: Observable<VoxxDigitalBleConnection.CommandResult<RES>>,
    ): Observable<VoxxDigitalBleConnection.CommandResult.WritingProgress<RES>> {
        val writeMore = PublishSubject.create<Unit>()

        // The device's last reported receive counter, used together with sentCount by canWrite.
        val variableReceiver = AtomicInteger(0)
        val sentCount = AtomicInteger(0)

        // Sliding-window gate. It counts packets sent but not yet confirmed by the device, and
        // allows a new write only while fewer than 3 are outstanding. The difference is taken mod
        // 8, so the result stays in 0..7 even when variableReceiver is ahead of sentCount or has
        // wrapped. For example, sent 10 and receiver 1 gives 9 mod 8 = 1, so a write is allowed.
        // Sent 5 and receiver 2 gives 3, so writing stops.
        val canWrite =
            {
                val difference = sentCount.get() - variableReceiver.get()
                val sentUnconfirmed = difference.mod(8) // Force positive
                sentUnconfirmed < 3
            }

        // Only triggers writeMore, nothing from it is passed on to the write flow.
        val readTriggerObservable: Observable<BleWriteData> =
            with(RxExtension) {
                readObservable
                    .subscribeOn(CommandProcessorThread.readScheduler)
                    .observeOn(CommandProcessorThread.readScheduler)
                    .concatMap { result ->
                        // If the command is not done and WriteMoreDataSlidingWindow will write the next request if more
                        // data is needed.
                        if (result is VoxxDigitalBleConnection.CommandResult.WriteMoreDataSlidingWindow) {
                            if (result.hasMoreData) {
                                // The gate is checked both before and after storing the device's
                                // variableReceiver. Only when the confirmation has just opened a
                                // full window is one more write requested: while the window had
                                // room, the write side goes on by itself. This runs under the
                                // gate's lock, as the write side's count and check do, so one
                                // side and only one requests the next write.
                                synchronized(canWrite) {
                                    val sendBefore = canWrite()
                                    variableReceiver.set(result.variableReceiver)
                                    if (!sendBefore && canWrite()) {
                                        writeMore.onNext(Unit)
                                    }
                                }
                            }
                        }

                        // The result is passed on unchanged. This observable is only used to
                        // trigger writeMore.
                        Observable.just(result)
                    }
                    .onErrorResumeNext { Observable.empty() }
                    .stopPropagationTyped()
            }

        // writeMore subscribes on the calling thread, and before the first write in the merge,
        // so the write side's request after that write is not lost.
        val observable =
            Observable
                .merge(
                    writeMore
                        .observeOn(CommandProcessorThread.writeScheduler)
                        .concatMap {
                            Observable.just(command.getRequestWriteData())
                        },
                    Observable.just(command.getRequestWriteData()),
                    readTriggerObservable,
                )
                .observeOn(CommandProcessorThread.writeScheduler)

        return observable
            .processBleWriteData(connection)
            .doOnNext { pair ->
                val data = pair.first

                // Each completed write moves the window forward. This must happen before
                // canWrite() runs below, so the packet just sent counts as unconfirmed.
                synchronized(canWrite) {
                    sentCount.incrementAndGet()
                    if (data is BleWriteData.Multiple && data.hasMoreData) {
                        // Writing keeps going by itself while the window has room. Once it is
                        // full, only a WriteMoreDataSlidingWindow confirmation from the read side
                        // can start the next write.
                        if (canWrite()) {
                            writeMore.onNext(Unit)
                        }
                    }
                }
            }
            .map { it.second }
    }

    /**
     * Handles writing the [BleWriteData.Single] or [BleWriteData.Multiple] received from [this].
     * @param connection The [VoxxDigitalBleConnection] the data is written to.
     */
    private fun <T : BleWriteData> Observable<T>.processBleWriteData(
        connection: VoxxDigitalBleConnection,
    ): Observable<Pair<T, VoxxDigitalBleConnection.CommandResult.WritingProgress<RES>>> {
        return this
            .filter { data ->
                // Do nothing if data written is None
                data !is BleWriteData.None
            }
            .observeOn(CommandProcessorThread.writeScheduler)
            .takeUntil { data -> data is BleWriteData.Single || (data is BleWriteData.Multiple && !data.hasMoreData) }
            .concatMap { data: T ->
                log {
                    if (data is BleWriteData.Multiple) {
                        "BleWriteData: Progress: ${data.progress} HasMoreData: ${data.hasMoreData} - ${data.byteArray.printableString()}"
                    } else {
                        "BleWriteData: "
                    }
                }

                // concatMap waits for each queued write to finish before starting the next one.
                // This keeps packets in order and keeps _writtenPackets in send order.
                connection
                    .writeToQueue(byteArray = data.byteArray)
                    .map { data }
                    .toObservable()
            }
            .map { data ->
                _writtenPackets.add(data.byteArray)
                val progress: Double
                val hasMoreData: Boolean
                // Only a Multiple with more data reports partial progress. A Single, or the last
                // chunk, always reports 100.0 with hasMoreData false, which
                // finishedWritingObservable relies on.
                if (data is BleWriteData.Multiple && data.hasMoreData) {
                    progress = data.progress
                    hasMoreData = true
                } else {
                    progress = 100.0
                    hasMoreData = false
                }

                data to
                    VoxxDigitalBleConnection.CommandResult.WritingProgress(
                        progress = progress,
                        hasMoreData = hasMoreData,
                    )
            }
    }
}
