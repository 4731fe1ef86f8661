package com.ixsafen.directloader

import android.app.Activity
import com.ixsafen.directloader.AppStart.click
import com.ixsafen.directloader.AppStart.currentFragment
import com.ixsafen.directloader.AppStart.pause
import com.ixsafen.directloader.AppStart.report
import com.ixsafen.directloader.AppStart.screenText
import com.ixsafen.directloader.AppStart.waitUntil
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyD2dOptionsConfigurationFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyD2dTypeSelectionFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyFeatureConfigurationFeatureValuesFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyFeatureConfigurationFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyFlashingSuccessFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyInstallationOverviewFragment
import com.ixsafen.directloader.ui.flashing.dbfamily.FlashingDbFamilyMainFragment
import com.ixsafen.directloader.ui.flashing.directloader.FlashingDirectLoaderConnectFragment
import com.ixsafen.directloader.widget.DefaultSliderView
import com.ixsafen.stubs.device.BleDeviceStandIn
import com.ixsafen.stubs.device.StandInDevice
import com.ixsafen.voxxblesdk.util.RxBleDeviceCache
import kotlin.reflect.KClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        RxBleDeviceCache.clear()
        BleDeviceStandIn.uninstall()
        AppStart.stop()
    }

    /**
     * Job 18: the DB3 behind the DirectLoader opens the DB family dashboard; a new configuration picks year, make,
     * model and (after the notes) the vehicle's firmware, the D2D type, the D2D option groups (all come enabled: the
     * "Starter" group is switched off) and a data feature's value (a range feature beside it shows its default on a
     * slider), then flashes from the installation overview.
     */
    @Test
    fun job18_configuresAndFlashesTheDb3() {
        val (main, device) = connect(BleDeviceStandIn.Mode.DIRECTLOADER_WITH_DB3, "DLoader4")
        assertTrue(screenText(main), waitUntil(60) { currentFragment(main) is FlashingDbFamilyMainFragment })
        for (choice in listOf("New configuration", "2020", "Toyota", "Corolla LE", "Next", "DBT-TOYOTA")) click(main, choice)
        step(main, FlashingDbFamilyD2dTypeSelectionFragment::class, "D2D VOXX/DEI systems")
        step(main, FlashingDbFamilyD2dOptionsConfigurationFragment::class, "Starter", "Next")
        step(main, FlashingDbFamilyFeatureConfigurationFragment::class)
        // the range feature "Data wake-up delay" (0 to 10 in steps of 2) shows its default 0 on a slider stepping by 2
        assertTrue(screenText(main), waitUntil { main.findViewById<DefaultSliderView>(R.id.slider) != null })
        val slider = main.findViewById<DefaultSliderView>(R.id.slider)!!
        assertEquals(listOf(0f, 2f), listOf(slider.value, slider.stepSize))
        pause()
        click(main, "Data protocol")
        step(main, FlashingDbFamilyFeatureConfigurationFeatureValuesFragment::class, "CAN")
        step(main, FlashingDbFamilyFeatureConfigurationFragment::class, "Next")
        step(main, FlashingDbFamilyInstallationOverviewFragment::class, "Flash")
        // flashing, then finalizing, then the success screen (firmware 9201 offers no Key2Go)
        step(main, FlashingDbFamilyFlashingSuccessFragment::class, seconds = 120)

        val nvfs = device.target.nvfs
        // firmware 9201 and vehicle 5001, two bytes each
        assertEquals("23F11389", nvfs["XPRESSKIT_ID"]?.hex())
        assertEquals("01", nvfs["APP_D2D_TYPE"]?.hex())
        // the firmware's data features: "Data protocol" (index 4, 3 options) set to CAN (1)
        assertEquals("040301", nvfs["FEAT_FW_DBT"]?.hex())
        // D2D functions 11 (Starter) and 21 (Locks) available; only Locks' group left configured
        assertEquals(listOf(1 to 0x10, 2 to 0x04, 34 to 0x04), nvfs["D2D"]!!.withIndex().filter { it.value != 0.toByte() }.map { it.index to it.value.toInt() })
        assertEquals(listOf("0010000031323334", "0110100035363738"), device.target.flashedImage.map { it.hex() })
        val sent = AppStart.backend.statistics.single()
        assertEquals(listOf(9201, 4030001, 5001, 1, 1), listOf("firmwareId", "kitId", "vehicleId", "flashed", "d2dType").map { (sent[it] as Number).toInt() })
    }

    /** Waits for [screen] (saving what it shows), then taps [taps] in turn, pausing first as a user would. */
    private fun step(main: Activity, screen: KClass<*>, vararg taps: String, seconds: Int = 30) {
        val reached = waitUntil(seconds) { screen.isInstance(currentFragment(main)) }
        report(main, "db-${screen.simpleName}")
        assertTrue("stays on ${currentFragment(main)}: ${screenText(main)}", reached)
        taps.forEach { pause(); click(main, it) }
    }

    private fun ByteArray.hex() = joinToString("") { "%02X".format(it) }

    /**
     * Job 22: a CM800 behind the DirectLoader is identified as the CM800 family; its installation cannot be initialised
     * (the app leaves that family unimplemented), so the connect screen reports it and opens no family dashboard.
     */
    @Test
    fun job22_cm800IsIdentifiedButNotFlashable() {
        val (main, _) = connect(BleDeviceStandIn.Mode.DIRECTLOADER_WITH_CM800, "DLoader4")
        val shown = waitUntil(60) { screenText(main).contains("Error initializing.") }
        report(main, "cm800-connected")
        assertTrue(screenText(main), shown)
        assertTrue(currentFragment(main) is FlashingDirectLoaderConnectFragment)
    }

    /** Signs in with the device of [mode] advertising, taps the Home item [item] and picks the device in the scanner. */
    private fun connect(mode: BleDeviceStandIn.Mode, item: String): Pair<Activity, StandInDevice> {
        val device = BleDeviceStandIn.install(mode)
        val main = AppStart.signInWithBluetooth()
        click(main, item)
        click(main, device.name)
        return main to device
    }
}
