package com.ixsafen.voxxblesdk.digital

import android.content.Context
import android.content.ContextWrapper
import com.ixsafen.voxxblesdk.digital.command.WriteControlFlowType
import com.ixsafen.voxxblesdk.digital.command.ds4.FlashSupplyMoreDataCommand
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.model.BleDigitalPayload
import com.ixsafen.voxxblesdk.model.DummyRxBleConnection
import com.ixsafen.voxxblesdk.model.DummyRxBleDevice
import com.polidea.rxandroidble3.RxBleClient
import com.polidea.rxandroidble3.RxBleConnection
import com.polidea.rxandroidble3.RxBleDevice
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException
import java.lang.ref.Reference
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * A packet is 0xAA, the type, the escaped body, 0xBB; 0xAA, 0xBB and 0xCC in the body are sent
 * after a 0xCC.
 */
class PacketFramingTest {

    private val framingBytes = byteArrayOf(0x01, 0xAA.toByte(), 0xBB.toByte(), 0xCC.toByte(), 0x02)

    @Test
    fun twoByteLengthDataRoundTripsThroughEscaping() {
        val packet = PacketEncoder()
            .writeType(CommandType.NVFS_WR)
            .writeString("VAR")
            .writeData(framingBytes)
            .encode()

        val decoder = PacketDecoder(packet)
        assertEquals(CommandType.NVFS_WR, decoder.readRequestType())
        assertEquals("VAR", decoder.readString())
        assertArrayEquals(framingBytes, decoder.readData())
        assertTrue(decoder.isEmpty())
    }

    @Test
    fun oneByteLengthDataRoundTrips() {
        val packet = PacketEncoder()
            .writeType(CommandType.FLASH_NVFS_AUTHSIG)
            .writeData(framingBytes, PacketEncoder.DataLengthSize.ONE_BYTE)
            .encode()

        // Type big-endian, one length byte, then the body with each framing byte after a 0xCC.
        val expected = intArrayOf(0xAA, 0x06, 0x1A, 0x05, 0x01, 0xCC, 0xAA, 0xCC, 0xBB, 0xCC, 0xCC, 0x02, 0xBB)
        assertArrayEquals(ByteArray(expected.size) { expected[it].toByte() }, packet)

        val decoder = PacketDecoder(packet)
        assertEquals(CommandType.FLASH_NVFS_AUTHSIG, decoder.readRequestType())
        assertEquals(framingBytes.size, decoder.readByte().toInt())
        assertArrayEquals(framingBytes, decoder.readBytes())
    }

    @Test
    fun payloadCompletesOnlyAtTheUnescapedEnd() {
        val packet = PacketEncoder().writeType(CommandType.PING).writeBytes(framingBytes).encode()
        val escapedEnd = packet.indexOfFirst { it == 0xBB.toByte() } + 1

        val payload = BleDigitalPayload().add(packet.copyOfRange(0, escapedEnd))
        assertFalse(payload.isComplete)

        payload.add(packet.copyOfRange(escapedEnd, packet.size))
        assertTrue(payload.isEndOfPacket())
        assertArrayEquals(packet, payload.toByteArray())
    }

    /**
     * A packet whose write fails on a live link fails only its own write: the connection's write
     * queue goes on and writes the packets queued after it.
     */
    @Test
    fun failedPacketWriteLeavesTheWriteQueueServingLaterPackets() {
        // The connection's background and timer work runs on the test's clock, in a known order.
        val scheduler = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { scheduler }
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        // The connection only holds the client; the device is handed to it, so no platform
        // Bluetooth is reached.
        val client = RxBleClient.create(object : ContextWrapper(null) {
            override fun getApplicationContext(): Context? = null
        })
        try {
            var writes = 0
            val link = object : RxBleConnection by DummyRxBleConnection() {
                override fun writeCharacteristic(characteristicUuid: UUID, data: ByteArray): Single<ByteArray> =
                    if (writes++ == 0) Single.error(IOException("GATT write failed")) else Single.just(data)
            }
            val device = object : RxBleDevice by DummyRxBleDevice.default {
                override fun establishConnection(autoConnect: Boolean): Observable<RxBleConnection> =
                    Observable.never<RxBleConnection>().startWithItem(link)
            }
            val connection = VoxxDigitalBleConnection(client, device, false, null)
            val connecting = connection.connect().test()
            scheduler.triggerActions()
            assertNotNull(connection.bleConnection)

            val failed = connection.writeToQueue(framingBytes).test()
            val next = connection.writeToQueue(framingBytes).test()
            scheduler.triggerActions()

            failed.assertError(IOException::class.java)
            next.assertValue { it.contentEquals(framingBytes) }
            connecting.dispose()
        } finally {
            RxJavaPlugins.reset()
            Reference.reachabilityFence(client)
        }
    }

