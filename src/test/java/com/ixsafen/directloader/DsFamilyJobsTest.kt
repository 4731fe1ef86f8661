package com.ixsafen.directloader

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixsafen.directloader.AppStart.click
import com.ixsafen.directloader.AppStart.currentFragment
import com.ixsafen.directloader.AppStart.pause
import com.ixsafen.directloader.AppStart.report
import com.ixsafen.directloader.AppStart.screenText
import com.ixsafen.directloader.AppStart.waitUntil
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyFlashingSuccessFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyKey2GoInitialFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyMainFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyPdfViewerFragment
import com.ixsafen.directloader.widget.DefaultSliderView
import com.ixsafen.directloaderrepository.model.FirmwareFeatureConfiguredValue
import com.ixsafen.stubs.device.BleDeviceStandIn
import com.ixsafen.stubs.device.StandInDevice
import com.ixsafen.voxxblesdk.digital.model.XPressKitId
import com.ixsafen.voxxblesdk.util.RxBleDeviceCache
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * DS family jobs from the app's start: sign in, Home "DLoader4", pick the DirectLoader stand-in (a DS4 module behind
 * it) in the scanner, connect, configure the module for a vehicle and flash it (job 15), then finalize the
 * installation and use the success screen's documents and DirectWire hand-off (job 20).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DsFamilyJobsTest {

    @After
    fun stop() {
        RxBleDeviceCache.clear()
        BleDeviceStandIn.uninstall()
        AppStart.stop()
        backendData?.let { System.setProperty("directloader.backend.data", it) } ?: System.clearProperty("directloader.backend.data")
    }

    /** The stand-in backend's data file that this run was started with, if any; a test may swap it for one of its own. */
    private val backendData: String? = System.getProperty("directloader.backend.data")

    /** Job 15: a new digital configuration for a 2020 Toyota Corolla LE, flashed to the DS4 behind the DirectLoader. */
    @Test
    fun job15_configuresAndFlashesTheDs4Module() {
        val (main, device) = configureAndFlash()
        // the module holds the firmware and vehicle (XPRESSKIT_ID), the remote (Viper 4806V, rf id 8101) and the image
        val nvfs = device.target.nvfs
        assertEquals(XPressKitId(firmwareId = 9101, vehicleId = 5001), XPressKitId.parseOrNull(nvfs.getValue("XPRESSKIT_ID")))
        assertArrayEquals(byteArrayOf(0x1F, 0xA5.toByte()), nvfs["RFID"])
        assertTrue(device.target.firmwareChunksReceived > 0)
        // the backend received the flashing statistics: a success for this kit, firmware, vehicle and remote
        assertTrue(waitUntil { AppStart.backend.statistics.isNotEmpty() })
        val sent = AppStart.backend.statistics.last()
        assertEquals(listOf(9330001, 9101, 5001, 8101, 1), listOf("kitId", "firmwareId", "vehicleId", "rfId", "flashed").map { (sent[it] as Number).toInt() })
        report(main, "ds-15-flashed")
    }

    /** Job 20: finalize after the flash, see the success screen (with its DirectWire hand-off), open the installation guide. */
    @Test
    fun job20_finalizesAndOpensTheInstallationGuide() {
        val (main, _) = configureAndFlash()
        next(main, "Skip") // no Key2Go now: finalize the installation
        val succeeded = waitUntil(60) { currentFragment(main) is FlashingDsFamilyFlashingSuccessFragment && screenText(main).contains("Guides") }
        report(main, "ds-20-success")
        assertTrue(screenText(main), succeeded && screenText(main).contains("Success"))
        // the backend lists a DirectWire document for the vehicle: the success screen offers the hand-off
        assertTrue(main.findViewById<View>(R.id.directWireItemView)!!.isShown)
        // the installation guide opens in the PDF viewer, which downloads the document into the app's cache
        next(main, "Guides")
        assertTrue(currentFragment(main) is FlashingDsFamilyPdfViewerFragment)
        val cache = RuntimeEnvironment.getApplication().cacheDir
        val downloaded = waitUntil(30) { cache.walk().any { it.isFile && it.name.endsWith(".pdf") && it.readText().startsWith("%PDF") } }
        report(main, "ds-20-guide")
        assertTrue(cache.walk().joinToString { it.name }, downloaded)
    }

    /** A mandatory range feature gets a slider on its mandatory feature screen, starting at its default; "+" stores one step up. */
    @Test
    fun mandatoryRangeFeatureIsSetWithASlider() {
        // this run's backend makes "Tach sensitivity" (1 to 9, default 5) mandatory for the Corolla's firmware, after the run time
        val data = File.createTempFile("backend-data", ".json")
        data.writeText(File(backendData ?: "stubs/server/backend-data.json").readText().replace(
            "\"firmwareIds\": [9102, 9103], \"writeRequired\": false, \"forcePrompt\": false", "\"writeRequired\": false, \"forcePrompt\": true"))
        System.setProperty("directloader.backend.data", data.path)
        val (main, _) = connectToDs4ThroughDirectLoader()
        for (tap in listOf("New configuration", "Digital configuration", "Remote start", "2020", "Toyota", "Corolla LE")) {
            click(main, tap)
        }
        listOf("Next", "TL1-COROLLA", "Automatic", R.id.useSmartStartSelectionItemView, "Skip", "No sensor", "Viper",
            "Viper 4806V", "15 minutes").forEach { next(main, it) }
        val shown = waitUntil(30) { main.findViewById<DefaultSliderView>(R.id.slider) != null }
        report(main, "ds-mandatory-range-feature")
        assertTrue(screenText(main), shown && screenText(main).contains("Tach sensitivity"))
        assertEquals(5f, main.findViewById<DefaultSliderView>(R.id.slider)!!.value)
        pause()
        main.findViewById<View>(R.id.increaseImageView)!!.performClick()
        val installation = (currentFragment(main) as FlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragment).viewModel.installation.value!!
        val tach = installation.mandatoryFirmwareFeatures.single { it.publicName == "Tach sensitivity" }
        assertTrue(waitUntil { (installation.getConfiguredValue(tach) as? FirmwareFeatureConfiguredValue.IntValue)?.value == 6 })
    }

    /** Connects, configures the module screen by screen as a user would, and flashes it; returns when the flash is done. */
    private fun configureAndFlash(): Pair<Activity, StandInDevice> {
        val (main, device) = connectToDs4ThroughDirectLoader()
        for (tap in listOf("New configuration", "Digital configuration", "Remote start", "2020", "Toyota", "Corolla LE")) {
            click(main, tap)
        }
        // notes, firmware, transmission, remote start port, 3X lock start (none offered: skip), temperature sensor,
        // remote brand and remote, the mandatory run time, the configuration categories, the overview's Flash
        listOf("Next", "TL1-COROLLA", "Automatic", R.id.useSmartStartSelectionItemView, "Skip", "No sensor", "Viper",
            "Viper 4806V", "15 minutes", "Next", "Flash").forEach { next(main, it) }
        report(main, "ds-flashing")
        // the flash runs to its end; the firmware is Key2Go-capable, so the app goes on to Key2Go
        val flashed = waitUntil(120) { currentFragment(main) is FlashingDsFamilyKey2GoInitialFragment }
        report(main, "ds-flashed")
        assertTrue(screenText(main), flashed)
        return main to device
    }

    /** Pauses on the screen as a user would, taps [tap] (a text, or a view id) and waits for the next screen. */
    private fun next(main: Activity, tap: Any) {
        val before = currentFragment(main)
        pause()
        report(main, "ds-step-" + currentFragment(main)?.javaClass?.simpleName?.removePrefix("FlashingDsFamily")?.removeSuffix("Fragment"))
        if (tap is Int) main.findViewById<View>(tap)!!.performClick() else tapText(main, tap as String)
        assertTrue("stays on ${screenText(main)} after \"$tap\"", waitUntil(30) { currentFragment(main) !== before })
    }

    /** Taps the view showing [text] on screen or in the dialog above it, as [AppStart.click] does. */
    private fun tapText(activity: Activity, text: String) {
        var found: View? = null
        fun walk(view: View) {
            if (found != null || !view.isShown) return
            if (view is TextView && view.text.toString() == text) found = view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        check(waitUntil {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { walk(it) }
            walk(activity.window.decorView)
            found != null
        }) { "no \"$text\" on ${screenText(activity)}" }
        var target: View? = found
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        (target ?: found!!).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Signs in, opens Home "DLoader4", picks the stand-in DirectLoader and waits for the DS family dashboard. */
    private fun connectToDs4ThroughDirectLoader(): Pair<Activity, StandInDevice> {
        val device = BleDeviceStandIn.install(BleDeviceStandIn.Mode.DIRECTLOADER_WITH_MODULE)
        val main = AppStart.signInWithBluetooth()
        click(main, "DLoader4")
        click(main, device.name)
        val reached = waitUntil(60) { currentFragment(main) is FlashingDsFamilyMainFragment }
        report(main, "ds-connected")
        assertTrue("stays on ${currentFragment(main)}: ${screenText(main)}", reached)
        return main to device
    }
}
