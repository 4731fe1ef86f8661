package com.ixsafen.voxxblesdk.digital

import android.content.Context
import android.content.ContextWrapper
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
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException
import java.lang.ref.Reference
import java.util.UUID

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
}
