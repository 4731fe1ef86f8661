package com.ixsafen.directloader

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixsafen.directloader.AppStart.currentFragment
import com.ixsafen.directloader.AppStart.pause
import com.ixsafen.directloader.AppStart.report
import com.ixsafen.directloader.AppStart.screenText
import com.ixsafen.directloader.AppStart.tapDialog
import com.ixsafen.directloader.AppStart.waitUntil
import com.ixsafen.directloader.ui.tools.ToolsRootFragment
import com.ixsafen.directloader.ui.tools.blescanner.ToolsBleScannerDeviceDetailsFragment
import com.ixsafen.directloader.ui.tools.connected.device.ToolsDeviceMainFragment
import com.ixsafen.directloader.ui.tools.connected.deviceadvanced.ToolsDeviceAdvancedMainFragment
import com.ixsafen.directloader.ui.tools.connected.deviceadvanced.ToolsDeviceAdvancedSensor8504dFragment
import com.ixsafen.directloader.ui.tools.connected.nvfsexplorer.NvfsEntryDetailFragment
import com.ixsafen.directloader.ui.tools.connected.nvfsexplorer.NvfsExplorerFragment
import com.ixsafen.directloader.ui.tools.firmwareupdate.ToolsFirmwareUpdateDirectLoaderNordicFragment
import com.ixsafen.directloader.ui.tools.firmwareupdate.ToolsFirmwareUpdateDirectLoaderNpxFragment
import com.ixsafen.directloader.ui.tools.firmwareupdate.ToolsFirmwareUpdateDs4NordicFragment
import com.ixsafen.stubs.device.BleDeviceStandIn
import com.ixsafen.voxxblesdk.util.RxBleDeviceCache
import com.ixsafen.stubs.device.StandInDevice
import no.nordicsemi.android.dfu.DfuBaseService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Tools tab jobs (25-33) from the app's start: sign in, open the Tools tab and work with the stand-in devices.
 * The screen is tall so that every dashboard item is laid out at once.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
class ToolsJobsTest {

    @After
    fun tearDown() {
        // the app keeps the picked BLE devices for its process; each test is a fresh start
        RxBleDeviceCache.clear()
        BleDeviceStandIn.uninstall()
        AppStart.stop()
    }

    /** Job 25: the BLE scanner lists the advertising DirectLoader and shows its scan details. */
    @Test
    fun job25_bleScannerShowsDeviceDetails() {
        val (main, device) = openTools(BleDeviceStandIn.Mode.DIRECTLOADER_ALONE)
        tap(main, "BLE scanner", "BLE scanner")
        report(main, "tools-25-ble-scanner")
        tap(main, null, device.name)
        assertTrue(waitUntil { currentFragment(main) is ToolsBleScannerDeviceDetailsFragment })
        report(main, "tools-25-ble-scanner-details")
        assertTrue(screenText(main).contains(device.address))
    }

    /** Job 26: Devices / DirectLoader connects to the DirectLoader and shows its device info. */
    @Test
    fun job26_deviceConnectsAndShowsDeviceInfo() {
        val (main, device) = openTools(BleDeviceStandIn.Mode.DIRECTLOADER_ALONE)
        tap(main, "Devices", "DirectLoader")
        tap(main, null, device.name)
        val reached = waitUntil(60) { currentFragment(main) is ToolsDeviceMainFragment }
        report(main, "tools-26-device-info")
        assertTrue(screenText(main), reached)
        // the device's name and the live link's signal strength
        assertTrue(screenText(main), waitUntil { screenText(main).lines().containsAll(listOf(device.name, "-55 dBm")) })
    }

    /** Job 27: Device advanced's danger zone erases the module's NVFS variables, then erases the device. */
    @Test
    fun job27_dangerZoneErasesNvfsAndTheDevice() {
        val (main, device) = openDeviceAdvanced(BleDeviceStandIn.Mode.LONE_MODULE)
        device.target.nvfs["TEST_VAR"] = byteArrayOf(1)
        pause()
        tap(main, "Danger zone", "Erase all NVFS variables")
        tapDialog("Yes")
        assertTrue(screenText(main), waitUntil(30) { screenText(main).contains("NVFS successfully cleaned") })
        // the module keeps only the variables that identify it
        assertTrue(device.target.nvfs.keys.toString(), "ID" in device.target.nvfs && "TEST_VAR" !in device.target.nvfs && "CONFIG_PORT" !in device.target.nvfs)
        tapDialog("OK")
        device.target.nvfs["TEST_VAR"] = byteArrayOf(1)
        pause()
        tap(main, "Danger zone", "Reset device")
        tapDialog("Yes")
        val erased = waitUntil(40) { screenText(main).contains("Device successfully erased") }
        report(main, "tools-27-device-erased")
        assertTrue(screenText(main), erased && "TEST_VAR" !in device.target.nvfs)
    }

