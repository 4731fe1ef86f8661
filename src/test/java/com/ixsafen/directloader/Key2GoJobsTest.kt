package com.ixsafen.directloader

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import com.ixsafen.directloader.AppStart.click
import com.ixsafen.directloader.AppStart.currentFragment
import com.ixsafen.directloader.AppStart.pause
import com.ixsafen.directloader.AppStart.report
import com.ixsafen.directloader.AppStart.screenText
import com.ixsafen.directloader.AppStart.tapDialog
import com.ixsafen.directloader.AppStart.waitUntil
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyFlashingSuccessFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyKey2GoAutomaticLogValidationFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyKey2GoInitialFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyKey2GoProcedureSelectionFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyMainFragment
import com.ixsafen.stubs.device.BleDeviceStandIn
import com.ixsafen.stubs.device.StandInDevice
import com.ixsafen.voxxblesdk.util.RxBleDeviceCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Key2Go jobs (19, and the Key2Go part of 24) from the app's start: sign in, Home "DLoader4", connect to the DS4+
 * behind the DirectLoader stand-in, which holds firmware TL1-COROLLA (Key2Go compatible) for a 2020 Toyota Corolla.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
class Key2GoJobsTest {

    @After
    fun tearDown() {
        RxBleDeviceCache.clear()
        BleDeviceStandIn.uninstall()
        AppStart.stop()
    }

    /**
     * Job 19: the automatic procedure waits for the module's log (system back does not leave that screen), has the
     * backend compute the key and writes it.
     */
    @Test
    fun job19_learnsAKey2GoKeyAutomatically() {
        val (main, device) = connect {
            // white port on the control center: the installer picks the procedure
            it["CONFIG_PORT"] = byteArrayOf(0x02, 0x02, 0x02)
        }
        click(main, "Start Key2Go")
        next(main) { it is FlashingDsFamilyKey2GoInitialFragment }
        main.findViewById<View>(R.id.continueButton)!!.performClick()
        next(main) { it is FlashingDsFamilyKey2GoProcedureSelectionFragment }
        main.findViewById<View>(R.id.continueAutomaticButton)!!.performClick()
        next(main) { it is FlashingDsFamilyKey2GoAutomaticLogValidationFragment }
        // the screen holds the installer while the module waits for the key: a system back press neither closes the
        // app nor leaves the screen
        (main as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("after back: ${currentFragment(main)?.javaClass?.simpleName}, MainActivity finishing: ${main.isFinishing}",
            !main.isFinishing && currentFragment(main) is FlashingDsFamilyKey2GoAutomaticLogValidationFragment)
        // the installer does the procedure in the vehicle: the module logs the key and reports ready
        device.captureKey2GoLog("K2GLOG", LOG)
        val done = waitUntil(90) { currentFragment(main) is FlashingDsFamilyFlashingSuccessFragment }
        report(main, "key2go-19-done")
        assertTrue("stays on ${currentFragment(main)}: ${screenText(main)}", done && screenText(main).contains("Key2Go success"))
        // the key that the backend computed from the log is in the module's ISK entry
        val key = AppStart.backend.computedKeys["1/$LOG_HEX"]
        assertNotNull(key)
        assertEquals(key, device.target.nvfs["K2GISK"]?.joinToString("") { "%02X".format(it) })
    }

    /** Job 24 (Key2Go part): "Erase Key2Go logs" deletes the log and the key from the module. */
    @Test
    fun job24_erasesTheKey2GoLogs() {
        val (main, device) = connect {
            it["K2GLOG"] = LOG
            it["K2GISK"] = byteArrayOf(0x5A, 0x5B)
        }
        assertTrue(screenText(main), waitUntil { screenText(main).contains("Key2Go completed") })
        click(main, "Erase Key2Go logs")
        tapDialog("Yes")
        assertTrue(waitUntil(30) { "K2GLOG" !in device.target.nvfs && "K2GISK" !in device.target.nvfs })
        // the dashboard offers Key2Go from the start again
        assertTrue(screenText(main), waitUntil(30) { screenText(main).contains("Start Key2Go") })
        report(main, "key2go-24-erased")
    }

    /**
     * Signs in and connects to the DS4+ (installed firmware 9101 for vehicle 5001, plus [state]) through the
     * DirectLoader, up to the DS family dashboard.
     */
    private fun connect(state: (MutableMap<String, ByteArray>) -> Unit): Pair<Activity, StandInDevice> {
        val device = BleDeviceStandIn.install(BleDeviceStandIn.Mode.DIRECTLOADER_WITH_MODULE)
        device.target.nvfs["XPRESSKIT_ID"] = byteArrayOf(0x23, 0x8D.toByte(), 0x13, 0x89.toByte())
        state(device.target.nvfs)
        val main = AppStart.signInWithBluetooth()
        click(main, "DLoader4")
        click(main, device.name)
        assertTrue(screenText(main), waitUntil(60) { currentFragment(main) is FlashingDsFamilyMainFragment })
        assertTrue(screenText(main), waitUntil { screenText(main).contains("DS4+ > Digital > 2020 > Toyota > Corolla") })
        next(main) { it is FlashingDsFamilyMainFragment }
        return main to device
    }

    /** Waits for the screen that [reached] accepts, then pauses as a user would before the next tap. */
    private fun next(main: Activity, reached: (Any?) -> Boolean) {
        assertTrue("stays on ${currentFragment(main)}: ${screenText(main)}", waitUntil(30) { reached(currentFragment(main)) })
        pause()
        report(main, "key2go-step-" + currentFragment(main)?.javaClass?.simpleName?.removePrefix("FlashingDsFamily")?.removeSuffix("Fragment"))
    }

    companion object {
        /** A Key2Go log as the module records it. */
        private val LOG = byteArrayOf(0x4B, 0x32, 0x47, 0x01, 0x02, 0x03, 0x04, 0x05)
        private const val LOG_HEX = "4B32470102030405"
    }
}
