package com.ixsafen.directloader

import android.app.Activity
import android.os.Looper
import androidx.core.view.allViews
import com.ixsafen.directloader.AppStart.click
import com.ixsafen.directloader.AppStart.currentFragment
import com.ixsafen.directloader.AppStart.pause
import com.ixsafen.directloader.AppStart.report
import com.ixsafen.directloader.AppStart.screenText
import com.ixsafen.directloader.AppStart.waitUntil
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterConfigurationGroupFeatureOptionsFragment
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterConfigurationGroupFeaturesFragment
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterConfigurationGroupListFragment
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterFlashingSuccessFragment
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterInstallationOverviewFragment
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterMainFragment
import com.ixsafen.directloader.ui.flashing.bitwriter.FlashingBitwriterTransmitterSelectionFragment
import com.ixsafen.stubs.device.BleDeviceStandIn
import com.ixsafen.voxxblesdk.util.RxBleDeviceCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Bitwriter job 21 from the app's start: sign in, Home "Bitwriter", pick the DirectLoader stand-in (a legacy analog
 * remote starter behind it, platform ANALOG-RS, configured by the app's asset analog-rs.json), configure a feature,
 * pick a transmitter and flash.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BitwriterJobTest {

    @After
    fun tearDown() {
        // The device cache is cleared first, so the next test does not reuse a device object from
        // this test's scan.
        RxBleDeviceCache.clear()
        BleDeviceStandIn.uninstall()
        AppStart.stop()
    }

    @Test
    fun job21_configuresAndFlashesTheRemoteStarter() {
        val device = BleDeviceStandIn.install(BleDeviceStandIn.Mode.DIRECTLOADER_WITH_REMOTE_STARTER)
        val main = AppStart.signInWithBluetooth()
        click(main, "Bitwriter")
        click(main, device.name)
        // Connecting gets 60 seconds. The fragment can show before its content does, so
        // "Configure" must show too before this counts as reached.
        val connected = waitUntil(60) { currentFragment(main) is FlashingBitwriterMainFragment && screenText(main).contains("Configure") }
        report(main, "bitwriter-main")
        // The report runs before the assert, so a screenshot exists even when the step fails. The
        // message is the screen text.
        assertTrue(screenText(main), connected)

        // Configure: group "Engine", feature "Run time", option "24 minutes" (value 1 in byte 1, bits 0-1)
        tapOn(main, "Configure") { currentFragment(main) is FlashingBitwriterConfigurationGroupListFragment }
        tapOn(main, "Engine") { currentFragment(main) is FlashingBitwriterConfigurationGroupFeaturesFragment }
        tapOn(main, "Run time") { currentFragment(main) is FlashingBitwriterConfigurationGroupFeatureOptionsFragment }
        // Picking an option returns to the features list, not to the option list.
        tapOn(main, "24 minutes") { currentFragment(main) is FlashingBitwriterConfigurationGroupFeaturesFragment }
        report(main, "bitwriter-features")
        // "Continue" is on the group list, so the flow steps back one screen first.
        back(main) { currentFragment(main) is FlashingBitwriterConfigurationGroupListFragment }
        tapOn(main, "Continue") { currentFragment(main) is FlashingBitwriterTransmitterSelectionFragment }
        tapOn(main, "Transmitter 2") { currentFragment(main) is FlashingBitwriterInstallationOverviewFragment }
        // the overview: the platform, one of three features configured, transmitter 2
        val overview = waitUntil { screenText(main).lines().containsAll(listOf("ANALOG-RS", "1/(3)", "2")) }
        report(main, "bitwriter-overview")
        assertTrue(screenText(main), overview)
        tapOn(main, "Flash") { currentFragment(main) is FlashingBitwriterFlashingSuccessFragment }
        val success = waitUntil { screenText(main).lines().containsAll(listOf("Success", "ANALOG-RS")) }
        report(main, "bitwriter-success")
        assertTrue(screenText(main), success)

        // the remote starter holds the data the app wrote: transmitter 2 in byte 0, run time option 1 in byte 1
        assertEquals(listOf<Byte>(0x02, 0x01, 0, 0, 0, 0, 0, 0), device.target.remoteStarterData.toList())
    }

    /** Taps [text] after a user's pause on the screen, and waits until [reached]. */
    private fun tapOn(main: Activity, text: String, reached: () -> Boolean) {
        // Every tap waits a user's pause first.
        pause()
        click(main, text)
        val ok = waitUntil(60, reached)
        // On failure, the message names the tap, the fragment reached and the screen text.
        assertTrue("after \"$text\": ${currentFragment(main)}: ${screenText(main)}", ok)
    }

    /** Taps the toolbar's back arrow (the innermost one shown), after a user's pause. */
    private fun back(main: Activity, reached: () -> Boolean) {
        pause()
        // More than one toolbar can carry a backImageView. Hidden ones are dropped, and the last
        // of the rest in view order is tapped.
        main.window.decorView.allViews.last { it.id == R.id.backImageView && it.isShown }.performClick()
        // Runs the work posted by the click, such as navigation, before the wait begins.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screenText(main), waitUntil(30, reached))
    }
}