    /** Job 28: the NVFS explorer lists the module's variables; add one, edit it and delete it. */
    @Test
    fun job28_nvfsExplorerAddsEditsAndDeletesVariables() {
        val (main, device) = openDeviceAdvanced(BleDeviceStandIn.Mode.LONE_MODULE)
        tap(main, "Options", "NVFS explorer")
        assertTrue(waitUntil(30) { screenText(main).contains("CONFIG_PORT") })
        // add
        main.findViewById<View>(R.id.newEntryImageView)!!.performClick()
        assertTrue(waitUntil { main.findViewById<TextView>(R.id.entryNameEditText) != null })
        report(main, "tools-28-nvfs-new-entry")
        // saving without a name shows the validation message and leaves no loading overlay behind
        pause()
        main.findViewById<View>(R.id.saveButton)!!.performClick()
        assertTrue(screenText(main), waitUntil { screenText(main).contains("Variable name is required") })
        tapDialog("OK")
        assertTrue(waitUntil { main.findViewById<View>(R.id.loadingView)!!.visibility != View.VISIBLE })
        // the next save is taken once the click throttle's second has passed
        pause()
        main.findViewById<TextView>(R.id.entryNameEditText)!!.text = "TEST_VAR"
        main.findViewById<TextView>(R.id.hexValueEditText)!!.text = "0A 0B"
        main.findViewById<View>(R.id.saveButton)!!.performClick()
        assertTrue(waitUntil(30) { device.target.nvfs["TEST_VAR"]?.toList() == listOf<Byte>(0x0A, 0x0B) })
        assertTrue(waitUntil(30) { currentFragment(main) is NvfsExplorerFragment && screenText(main).contains("TEST_VAR") })
        // edit
        tap(main, null, "TEST_VAR")
        assertTrue(waitUntil(30) { currentFragment(main) is NvfsEntryDetailFragment && screenText(main).contains("0A 0B") })
        report(main, "tools-28-nvfs-entry-detail")
        main.findViewById<TextView>(R.id.hexValueEditText)!!.text = "0C"
        main.findViewById<View>(R.id.saveButton)!!.performClick()
        assertTrue(waitUntil(30) { device.target.nvfs["TEST_VAR"]?.toList() == listOf<Byte>(0x0C) })
        // delete
        assertTrue(waitUntil(30) { currentFragment(main) is NvfsExplorerFragment })
        tap(main, null, "TEST_VAR")
        assertTrue(waitUntil(30) { currentFragment(main) is NvfsEntryDetailFragment && screenText(main).contains("0C") })
        main.findViewById<View>(R.id.deleteButton)!!.performClick()
        tapDialog("Yes")
        assertTrue(waitUntil(30) { "TEST_VAR" !in device.target.nvfs })
        assertTrue(waitUntil(30) { currentFragment(main) is NvfsExplorerFragment && !screenText(main).contains("TEST_VAR") })
        report(main, "tools-28-nvfs-explorer")
    }

    /** Job 29: the whitelist explorer lists the phones that the module trusts. */
    @Test
    fun job29_whitelistExplorerListsTrustedPhones() {
        val (main, _) = openDeviceAdvanced(BleDeviceStandIn.Mode.LONE_MODULE)
        tap(main, "Options", "Whitelist explorer")
        val shown = waitUntil(30) { screenText(main).contains("Owner phone") }
        report(main, "tools-29-whitelist")
        assertTrue(screenText(main), shown && screenText(main).contains("Installer"))
    }

    /** Job 30: Sensors scans the module's bus and opens the 8504D sensor found there. */
    @Test
    fun job30_sensorsScanTheBusAndOpenSensor8504d() {
        val (main, _) = openDeviceAdvanced(BleDeviceStandIn.Mode.LONE_MODULE)
        tap(main, "Options", "Sensors")
        assertTrue(waitUntil(30) { main.findViewById<View>(R.id.startButton)?.isEnabled == true })
        // scan for 5 seconds: five taps on the slider's "+"
        repeat(5) { main.findViewById<View>(R.id.slider)!!.findViewById<View>(R.id.increaseImageView)!!.performClick() }
        pause()
        main.findViewById<View>(R.id.startButton)!!.performClick()
        val found = waitUntil(60) { screenText(main).contains("Sensor 8504D item title") }
        report(main, "tools-30-sensors")
        assertTrue(screenText(main), found)
        tap(main, null, "Sensor 8504D item title")
        val opened = waitUntil(30) { currentFragment(main) is ToolsDeviceAdvancedSensor8504dFragment }
        report(main, "tools-30-sensor-8504d")
        assertTrue(screenText(main), opened)
    }

    /** Job 31: DirectLoader Nordic firmware update: pick the DirectLoader and a local zip, then upload (the DFU service starts). */
    @Test
    fun job31_directLoaderNordicUpdateStartsTheDfuService() {
        val (main, device) = openTools(BleDeviceStandIn.Mode.DIRECTLOADER_ALONE)
        tap(main, "Firmware", "DirectLoader Nordic")
        tap(main, null, device.name)
        assertTrue(waitUntil(30) { currentFragment(main) is ToolsFirmwareUpdateDirectLoaderNordicFragment })
        pause()
        pickLocalZip(main)
        main.findViewById<View>(R.id.uploadLocalFileFirmwareButton)!!.performClick()
        assertDfuServiceStarted(main, "tools-31-nordic-update")
    }

