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
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyBusScannerFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyDirectLoaderSwitchToMaintenancePortFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyMainFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilySensor8504dConfigurationFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyWhitelistFragment
import com.ixsafen.stubs.device.BleDeviceStandIn
import com.ixsafen.stubs.device.StandInDevice
import com.ixsafen.voxxblesdk.util.RxBleDeviceCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * DS4 jobs 16 and 17 from the DS family flashing dashboard: the sensors through a DirectLoader (maintenance port,
 * bus scan, Sensor 8504D) and the phone whitelist of a DS4 reached directly. The screen is tall so that every
 * dashboard item is laid out at once.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
class Ds4FlashingDashboardJobsTest {

    @After
    fun tearDown() {
        RxBleDeviceCache.clear()
        BleDeviceStandIn.uninstall()
        AppStart.stop()
    }

    /** Job 16: maintenance port, bus scan, then the Sensor 8504D's shock sensitivity up one step and its test mode on. */
    @Test
    fun job16_sensor8504dThroughDirectLoader() {
        val (main, device) = openDashboard(BleDeviceStandIn.Mode.DIRECTLOADER_WITH_MODULE, "DLoader4") {
            // an installed configuration (firmware 9101 for vehicle 5001) gives the dashboard its Advanced section
            it.target.nvfs["XPRESSKIT_ID"] = byteArrayOf(0x23, 0x8D.toByte(), 0x13, 0x89.toByte())
        }
        click(main, "Sensors")
        assertTrue(waitUntil(30) { currentFragment(main) is FlashingDsFamilyDirectLoaderSwitchToMaintenancePortFragment })
        pause()
        main.findViewById<View>(R.id.proceedButton)!!.performClick()
        // the module's own port layout is kept aside and the white port goes to the sensors
        assertTrue(waitUntil(30) { device.target.nvfs["CONFIG_PORT"]?.toList() == listOf<Byte>(2, 2, 2) })
        assertEquals(listOf<Byte>(1, 2, 2), device.target.nvfs["CONFIG_PORT_BKP"]?.toList())
        assertTrue(waitUntil(30) { currentFragment(main) is FlashingDsFamilyBusScannerFragment })
        val found = waitUntil(60) { screenText(main).contains("Sensor 8504D item title") }
        report(main, "ds4-16-bus-scan")
        assertTrue(screenText(main), found)
        click(main, "Sensor 8504D item title")
        assertTrue(waitUntil(30) { currentFragment(main) is FlashingDsFamilySensor8504dConfigurationFragment })
        assertTrue(screenText(main), waitUntil(30) { main.findViewById<View>(R.id.startTestModeButton)?.isEnabled == true })
        pause()
        // the first channel is Shock (bus channel 1): "+" on its slider, then "Start test mode"
        main.findViewById<View>(R.id.increaseImageView)!!.performClick()
        assertTrue(waitUntil(30) { device.target.sensorLevel[1] == 6.toByte() })
        pause()
        main.findViewById<View>(R.id.startTestModeButton)!!.performClick()
        assertTrue(waitUntil(30) { device.target.sensorReport[1]!!.toInt() and 0x08 != 0 })
        val shown = waitUntil(30) { main.findViewById<View>(R.id.stopTestModeButton)?.isEnabled == true }
        report(main, "ds4-16-sensor-8504d")
        assertTrue(screenText(main), shown && screenText(main).contains("Shock sensor\n6\n"))
    }

    /** Job 17: the whitelist of a DS4 reached directly: rename one trusted phone, delete the other. */
    @Test
    fun job17_ds4WhitelistRenameAndDelete() {
        val (main, device) = openDashboard(BleDeviceStandIn.Mode.LONE_MODULE, "Bluetooth systems") {}
        click(main, "Whitelist explorer")
        assertTrue(waitUntil(30) { currentFragment(main) is FlashingDsFamilyWhitelistFragment && screenText(main).contains("Owner phone") })
        pause()
        // rename
        rowOf(main, "Owner phone").findViewById<View>(R.id.editNameButton)!!.performClick()
        val popup = dialogView()
        popup.findViewById<TextView>(R.id.popupEditText)!!.text = "Tech phone"
        popup.findViewById<View>(R.id.positiveButton)!!.performClick()
        assertTrue(waitUntil(30) { device.target.whitelist[2]?.third == "Tech phone" })
        assertTrue(screenText(main), waitUntil(30) { screenText(main).contains("Tech phone") })
        pause()
        // delete
        rowOf(main, "Installer").findViewById<View>(R.id.deleteButton)!!.performClick()
        click(dialogView(), "Yes")
        assertTrue(waitUntil(30) { 1 !in device.target.whitelist })
        val gone = waitUntil(30) { !screenText(main).lines().contains("Installer") }
        report(main, "ds4-17-whitelist")
        assertTrue(screenText(main), gone && screenText(main).contains("Tech phone"))
    }

    /** Reset device, then Cancel in its confirmation: no reset happened, so connection events (a disconnect) stay handled. */
    @Test
    fun resetDeviceCancelledKeepsHandlingConnectionEvents() {
        val (main, _) = openDashboard(BleDeviceStandIn.Mode.LONE_MODULE, "Bluetooth systems") {}
        click(main, "Reset device")
        click(dialogView(), "Cancel")
        val dashboard = currentFragment(main) as FlashingDsFamilyMainFragment
        assertTrue(dashboard.flashingRootConnectionHostFragment!!.shouldHandleConnectionEvents)
    }

    /**
     * Grants Bluetooth, installs the stand-in of [mode] (set up by [prepare]), signs in, taps the Home item [entry],
     * picks the device and waits for the DS family dashboard.
     */
    private fun openDashboard(mode: BleDeviceStandIn.Mode, entry: String, prepare: (StandInDevice) -> Unit): Pair<Activity, StandInDevice> {
        val device = BleDeviceStandIn.install(mode).also(prepare)
        val main = AppStart.signInWithBluetooth()
        click(main, entry)
        click(main, device.name)
        val reached = waitUntil(60) { currentFragment(main) is FlashingDsFamilyMainFragment && screenText(main).contains("Advanced|Bluetooth".toRegex()) }
        report(main, "ds4-dashboard-${mode.name.lowercase()}")
        assertTrue("stays on ${currentFragment(main)}: ${screenText(main)}", reached)
        pause()
        return main to device
    }

    /** The whitelist row that shows [name]. */
    private fun rowOf(main: Activity, name: String): View {
        var row: View? = null
        fun walk(view: View) {
            if (row == null && view is TextView && view.id == R.id.titleTextView && view.text.toString() == name) row = view.parent as View
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        check(waitUntil { walk(main.window.decorView); row != null }) { "no row \"$name\" on ${screenText(main)}" }
        return row!!
    }

    /** The content of the dialog on screen, once it shows. */
    private fun dialogView(): View {
        shadowOf(Looper.getMainLooper()).idle()
        var view: View? = null
        check(waitUntil { view = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView; view != null }) { "no dialog" }
        return view!!
    }

    /** Clicks the view showing [text] inside [root] (a dialog's window). */
    private fun click(root: View, text: String) {
        var found: View? = null
        fun walk(view: View) {
            if (found == null && view is TextView && view.text.toString() == text && view.isShown) found = view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(root)
        checkNotNull(found) { "no \"$text\" in the dialog" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

}
