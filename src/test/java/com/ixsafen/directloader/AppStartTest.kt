package com.ixsafen.directloader

import com.ixsafen.directloader.ui.login.LoginFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The start: from the launcher through the startup screen to the login screen on a fresh install. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    /**
     * Stops the app after every test, so the next test never inherits this one's activity or
     * state.
     */
    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun startsFromTheLauncherThroughStartupToLogin() {
        val activity = AppStart.launch()
        // The launch passes through the startup screen first, so this waits for the login screen
        // rather than checking it once.
        assertTrue(AppStart.waitUntil { AppStart.currentFragment(activity) is LoginFragment })
        AppStart.pause()
        AppStart.report(activity, "start-screen")
    }
}