    /** Job 32: DirectLoader NPX firmware update: picking the DirectLoader opens the NPX update screen. */
    @Test
    fun job32_directLoaderNpxUpdateScreen() {
        val (main, device) = openTools(BleDeviceStandIn.Mode.DIRECTLOADER_ALONE)
        tap(main, "Firmware", "DirectLoader NPX")
        tap(main, null, device.name)
        val reached = waitUntil(30) { currentFragment(main) is ToolsFirmwareUpdateDirectLoaderNpxFragment }
        report(main, "tools-32-npx-update")
        assertTrue(screenText(main), reached && screenText(main).contains("NPX firmware update"))
    }

    /** Job 33: DS4 Nordic firmware update: connect to the module, pick a local zip, upload (the DFU service starts). */
    @Test
    fun job33_ds4NordicUpdateStartsTheDfuService() {
        val (main, device) = openTools(BleDeviceStandIn.Mode.LONE_MODULE)
        tap(main, "Firmware", "DS4 Nordic")
        tap(main, null, device.name)
        val reached = waitUntil(60) { currentFragment(main) is ToolsFirmwareUpdateDs4NordicFragment }
        report(main, "tools-33-ds4-nordic")
        assertTrue(screenText(main), reached)
        pause()
        pickLocalZip(main)
        main.findViewById<View>(R.id.uploadLocalFileFirmwareButton)!!.performClick()
        assertDfuServiceStarted(main, "tools-33-ds4-nordic-update")
    }

    /** Connects through Devices advanced / DS4 to the device of [mode] and waits for the advanced dashboard. */
    private fun openDeviceAdvanced(mode: BleDeviceStandIn.Mode): Pair<Activity, StandInDevice> {
        val (main, device) = openTools(mode)
        tap(main, "Devices advanced", "DS4")
        tap(main, null, device.name)
        val reached = waitUntil(60) { currentFragment(main) is ToolsDeviceAdvancedMainFragment && screenText(main).contains("Danger zone") }
        assertTrue(screenText(main), reached)
        return main to device
    }

    /** Taps "select firmware file" and answers the document picker with a zip file, as the user picking it would. */
    private fun pickLocalZip(main: Activity) {
        val zip = File.createTempFile("firmware", ".zip").apply {
            ZipOutputStream(outputStream()).use { it.putNextEntry(ZipEntry("manifest.json")); it.write("{}".toByteArray()) }
        }
        main.findViewById<View>(R.id.selectFirmwareFileButton)!!.performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertTrue(request.intent.action == Intent.ACTION_OPEN_DOCUMENT)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(zip)))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(waitUntil { main.findViewById<View>(R.id.uploadLocalFileFirmwareButton)!!.isEnabled })
    }

    /** The app asked Android to start the Nordic DFU service and shows the update as created. */
    private fun assertDfuServiceStarted(main: Activity, name: String) {
        val app = RuntimeEnvironment.getApplication()
        var service: Intent? = null
        val started = waitUntil(30) { shadowOf(app).nextStartedService?.also { service = it } != null }
        report(main, name)
        assertTrue(screenText(main), started)
        assertTrue(service.toString(), DfuBaseService::class.java.isAssignableFrom(Class.forName(service!!.component!!.className)))
        assertTrue(screenText(main), screenText(main).contains("Created"))
    }

    /** Grants Bluetooth, installs the stand-in device of [mode], signs in and opens the Tools tab. */
    private fun openTools(mode: BleDeviceStandIn.Mode): Pair<Activity, StandInDevice> {
        val device = BleDeviceStandIn.install(mode)
        val main = AppStart.signInWithBluetooth()
        main.findViewById<View>(R.id.navigation_tools)!!.performClick()
        assertTrue(waitUntil { currentFragment(main) is ToolsRootFragment && screenText(main).contains("DS4 Nordic") })
        return main to device
    }

    /**
     * Taps the view showing [text] that comes after the text [after] on screen (the first one when [after] is null),
     * as [AppStart.click] does; dashboards repeat item titles under several section titles. Lists are scrolled down
     * a step at a time until it shows, as a user scrolls to an item below the fold.
     */
    private fun tap(activity: Activity, after: String?, text: String) {
        var found: View? = null
        fun walk(view: View, seen: BooleanArray) {
            if (found != null || view.visibility != View.VISIBLE) return
            if (view is TextView) {
                val shown = view.text.toString()
                if (seen[0] && shown == text) found = view
                if (shown == after) seen[0] = true
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it), seen) }
        }
        check(waitUntil {
            walk(activity.window.decorView, booleanArrayOf(after == null))
            if (found == null) AppStart.scrollDown(activity)
            found != null && AppStart.viewModelBound(currentFragment(activity))
        }) {
            "no \"$text\" after \"$after\" on ${screenText(activity)}"
        }
        var target: View? = found
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        (target ?: found!!).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