    /**
     * A firmware transfer in a sliding window, each write taking 10 ms, to a device that confirms
     * the first chunk as it arrives (while the window still has room) and each later packet 50 ms
     * after it arrives: at no time are more than three packets sent and not yet confirmed, and the
     * transfer ends.
     */
    @Test
    fun slidingWindowKeepsAtMostThreePacketsUnconfirmedWhenTheDeviceConfirmsEarly() {
        val client = RxBleClient.create(object : ContextWrapper(null) {
            override fun getApplicationContext(): Context? = null
        })
        val deviceThread = Executors.newSingleThreadScheduledExecutor()
        val notifications = PublishSubject.create<ByteArray>()
        val received = AtomicInteger()
        val confirmed = AtomicInteger()
        val mostUnconfirmed = AtomicInteger()
        // Answers are framed as the device sends them: the type little-endian, then the body.
        fun answer(type: CommandType, vararg body: Byte) = PacketEncoder()
            .writeByte((type.value and 0xFF).toByte()).writeByte((type.value shr 8).toByte()).writeBytes(*body).encode()
        val link = object : RxBleConnection by DummyRxBleConnection() {
            // The MTU is never granted, so the app sends none of its setup commands to this device.
            override fun requestMtu(mtu: Int): Single<Int> = Single.never()
            override fun setupNotification(characteristicUuid: UUID): Observable<Observable<ByteArray>> =
                Observable.just(notifications)
            override fun writeCharacteristic(characteristicUuid: UUID, data: ByteArray): Single<ByteArray> {
                deviceThread.execute {
                    val count = received.incrementAndGet()
                    mostUnconfirmed.accumulateAndGet(count - confirmed.get(), ::maxOf)
                    deviceThread.schedule({
                        confirmed.set(count)
                        // The last packet (type 06 07) asks the device to finish the flash.
                        notifications.onNext(
                            if (data[2] == 0x07.toByte()) answer(CommandType.FLASH_BOOT_FLASHING_COMPLETE)
                            else answer(CommandType.FLASH_REQUEST_MORE_DATA, (0x10 + count % 8).toByte()),
                        )
                    }, if (count == 1) 0L else 50L, TimeUnit.MILLISECONDS)
                }
                return Single.just(data).delay(10, TimeUnit.MILLISECONDS)
            }
        }
        val device = object : RxBleDevice by DummyRxBleDevice.default {
            // The link comes up a moment after the connection is asked for, as a real one does.
            override fun establishConnection(autoConnect: Boolean): Observable<RxBleConnection> =
                Observable.never<RxBleConnection>().startWithItem(link).delaySubscription(100, TimeUnit.MILLISECONDS)
        }
        val connection = VoxxDigitalBleConnection(client, device, false, null)
        val connecting = connection.connect().test()
        try {
            // The app listens to the device once the link is up.
            repeat(100) { if (!notifications.hasObservers()) Thread.sleep(10) }

            // Ten chunks and the closing packet: the receive count wraps past 8.
            val command = FlashSupplyMoreDataCommand(List(10) { byteArrayOf(it.toByte()) }, WriteControlFlowType.SlidingWindow())
            val results = connection.sendCommand(command).test()

            assertTrue(results.await(5, TimeUnit.SECONDS))
            results.assertNoErrors()
            assertTrue(results.values().last() is VoxxDigitalBleConnection.CommandResult.Done)
            assertEquals(11, received.get())
            assertTrue("${mostUnconfirmed.get()} packets unconfirmed", mostUnconfirmed.get() <= 3)
        } finally {
            connecting.dispose()
            deviceThread.shutdownNow()
            Reference.reachabilityFence(client)
        }
    }
}
