// Stand-in for the DirectLoader / system-module hardware (a BLE peripheral that cannot be had here): it
// advertises behind Robolectric's Bluetooth shadows, accepts a GATT connection, offers the Voxx digital
// characteristics and answers, in the app's own framing, the packets written to it (see DeviceCommands.kt).
// The device is not rebuilt: only what the app's jobs send is answered, from an NVFS store held in memory.
package com.ixsafen.stubs.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import com.ixsafen.voxxblesdk.digital.util.Constants
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothLeScanner
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Switches the stand-in devices on: `BleDeviceStandIn.install(Mode.DIRECTLOADER_WITH_MODULE)` from a
 * Robolectric test (or the start runner) makes a DirectLoader with a DS4 module behind it appear in scans.
 */
object BleDeviceStandIn {

    enum class Mode {
        /** A DirectLoader (`DEIX...`) bridging to a DS4 module: NVFS, D2D, flash and bus go to the module. */
        DIRECTLOADER_WITH_MODULE,
        /** A DirectLoader with nothing behind it: its own NVFS store answers. */
        DIRECTLOADER_ALONE,
        /** A DS4 system module (`DEI-...`) reached directly. */
        LONE_MODULE,
        /** A DirectLoader bridging to a DB3 module (DB family, platform 403). */
        DIRECTLOADER_WITH_DB3,
        /** A DirectLoader bridging to a CM800 module (CM800 family, platform 800). */
        DIRECTLOADER_WITH_CM800,
        /** A DirectLoader bridging to a legacy analog remote starter (the Bitwriter's, platform ANALOG-RS). */
        DIRECTLOADER_WITH_REMOTE_STARTER,
    }

    private val installed = mutableListOf<StandInDevice>()

    /** Advertises the device of [mode] and returns it; each mode has its own name and address. */
    @JvmStatic
    @JvmOverloads
    fun install(mode: Mode, context: Context = RuntimeEnvironment.getApplication()): StandInDevice {
        val device = when (mode) {
            Mode.DIRECTLOADER_WITH_MODULE ->
                StandInDevice("DEIX01-0042", "D0:EC:00:00:00:01", DeviceUnit.directLoader(), DeviceUnit.ds4())
            Mode.DIRECTLOADER_ALONE ->
                StandInDevice("DEIX01-0043", "D0:EC:00:00:00:03", DeviceUnit.directLoader(), null)
            Mode.LONE_MODULE ->
                StandInDevice("DEI-DS4-0042", "D0:EC:00:00:00:02", DeviceUnit.ds4(), null)
            Mode.DIRECTLOADER_WITH_DB3 ->
                StandInDevice("DEIX01-0044", "D0:EC:00:00:00:04", DeviceUnit.directLoader(), DeviceUnit.db3())
            Mode.DIRECTLOADER_WITH_CM800 ->
                StandInDevice("DEIX01-0045", "D0:EC:00:00:00:05", DeviceUnit.directLoader(), DeviceUnit.cm800())
            Mode.DIRECTLOADER_WITH_REMOTE_STARTER ->
                StandInDevice("DEIX01-0046", "D0:EC:00:00:00:06", DeviceUnit.directLoader(), DeviceUnit.remoteStarter())
        }
        device.advertise(context)
        synchronized(installed) { installed.add(device) }
        return device
    }

    /** Stops every installed device (their links stop answering). */
    @JvmStatic
    fun uninstall() {
        synchronized(installed) {
            installed.forEach { it.stop() }
            installed.clear()
        }
    }
}

/**
 * One advertised peripheral. [self] answers general info and ping; [behind] (a module wired to a
 * DirectLoader) answers everything else when present.
 */
