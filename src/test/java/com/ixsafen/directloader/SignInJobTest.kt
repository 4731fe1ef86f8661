package com.ixsafen.directloader

import com.ixsafen.directloader.ui.MainActivity
import com.ixsafen.directloader.ui.homeflashing.HomeFlashingRootFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Job 1, sign in: from the start, the login screen signs the user in and opens the home tab with their items. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInJobTest {

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun signsInToTheHomeTab() {
        // launch starts the app at its entry screen, and signIn returns the activity reached after
        // signing in.
        val main = AppStart.signIn(AppStart.launch())
        assertTrue(main is MainActivity)
        assertTrue(AppStart.waitUntil { AppStart.currentFragment(main) is HomeFlashingRootFragment })
        // the home dashboard shows the items that the signed-in user's permissions allow
        assertTrue(AppStart.waitUntil { AppStart.screenText(main).lines().containsAll(listOf("DLoader4", "Bitwriter", "DirectWire")) })
        AppStart.report(main, "home-screen")
    }
}
