package com.ixsafen.directloader

import android.app.Activity
import android.webkit.WebView
import com.ixsafen.directloader.di.DirectLoaderLocalModule
import com.ixsafen.directloader.ui.directwire.DirectWireVehicleWireInfoFragment
import com.ixsafen.directloader.ui.vehiclesolutions.VehicleSolutionsSearchFragment
import com.ixsafen.directloader.ui.webview.BaseDirectechsWebViewFragment
import com.ixsafen.directloader.ui.webview.GuidesWebViewFragment
import com.ixsafen.directloader.ui.webview.SmartStartActivationWebViewFragment
import com.ixsafen.directloader.ui.webview.VehicleApplicationsWebViewFragment
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Jobs 36 (DirectWire wiring look-up), 37 (vehicle solutions) and 38-40 (the Directechs web views: guides, vehicle
 * applications, SmartStart activation), each from the app's start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DirectWireAndWebJobsTest {

    /**
     * Stops the app after each test, so every job starts again from launch.
     */
    @After
    fun tearDown() = AppStart.stop()

    private fun home(): Activity {
        val start = AppStart.launch()
        // Android creates the app's content providers at process start, Robolectric only on first use; Picasso takes its
        // context from its provider
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // Sign-in comes after the provider is set up, so Picasso has its context before the first
        // image loads.
        return AppStart.signIn(start)
    }

    /** Taps the item showing [text], scrolling the screen's lists down to it first, as a user would. */
    private fun tap(activity: Activity, text: String) {
        // After a miss this scrolls once and polls again. The result is not asserted here.
        AppStart.waitUntil {
            AppStart.screenText(activity).lines().contains(text) || run { AppStart.scrollDown(activity); false }
        }
        AppStart.click(activity, text)
    }

    /** Job 36: DirectWire → Search vehicles → year → make → model shows the vehicle's wiring from the backend. */
    @Test
    fun looksUpVehicleWiring() {
        val main = home()
        tap(main, "DirectWire")
        tap(main, "Search vehicles")
        tap(main, "2020")
        tap(main, "Toyota")
        tap(main, "Corolla LE")
        // the vehicle's wires from the backend, each a card that opens on a tap to show where to find the wire
        assertTrue(AppStart.waitUntil { AppStart.currentFragment(main) is DirectWireVehicleWireInfoFragment })
        // A tap opens the card to show the wire's colour and location.
        tap(main, "Ignition")
        val shown = AppStart.waitUntil {
            // Each entry must match a whole line of the screen text, not just part of one.
            AppStart.screenText(main).lines().containsAll(listOf("Ignition", "Brake", "Black/Red", "Ignition harness, pin 4"))
        }
        AppStart.report(main, "directwire-wire-info")
        assertTrue(AppStart.screenText(main), shown)
    }

    /** Job 37: Vehicle solutions → year → make → model lists the products and firmware that fit the vehicle. */
    @Test
    fun searchesVehicleSolutions() {
        val main = home()
        tap(main, "Vehicle solutions")
        tap(main, "2020")
        tap(main, "Toyota")
        tap(main, "Corolla LE")
        val shown = AppStart.waitUntil {
            AppStart.currentFragment(main) is VehicleSolutionsSearchFragment && AppStart.screenText(main).lines().contains("DS4+")
        }
        AppStart.report(main, "vehicle-solutions")
        // the backend's firmware for the 2020 Corolla LE runs on the DS4+ and the DB3
        assertTrue(AppStart.screenText(main), shown && AppStart.screenText(main).lines().contains("DB3"))
    }

    /** Job 38: the Guides item opens the guides web view and loads the page the app computed for it. */
    @Test
    fun opensInstallationGuides() = opensWebView("Guides", GuidesWebViewFragment::class.java)

    /** Job 39: the Vehicle applications item opens its web view and loads the page the app computed for it. */
    @Test
    fun opensVehicleApplications() = opensWebView("Vehicle applications", VehicleApplicationsWebViewFragment::class.java)

    /** Job 40: the SmartStart activation item opens its web view and loads the page the app computed for it. */
    @Test
    fun opensSmartStartActivation() = opensWebView("Smart start activation", SmartStartActivationWebViewFragment::class.java)

    private fun opensWebView(item: String, screen: Class<out BaseDirectechsWebViewFragment<*>>) {
        val main = home()
        tap(main, item)
        // The screen class is passed in, so isInstance stands in for an `is` check.
        assertTrue(AppStart.waitUntil { screen.isInstance(AppStart.currentFragment(main)) })
        val fragment = AppStart.currentFragment(main) as BaseDirectechsWebViewFragment<*>
        val webView = fragment.requireView().findViewById<WebView>(R.id.webView)
        // the view model computes the page's address (no network here); the web view is asked to load exactly that
        assertTrue(AppStart.waitUntil { shadowOf(webView).lastLoadedUrl != null })
        val url = fragment.viewModel.urlLiveData.value
        assertTrue(!url.isNullOrBlank())
        // The web view must load exactly the address the view model computed.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // built on the web view address that the app's module provides (read from BuildConfig, left undecoded here)
        val address = DirectLoaderLocalModule(RuntimeEnvironment.getApplication()).provideDirectechsMobileWebviewUrl()
        // Only the part before the first '%' has to match. With no '%', the whole address must be
        // the prefix.
        assertTrue(url!!.startsWith(address.substringBefore('%')))
        // the host's toolbar carries the page's title
        assertTrue(AppStart.screenText(main).lines().contains(item))
        // Each web view's screenshot is named after its fragment class.
        AppStart.report(main, "web-view-${screen.simpleName}")
    }
}
