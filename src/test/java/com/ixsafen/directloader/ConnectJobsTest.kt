package com.ixsafen.directloader

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.ixsafen.directloader.AppStart.click
import com.ixsafen.directloader.AppStart.currentFragment
import com.ixsafen.directloader.AppStart.report
import com.ixsafen.directloader.AppStart.screenText
import com.ixsafen.directloader.AppStart.waitUntil
import com.ixsafen.directloader.ui.device.DeviceInfoFragment
import com.ixsafen.directloader.ui.flashing.FlashingBaseConnectFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyMainFragment
import com.ixsafen.directloader.ui.homeflashing.HomeFlashingRootFragment
import com.ixsafen.stubs.device.BleDeviceStandIn
import com.ixsafen.stubs.device.StandInDevice
import no.nordicsemi.android.dfu.DfuBaseService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Jobs 13, 14, 23 and 24: connecting to a DirectLoader or straight to a BLE system module from the home tab, the
 * connected device's info (alias, BLE firmware update up to starting the DFU service), and the flashing dashboard's
 * factory reset, against the BLE device and backend stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConnectJobsTest {

    @After
    fun tearDown() {
        BleDeviceStandIn.uninstall()
        AppStart.stop()
        // Puts back the value read when this test instance was built. A null value cannot be set
        // as a property, so the property is cleared instead.
        backendData?.let { System.setProperty(BACKEND_DATA, it) } ?: System.clearProperty(BACKEND_DATA)
    }

    /**
     * Read before any test changes it. JUnit builds a new instance for each test, so each test
     * sees the value that held before it ran.
     */
    private val backendData: String? = System.getProperty(BACKEND_DATA)

    /** Job 13: DLoader4 scans, remembers the chosen DirectLoader, connects, identifies the DS4 behind it, opens its family. */
    @Test
    fun connectsToADirectLoaderAndRoutesToTheModulesFamily() {
        val device = BleDeviceStandIn.install(BleDeviceStandIn.Mode.DIRECTLOADER_WITH_MODULE)
        val main = connectThroughDirectLoader(device)
        report(main, "job13-directloader-connected")
        assertTrue(screenText(main).contains("DS4+"))
        // The chosen DirectLoader is remembered in the app's settings table under its scan name.
        assertEquals(device.name, query("SELECT selected_directloader_name FROM app_settings"))
        // The product id of the module behind the DirectLoader is stored against the
        // DirectLoader's name.
        assertEquals("7001", query("SELECT product_id FROM device_info WHERE device_name = '${device.name}'"))
    }

    /** Job 14: Bluetooth systems scans for modules, connects straight to the DS4 and opens its dashboard. */
    @Test
    fun connectsDirectlyToABleSystemModule() {
        val device = BleDeviceStandIn.install(BleDeviceStandIn.Mode.LONE_MODULE)
        val main = signInToHome()
        click(main, "Bluetooth systems")
        click(main, device.name)
        // The connecting screen can pass too quickly to see, so it is only reported when caught,
        // never asserted.
        if (waitUntil { currentFragment(main) is FlashingBaseConnectFragment<*> }) report(main, "job14-connecting")
        assertTrue(screenText(main), waitUntil(60) { currentFragment(main) is FlashingDsFamilyMainFragment })
        // a DS4 reached directly offers its phone whitelist
        assertTrue(waitUntil { screenText(main).contains("Whitelist explorer") })
        report(main, "job14-module-connected")
        assertEquals("7001", query("SELECT product_id FROM device_info WHERE device_name = '${device.name}'"))
    }

    /** Job 23: the connected DirectLoader's info screen renames it and starts a BLE firmware update (the DFU service). */
    @Test
    fun showsDeviceInfoRenamesAndStartsABleFirmwareUpdate() {
        // the backend offers the DirectLoader product (731, as the app asks for it) a BLE package newer than the device's (2)
        val data = File.createTempFile("backend-data", ".json")
        // Uses the repository's data file when no property is set. The text replaced must be
        // exactly "\"products\": [". If it is absent, nothing is inserted and the update offer
        // never appears.
        data.writeText(File(backendData ?: "stubs/server/backend-data.json").readText().replaceFirst("\"products\": [",
            "\"products\": [{\"productId\": 731, \"name\": \"DirectLoader BLE\", \"kitIds\": [], \"blePackages\": " +
                "[{\"version\": \"3\", \"state\": \"released\", \"file\": \"directloader-ble-3.zip\", \"releaseNotes\": \"\"}]},"))
        // Set before the app starts, so the app reads the copy that carries product 731.
        System.setProperty(BACKEND_DATA, data.path)
        val device = BleDeviceStandIn.install(BleDeviceStandIn.Mode.DIRECTLOADER_WITH_MODULE)
        val main = connectThroughDirectLoader(device)
        // The newer BLE package also makes the dashboard ask about an update, and that question
        // must be dismissed first.
        clickInDialog(main, "No") // the dashboard's "update available" question

        main.findViewById<View>(R.id.infoImageView)!!.performClick()
        assertTrue(waitUntil { currentFragment(main) is DeviceInfoFragment && screenText(main).contains(device.name) })
        main.findViewById<View>(R.id.deviceNameItemView)!!.findViewById<View>(R.id.linkTextView)!!.performClick()
        // The rename popup is the dialog opened most recently.
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<EditText>(R.id.popupEditText)!!.setText("Bay 3 loader")
        popup.findViewById<View>(R.id.positiveButton)!!.performClick()
        // The alias is saved asynchronously, so the database is polled until it holds the new
        // name.
        assertTrue(waitUntil { query("SELECT device_alias FROM device_info WHERE device_name = '${device.name}'") == "Bay 3 loader" })
        report(main, "job23-device-info")

        main.findViewById<View>(R.id.newFirmwareItemView)!!.findViewById<View>(R.id.linkTextView)!!.performClick()
        assertTrue(waitUntil { main.findViewById<View>(R.id.updateConfirmationButton) != null })
        report(main, "job23-ble-firmware-update-confirmation")
        main.findViewById<View>(R.id.updateConfirmationButton)!!.performClick()
        var service: Intent? = null
        val app = RuntimeEnvironment.getApplication()
        // nextStartedService takes one intent off the queue on every call. The intent is kept when
        // found, because a later call would return a different one.
        assertTrue(screenText(main), waitUntil(30) { shadowOf(app).nextStartedService?.also { service = it } != null })
        report(main, "job23-ble-firmware-update")
        // Checks through the component's class name that the started service is DfuBaseService or
        // a subclass of it.
        assertTrue(DfuBaseService::class.java.isAssignableFrom(Class.forName(service!!.component!!.className)))
    }

    /** Job 24: a module holding an installation is factory reset from the flashing dashboard, and the app returns home. */
    @Test
    fun factoryResetsTheModuleFromTheFlashingDashboard() {
        val device = BleDeviceStandIn.install(BleDeviceStandIn.Mode.DIRECTLOADER_WITH_MODULE)
        // an installed TL1-COROLLA firmware (9101) for the 2020 Corolla (5001)
        device.target.nvfs["XPRESSKIT_ID"] = byteArrayOf(0x23, 0x8D.toByte(), 0x13, 0x89.toByte())
        val main = connectThroughDirectLoader(device)
        assertTrue(waitUntil { screenText(main).contains("DS4+ > Digital > 2020 > Toyota > Corolla") })

        // The reset item lies below the first screenful.
        scrollTo(main, "Reset device")
        click(main, "Reset device")
        clickInDialog(main, "Yes")
        // the module restarts after its hard reset; the app then says so
        assertTrue(waitUntil(40) { screenText(main).contains("Your device has been erased") })
        // Dismissing the notice is what sends the app back to the home tab.
        clickInDialog(main, "OK")
        assertTrue(screenText(main), waitUntil { currentFragment(main) is HomeFlashingRootFragment })
        report(main, "job24-device-reset")
        // The hard reset removes the installed configuration from the module's storage.
        assertFalse("XPRESSKIT_ID" in device.target.nvfs)
    }

    /** Grants Bluetooth as the user would at the prompt, signs in and waits for the home dashboard. */
    private fun signInToHome(): Activity {
        val main = AppStart.signInWithBluetooth()
        // A line reading exactly "DLoader4" marks the home dashboard.
        assertTrue(waitUntil { screenText(main).lines().contains("DLoader4") })
        return main
    }

    /** DLoader4 on the home tab, then the stand-in in the scan list; returns once its family dashboard shows. */
    private fun connectThroughDirectLoader(device: StandInDevice): Activity {
        val main = signInToHome()
        click(main, "DLoader4")
        click(main, device.name)
        // The screenshot is named for job 13 whichever test calls this helper.
        if (waitUntil { currentFragment(main) is FlashingBaseConnectFragment<*> }) report(main, "job13-connecting")
        assertTrue(screenText(main), waitUntil(60) { currentFragment(main) is FlashingDsFamilyMainFragment })
        // "Module info" shows only after the dashboard has loaded the device's data.
        assertTrue(waitUntil { screenText(main).contains("Module info") })
        return main
    }

    /** Scrolls the dashboard down, as the user's swipe would, until it shows [text]. */
    private fun scrollTo(main: Activity, text: String) {
        assertTrue(screenText(main), waitUntil {
            // After a miss this scrolls once and returns false, so every poll scrolls further
            // until the text shows or the wait runs out.
            screenText(main).lines().contains(text) || run { AppStart.scrollDown(main); false }
        })
    }

    /** Taps the button showing [text] in the dialog on top, as the user would. */
    private fun clickInDialog(main: Activity, text: String) {
        // Held outside the walk, so a match found in one poll ends the wait.
        var found: View? = null
        fun walk(view: View) {
            // Skips views that are not visible and their whole subtrees, and stops once a match is
            // found.
            if (found != null || view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.toString() == text) found = view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        // Only a dialog that is still showing is searched, so a dismissed earlier dialog cannot
        // match.
        assertTrue(screenText(main), waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::walk); found != null })
        found!!.performClick()
        // Runs the click's posted work before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The first column of the first row that [sql] reads from the app's database, as text. */
    private fun query(sql: String): String? {
        // The app's own database file.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("voxx-directloader.db")
        // Opened read-only and closed again on each call. Returns null when the query yields no
        // row.
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, null).use { return if (it.moveToFirst()) it.getString(0) else null }
        }
    }

    private companion object {
        const val BACKEND_DATA = "directloader.backend.data"
    }
}
