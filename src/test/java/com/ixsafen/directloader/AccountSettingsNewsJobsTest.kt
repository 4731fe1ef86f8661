package com.ixsafen.directloader

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.RadioButton
import android.widget.TextView
import com.ixsafen.directloader.ui.AnonymousActivity
import com.ixsafen.directloader.ui.MainActivity
import com.ixsafen.directloader.ui.login.LoginFragment
import com.ixsafen.directloader.ui.news.NewsDetailFragment
import com.ixsafen.directloader.ui.settings.SettingsAcknowledgementsFragment
import com.ixsafen.directloader.ui.settings.SettingsTermsAndConditionsFragment
import com.ixsafen.directloader.ui.settings.account.SettingsAccountRootFragment
import com.ixsafen.directloader.ui.settings.knowndevices.KnownDevicesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Jobs 2-10 and 12 (account, session, settings, news), each run from the app's start as a user would. Job 11 (debug
 * settings) is left out: the settings screen keeps its debug section hidden and empty, so no tap reaches it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountSettingsNewsJobsTest {

    /**
     * Closes the test's activities and stops its backend, so each test starts from a fresh launch.
     */
    @After
    fun tearDown() = AppStart.stop()

    /** Job 2: the region picked on the login screen is shown there and sent with the sign-in. */
    @Test
    fun choosesCountryRegionBeforeSigningIn() {
        val start = AppStart.launch()
        // The region text is filled once the view model loads, and the test taps only after that;
        // check fails as a setup error, not an assertion.
        check(AppStart.waitUntil { start.findViewById<TextView>(R.id.selectCountryRegionTextView)?.text?.isNotEmpty() == true })
        start.findViewById<View>(R.id.selectCountryRegionTextView)!!.performClick()
        AppStart.click(start, "Canada")
        assertTrue(AppStart.waitUntil { start.findViewById<TextView>(R.id.selectCountryRegionTextView)?.text?.toString() == "Canada" })
        AppStart.signIn(start)
        // Reads the last sign-in, and goes through Number because the parsed numeric type is not
        // fixed.
        assertEquals(38, (AppStart.backend.logins.last()["countryRegion"] as Number).toInt())
    }

    /** Job 3: a reset asked for a known address is confirmed and reaches the backend. */
    @Test
    fun asksForAPasswordReset() {
        val start = AppStart.launch()
        AppStart.click(start, "Forgot password")
        check(AppStart.waitUntil { start.findViewById<View>(R.id.sendButton) != null })
        AppStart.click(start, "Send")
        // An empty address is refused on screen before any request is made.
        assertTrue(AppStart.waitUntil { AppStart.screenText(start).contains("Email is required") })
        AppStart.report(start, "account-3-password-reset")
        start.findViewById<TextView>(R.id.usernameEditText)!!.text = "installer@example.com"
        // The screen drops a second tap within a second, so the test waits before sending again.
        pauseBeforeNextTap()
        AppStart.click(start, "Send")
        assertTrue(AppStart.waitUntil { AppStart.screenText(start).contains("you will receive instructions to reset your password") })
        // Exactly one request shows that the refused empty attempt never reached the backend.
        assertEquals(listOf("installer@example.com"), AppStart.backend.passwordResetRequests.toList())
    }

    /** Job 4: a session the server no longer knows is renewed with the stored credentials, and the news still loads. */
    @Test
    fun staysSignedInWhenTheSessionEnds() {
        val main = AppStart.signIn(AppStart.launch())
        // Clearing sessions makes the backend reject the current token on the next call.
        AppStart.backend.sessions.clear()
        main.findViewById<View>(R.id.navigation_news)!!.performClick()
        assertTrue(AppStart.waitUntil { AppStart.screenText(main).contains("DirectLoader 3.1 released") })
        // Two sign-ins: the first from the login screen and the renewal made without the user.
        assertEquals(2, AppStart.backend.logins.size)
    }

    /** Job 4, forced logout: when the renewal is refused (password changed elsewhere), the app returns to login. */
    @Test
    fun isSignedOutWhenTheSessionCannotBeRenewed() {
        val main = AppStart.signIn(AppStart.launch())
        // The stored credentials no longer match, so the renewal is refused.
        AppStart.backend.users.first()["password"] = "ChangedElsewhere1!"
        AppStart.backend.sessions.clear()
        main.findViewById<View>(R.id.navigation_news)!!.performClick()
        // The forced logout starts a new activity, which the test follows as Android would.
        val login = AppStart.followStartedActivity(main)
        assertTrue(login is AnonymousActivity)
        assertTrue(AppStart.waitUntil { AppStart.currentFragment(login) is LoginFragment })
        assertEquals("Your session has expired", ShadowToast.getTextOfLatestToast())
    }

    /** Job 5: the account shows the user; the name edited under Details is saved on the server and shown. */
    @Test
    fun editsFirstAndLastName() {
        val main = openSettings()
        AppStart.click(main, "Account")
        assertTrue(AppStart.waitUntil { AppStart.screenText(main).contains("Ines Taller") })
        assertTrue(AppStart.screenText(main).contains("installer@example.com"))
        AppStart.click(main, "Details")
        // Edits only after the form shows the loaded first name, so the typed values are what gets
        // saved.
        check(AppStart.waitUntil { main.findViewById<TextView>(R.id.firstNameEditText)?.text?.toString() == "Ines" })
        main.findViewById<TextView>(R.id.firstNameEditText)!!.text = "Ada"
        main.findViewById<TextView>(R.id.lastNameEditText)!!.text = "Lovelace"
        AppStart.click(main, "Save changes")
        // Waits both for the return to the account root and for the new name to show there.
        assertTrue(AppStart.waitUntil { AppStart.currentFragment(main) is SettingsAccountRootFragment && AppStart.screenText(main).contains("Ada Lovelace") })
        assertEquals("Ada" to "Lovelace", AppStart.backend.users.first().let { it["firstName"] to it["lastName"] })
        // The name must also reach the local user table.
        assertEquals("Ada", query("SELECT first_name FROM user"))
    }

    /** Job 6: a wrong current password is refused; the right one changes the password and signs in with the new one. */
    @Test
    fun changesPassword() {
        val main = openSettings()
        AppStart.click(main, "Account")
        AppStart.click(main, "Update password")
        // A wrong current password comes first; its error dialog must be dismissed before
        // retrying.
        fillPasswords(main, "Wrong1!", "Installer2!")
        assertTrue(AppStart.waitUntil { AppStart.screenText(main).contains("Current password is incorrect") })
        clickInDialog("OK")
        pauseBeforeNextTap()
        AppStart.report(main, "account-6-update-password")
        fillPasswords(main, "Installer1!", "Installer2!")
        assertTrue(AppStart.waitUntil { AppStart.screenText(main).contains("Your password was updated.") })
        // The new password must reach the backend, the renewed sign-in and the local store.
        assertEquals("Installer2!", AppStart.backend.users.first()["password"])
        assertEquals("Installer2!", AppStart.backend.logins.last()["password"])
        assertEquals("Installer2!", query("SELECT password FROM auth_info"))
    }

    /** Job 7: the region changed in settings is stored for the user, shown, and the session renewed for it. */
    @Test
    fun changesCountryRegionWhileSignedIn() {
        val main = openSettings()
        // The region chosen at sign-in is shown before the change.
        check(AppStart.waitUntil { AppStart.screenText(main).contains("United States") })
        AppStart.report(main, "settings-7-root")
        main.findViewById<View>(R.id.countryOrRegionItemView)!!.performClick()
        AppStart.click(main, "Europe")
        assertTrue(AppStart.waitUntil { AppStart.screenText(main).contains("Europe") && !AppStart.screenText(main).contains("Canada") })
        // Changing the region renews the session, giving a second sign-in.
        assertTrue(AppStart.waitUntil { AppStart.backend.logins.size == 2 })
        assertEquals(240, (AppStart.backend.logins.last()["countryRegion"] as Number).toInt())
        // The database stores the region as text.
        assertEquals("240", query("SELECT countryId FROM user"))
    }

    /** Job 8: logging out returns to the login screen with the signed-in data erased. */
    @Test
    fun logsOut() {
        val main = openSettings()
        AppStart.click(main, "Logout")
        val login = AppStart.followStartedActivity(main)
        assertTrue(login is AnonymousActivity)
        assertTrue(AppStart.waitUntil { AppStart.currentFragment(login) is LoginFragment })
        // Logout must empty both the user and the credential tables.
        assertEquals("0", query("SELECT count(*) FROM user"))
        assertEquals("0", query("SELECT count(*) FROM auth_info"))
    }

    /** Job 9: a unit picked in app settings is stored; known devices lists the remembered devices. */
    @Test
    fun changesAppSettingsAndSeesKnownDevices() {
        val main = openSettings()
        AppStart.click(main, "App settings")
        check(AppStart.waitUntil { screenView<RadioButton>(main, R.id.kilometersRadioButton)?.isShown == true })
        // Flips whichever unit is set now, so the test does not depend on the default.
        val kilometersWere = screenView<RadioButton>(main, R.id.kilometersRadioButton)!!.isChecked
        AppStart.report(main, "settings-9-app-settings")
        pauseBeforeNextTap()
        screenView<RadioButton>(main, if (kilometersWere) R.id.milesRadioButton else R.id.kilometersRadioButton)!!.performClick()
        // Waits for the stored unit code to change to the other one.
        assertTrue(AppStart.waitUntil { query("SELECT distance_unit FROM app_settings") == if (kilometersWere) "M" else "K" })
        pauseBeforeNextTap()
        AppStart.click(main, "Known devices")
        assertTrue(AppStart.waitUntil { AppStart.currentFragment(main) is KnownDevicesFragment })
        assertTrue(AppStart.screenText(main).contains("Known devices"))
    }

    /** Job 10: the settings list opens the terms and conditions and the acknowledgements. */
    @Test
    fun readsTermsAndAcknowledgements() {
        val main = openSettings()
        AppStart.click(main, "Terms and conditions")
        assertTrue(AppStart.waitUntil { AppStart.currentFragment(main) is SettingsTermsAndConditionsFragment })
        // Robolectric renders nothing, so the page is checked through the shadow's last
        // loadDataWithBaseURL.
        val webView = AppStart.currentFragment(main)!!.requireView().findViewById<WebView>(R.id.termsAndConditionsWebView)!!
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("By using DirectLoader you agree"))
        screenView<View>(main, R.id.closeButton)!!.performClick()
        pauseBeforeNextTap()
        AppStart.click(main, "Acknowledgements")
        assertTrue(AppStart.waitUntil { AppStart.currentFragment(main) is SettingsAcknowledgementsFragment })
        assertTrue(AppStart.waitUntil { AppStart.screenText(main).contains("Apache License, Version 2.0") })
    }

    /** Job 12: the news tab lists the latest headlines and opens an article's body. */
    @Test
    fun readsNews() {
        val main = AppStart.signIn(AppStart.launch())
        main.findViewById<View>(R.id.navigation_news)!!.performClick()
        AppStart.click(main, "DirectLoader 3.1 released")
        assertTrue(AppStart.waitUntil { AppStart.currentFragment(main) is NewsDetailFragment })
        val webView = AppStart.currentFragment(main)!!.requireView().findViewById<WebView>(R.id.webView)!!
        // The article body loads asynchronously, so the shadow's data may be null at first.
        assertTrue(AppStart.waitUntil { shadowOf(webView).lastLoadDataWithBaseURL?.data?.contains("Faster firmware transfer") == true })
        AppStart.report(main, "news-detail")
    }

    /**
     * Signs in and opens the settings tab; Logout showing means the settings list has loaded.
     */
    private fun openSettings(): Activity {
        val main = AppStart.signIn(AppStart.launch())
        check(main is MainActivity)
        main.findViewById<View>(R.id.navigation_settings)!!.performClick()
        check(AppStart.waitUntil { AppStart.screenText(main).contains("Logout") })
        return main
    }

    /** The view with [id] on the screen shown now (the current fragment's), or null. */
    private fun <T : View> screenView(activity: Activity, id: Int): T? = AppStart.currentFragment(activity)?.view?.findViewById(id)

    /** Screens take one tap a second (their view models drop faster repeats), as a person taps. */
    private fun pauseBeforeNextTap() = Thread.sleep(1_100)

    /** Taps the button showing [text] in the dialog on top. */
    private fun clickInDialog(text: String) {
        // Takes the first matching view and fails if no dialog was shown.
        val found = ArrayList<View>()
        ShadowDialog.getLatestDialog()!!.window!!.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.first().performClick()
        // Runs the main looper so the tap's effects land before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The new password goes into both the new and confirm fields, so only the current one can be
     * wrong.
     */
    private fun fillPasswords(activity: Activity, current: String, new: String) {
        check(AppStart.waitUntil { activity.findViewById<View>(R.id.currentPasswordEditText) != null })
        activity.findViewById<TextView>(R.id.currentPasswordEditText)!!.text = current
        activity.findViewById<TextView>(R.id.newPasswordEditText)!!.text = new
        activity.findViewById<TextView>(R.id.confirmNewPasswordEditText)!!.text = new
        activity.findViewById<View>(R.id.updateConfirmationButton)!!.performClick()
    }

    /** The first column of the first row that [sql] reads from the app's database, as text. */
    private fun query(sql: String): String? {
        // The file name must match the app's database; each query opens it read-only and closes it
        // again.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("voxx-directloader.db")
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, null).use { return if (it.moveToFirst()) it.getString(0) else null }
        }
    }
}