class StandInDevice internal constructor(
    val name: String,
    val address: String,
    val self: DeviceUnit,
    val behind: DeviceUnit?,
) {
    val rssi = -55

    /** The unit that NVFS, D2D, flash, bus and whitelist commands reach. */
    val target: DeviceUnit get() = behind ?: self

    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "ble-stand-in-$name").apply { isDaemon = true }
    }
    private val links = mutableListOf<GattLink>()
    private val commands = DeviceCommands(this)

    internal fun advertise(context: Context) {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val adapter: BluetoothAdapter = manager.adapter
        Shadow.extract<ShadowBluetoothAdapter>(adapter).setEnabled(true)
        val bluetoothDevice: BluetoothDevice = adapter.getRemoteDevice(address)
        val shadowDevice = Shadow.extract<ShadowBluetoothDevice>(bluetoothDevice)
        shadowDevice.setName(name)
        shadowDevice.setGattConnectionInterceptor { gatt -> accept(gatt) }

        val result = ScanResult(bluetoothDevice, ScanRecord.parseFromBytes(scanRecord()), rssi, System.nanoTime())
        val shadowScanner = Shadow.extract<ShadowBluetoothLeScanner>(adapter.bluetoothLeScanner)
        shadowScanner.addScanResult(result)
        // Scans already running hear the advertisement too; later scans get it when they start.
        shadowScanner.scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
    }

    /**
     * Advertising data: flags, manufacturer data (test company id 0xFFFF) whose info byte sits at offset 7
     * with the installer-allowed bit (7) set, then the complete local name.
     */
    private fun scanRecord(): ByteArray {
        val nameBytes = name.toByteArray(Charsets.US_ASCII)
        return byteArrayOf(0x02, 0x01, 0x06, 0x04, 0xFF.toByte(), 0xFF.toByte(), 0xFF.toByte(), 0x80.toByte()) +
            byteArrayOf((nameBytes.size + 1).toByte(), 0x09) + nameBytes
    }

    /** A phone opened a GATT client: serve it, then report the connection as a peripheral would. */
    private fun accept(gatt: BluetoothGatt) {
        val link = GattLink(this, gatt)
        synchronized(links) { links.add(link) }
        executor.schedule({ link.shadow.notifyConnection(address) }, CONNECT_DELAY_MS, TimeUnit.MILLISECONDS)
    }

    /** Drops every link, as when the device powers off or ends the session. */
    fun disconnect() {
        executor.execute {
            synchronized(links) {
                links.forEach { it.shadow.notifyDisconnection(address) }
                links.clear()
            }
        }
    }

    /** Sends an unsolicited packet (e.g. a D2D report) to every connected phone. */
    fun sendUnsolicited(type: Int, body: ByteArray = byteArrayOf()) {
        executor.execute { synchronized(links) { links.toList() }.forEach { it.send(type, body) } }
    }

    /**
     * The Key2Go procedure done in the vehicle: the module keeps the learned key's log in its NVFS under [logName],
     * then reports on its D2D port that Key2Go is ready.
     */
    fun captureKey2GoLog(logName: String, log: ByteArray) {
        executor.execute { target.nvfs[logName] = log }
        sendUnsolicited(DeviceCommands.D2D_RECEIVE, byteArrayOf(DeviceCommands.D2D_SET_KEY2GO_READY.toByte(), 0x01))
    }

    internal fun stop() {
        executor.shutdownNow()
    }

    /** A whole request packet arrived on [link]: answer it after a device-like pause. */
    internal fun onPacket(link: GattLink, body: ByteArray) {
        executor.schedule({
            if (body.size >= 2) {
                val type = ((body[0].toInt() and 0xFF) shl 8) or (body[1].toInt() and 0xFF)
                commands.answer(type, body.copyOfRange(2, body.size)).forEach { (replyType, replyBody) ->
                    link.send(replyType, replyBody)
                }
            }
        }, RESPONSE_DELAY_MS, TimeUnit.MILLISECONDS)
    }

    internal fun schedule(task: () -> Unit) = executor.execute(task)

    companion object {
        private const val CONNECT_DELAY_MS = 50L
        private const val RESPONSE_DELAY_MS = 10L
    }
}

/**
 * One phone's GATT client as the peripheral sees it: offers the service, collects the chunks written to
 * CONTROL_TO into packets, and notifies answers on CONTROL_FROM, split to the negotiated MTU.
 */
internal class GattLink(private val device: StandInDevice, private val gatt: BluetoothGatt) : BluetoothGattCallback() {

    val shadow: ShadowBluetoothGatt = Shadow.extract(gatt)
    private val app: BluetoothGattCallback = shadow.gattCallback
    private val controlFrom = notifying(Constants.BleDigitalCharacteristics.CONTROL_FROM)

    @Volatile
    private var mtu = DEFAULT_MTU

    // Receiver state of the framing: inside a packet, after an escape byte, and the unescaped bytes so far.
    private var inPacket = false
    private var escaped = false
    private val packet = ByteArrayOutputStream()

