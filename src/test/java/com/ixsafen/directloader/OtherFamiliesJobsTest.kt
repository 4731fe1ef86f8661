package com.ixsafen.directloader

import android.Manifest
import android.app.Activity
import com.ixsafen.directloader.AppStart.click
import com.ixsafen.directloader.AppStart.currentFragment
import com.ixsafen.directloader.AppStart.report
import com.ixsafen.directloader.AppStart.screenText
import com.ixsafen.directloader.AppStart.waitUntil
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyD2dTypeSelectionFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyMainFragment
import com.ixsafen.directloader.ui.flashing.directloader.FlashingDirectLoaderConnectFragment
import com.ixsafen.stubs.device.BleDeviceStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import com.squareup.picasso.PicassoProvider
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Flashing jobs of the families other than DS (18 DB family, 22 CM800) from the app's start: sign in,
 * open a Home item, pick the stand-in DirectLoader in the scanner and follow the connect screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OtherFamiliesJobsTest {

    @After
    fun stop() {
        BleDeviceStandIn.uninstall()
        AppStart.backend.stop()
    }

    /**
     * Job 18 as far as it runs here: the DB3 behind the DirectLoader opens the DB family dashboard; a new configuration
     * picks year, make, model and (after the notes) the vehicle's firmware, and reaches the D2D type step.
     */
    @Test
    fun job18_configuresTheDb3UpToTheD2dType() {
        val main = connect(BleDeviceStandIn.Mode.DIRECTLOADER_WITH_DB3, "DLoader4")
        assertTrue(screenText(main), waitUntil(60) { currentFragment(main) is FlashingDbFamilyMainFragment })
        for (choice in listOf("New configuration", "2020", "Toyota", "Corolla LE", "Next", "DBT-TOYOTA")) click(main, choice)
        val reached = waitUntil { currentFragment(main) is FlashingDbFamilyD2dTypeSelectionFragment }
        report(main, "db-d2d-type")
        assertTrue("stays on ${currentFragment(main)}: ${screenText(main)}", reached)
        assertTrue(screenText(main).contains("DB3 > Digital > 2020 > Toyota > Corolla LE"))
    }

    /**
     * Job 22: a CM800 behind the DirectLoader is identified as the CM800 family; its installation cannot be initialised
     * (the app leaves that family unimplemented), so the connect screen reports it and opens no family dashboard.
     */
    @Test
    fun job22_cm800IsIdentifiedButNotFlashable() {
        val main = connect(BleDeviceStandIn.Mode.DIRECTLOADER_WITH_CM800, "DLoader4")
        val shown = waitUntil(60) { screenText(main).contains("Error initializing.") }
        report(main, "cm800-connected")
        assertTrue(screenText(main), shown)
        assertTrue(currentFragment(main) is FlashingDirectLoaderConnectFragment)
    }

    /** Signs in with the device of [mode] advertising, taps the Home item [item] and picks the device in the scanner. */
    private fun connect(mode: BleDeviceStandIn.Mode, item: String): Activity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        )
        val device = BleDeviceStandIn.install(mode)
        // Android creates the app's content providers at process start, Robolectric only on demand: Picasso takes
        // its context from its provider
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val main = AppStart.signIn(AppStart.launch())
        click(main, item)
        click(main, device.name)
        return main
    }
}
