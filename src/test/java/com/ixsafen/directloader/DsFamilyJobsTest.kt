package com.ixsafen.directloader

import android.Manifest
import android.app.Activity
import com.ixsafen.directloader.AppStart.click
import com.ixsafen.directloader.AppStart.currentFragment
import com.ixsafen.directloader.AppStart.report
import com.ixsafen.directloader.AppStart.screenText
import com.ixsafen.directloader.AppStart.waitUntil
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyMainFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.FlashingDsFamilyVehicleModelSelectionFragment
import com.ixsafen.stubs.device.BleDeviceStandIn
import com.ixsafen.stubs.device.StandInDevice
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * DS family job 15 from the app's start: sign in, Home "DLoader4", pick the DirectLoader stand-in
 * (a DS4 module behind it) in the scanner, connect, and work from the DS family dashboard.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DsFamilyJobsTest {

    @After
    fun stop() {
        BleDeviceStandIn.uninstall()
        AppStart.backend.stop()
    }

    @Test
    fun job15_configuresTheDs4ModuleForAVehicle() {
        val (main, _) = connectToDs4ThroughDirectLoader()
        // a new digital configuration for a 2020 Toyota Corolla, chosen screen by screen
        for (tap in listOf("New configuration", "Digital configuration", "Remote start", "2020", "Toyota", "Corolla LE")) {
            click(main, tap)
        }
        // the vehicle is taken into the installation: the next screen shows it in the breadcrumb
        assertTrue(screenText(main), waitUntil { screenText(main).contains("2020 > Toyota") && currentFragment(main) !is FlashingDsFamilyVehicleModelSelectionFragment })
        report(main, "ds-vehicle-chosen")
    }

    /** Signs in, opens Home "DLoader4", picks the stand-in DirectLoader and waits for the DS family dashboard. */
    private fun connectToDs4ThroughDirectLoader(): Pair<Activity, StandInDevice> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        )
        // Android creates the manifest's content providers before the app runs; Robolectric leaves that to the test:
        // Picasso takes its context from its provider
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val device = BleDeviceStandIn.install(BleDeviceStandIn.Mode.DIRECTLOADER_WITH_MODULE)
        val main = AppStart.signIn(AppStart.launch())
        click(main, "DLoader4")
        report(main, "ds-after-dloader")
        click(main, device.name)
        val reached = waitUntil(60) { currentFragment(main) is FlashingDsFamilyMainFragment }
        report(main, "ds-connected")
        assertTrue("stays on ${currentFragment(main)}: ${screenText(main)}", reached)
        return main to device
    }
}