    init {
        val service = BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val writable = BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
        with(Constants.BleDigitalCharacteristics) {
            service.addCharacteristic(BluetoothGattCharacteristic(CONTROL_TO, writable, BluetoothGattCharacteristic.PERMISSION_WRITE))
            service.addCharacteristic(controlFrom)
            service.addCharacteristic(BluetoothGattCharacteristic(DATA_TO, writable, BluetoothGattCharacteristic.PERMISSION_WRITE))
            service.addCharacteristic(notifying(DATA_FROM))
            service.addCharacteristic(notifying(ACK_FROM))
            service.addCharacteristic(notifying(SECURITY_BIDIRECTIONAL, writable or BluetoothGattCharacteristic.PROPERTY_READ))
        }
        service.characteristics
            .filter { it.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0 }
            .forEach { shadow.allowCharacteristicNotification(it) }
        shadow.addDiscoverableService(service)
        shadow.setRssi(device.rssi)
        shadow.setGattCallback(this)
    }

    private fun notifying(uuid: UUID, extra: Int = 0) =
        BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY or extra, BluetoothGattCharacteristic.PERMISSION_READ).apply {
            addDescriptor(BluetoothGattDescriptor(CLIENT_CHARACTERISTIC_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE or BluetoothGattDescriptor.PERMISSION_READ))
        }

    // --- what the phone's calls produce: passed on to the app, writes to CONTROL_TO also heard here ---

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
        app.onConnectionStateChange(gatt, status, newState)

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
        this.mtu = mtu.coerceIn(DEFAULT_MTU, MAX_MTU)
        app.onMtuChanged(gatt, mtu, status)
    }

    override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) = app.onReadRemoteRssi(gatt, rssi, status)

    @Deprecated("platform callback")
    override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
        app.onDescriptorWrite(gatt, descriptor, status)

    @Deprecated("platform callback")
    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) =
        app.onCharacteristicRead(gatt, characteristic, status)

    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) =
        app.onCharacteristicRead(gatt, characteristic, value, status)

    @Deprecated("platform callback")
    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        val written = characteristic.value?.copyOf()
        // The device takes the bytes before the app hears that the write is done and sends its next one, so packets
        // arrive in the order that they were written.
        if (written != null && characteristic.uuid == Constants.BleDigitalCharacteristics.CONTROL_TO) {
            receive(written)
        }
        app.onCharacteristicWrite(gatt, characteristic, status)
    }

    /** Unframes: 0xAA opens a packet, 0xCC takes the next byte literally, an unescaped 0xBB closes it. */
    @Synchronized
    private fun receive(chunk: ByteArray) {
        for (b in chunk) {
            when {
                !inPacket -> if (b == START) { inPacket = true; escaped = false; packet.reset() }
                escaped -> { packet.write(b.toInt()); escaped = false }
                b == ESCAPE -> escaped = true
                b == START -> packet.reset()
                b == END -> { inPacket = false; device.onPacket(this, packet.toByteArray()) }
                else -> packet.write(b.toInt())
            }
        }
    }

    /** Frames an answer (type little-endian, as the app reads answers) and notifies it in MTU-sized chunks. */
    fun send(type: Int, body: ByteArray) {
        val out = ByteArrayOutputStream()
        out.write(START.toInt())
        (byteArrayOf((type and 0xFF).toByte(), ((type shr 8) and 0xFF).toByte()) + body).forEach { b ->
            if (b == START || b == END || b == ESCAPE) out.write(ESCAPE.toInt())
            out.write(b.toInt())
        }
        out.write(END.toInt())
        val framed = out.toByteArray()
        val chunkSize = mtu - ATT_HEADER
        var offset = 0
        while (offset < framed.size) {
            val chunk = framed.copyOfRange(offset, minOf(framed.size, offset + chunkSize))
            @Suppress("DEPRECATION")
            controlFrom.value = chunk
            app.onCharacteristicChanged(gatt, controlFrom, chunk)
            offset += chunkSize
        }
    }

    companion object {
        /** The stand-in's own choice: the app looks characteristics up by their UUIDs only. */
        val SERVICE_UUID: UUID = UUID.fromString("b4520100-a308-4e56-8a52-536c2ad07147")
        val CLIENT_CHARACTERISTIC_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        private const val DEFAULT_MTU = 23
        private const val MAX_MTU = 247
        private const val ATT_HEADER = 3
        private const val START = 0xAA.toByte()
        private const val END = 0xBB.toByte()
        private const val ESCAPE = 0xCC.toByte()
    }
}
