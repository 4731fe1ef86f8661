package com.ixsafen.directloader

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.ui.AnonymousActivity
import com.ixsafen.directloader.ui.login.LoginFragment
import com.ixsafen.directloaderpersistence.sharedpreferences.AppSharedPreferencesImpl
import com.ixsafen.stub.androidkeystore.AndroidKeyStoreProvider
import com.ixsafen.stubs.backend.BackendStandIn
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import timber.log.Timber
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Starts the app as Android does, under Robolectric: the application (created by Robolectric from the manifest), then
 * the launcher activity, with the stand-ins running: the AndroidKeyStore provider and the backend, whose address is
 * saved as the app's JSON API URL.
 */
object AppStart {

    lateinit var backend: BackendStandIn
        private set

    /** The activities that this test started, closed by [stop]. */
    private val started = mutableListOf<ActivityController<out Activity>>()

    /**
     * Ends a test: closes its activities, so that work their screens left running (a firmware update's timeout, say)
     * is disposed instead of reaching a later test's screen, then stops the backend.
     */
    fun stop() {
        started.reversed().forEach { it.close() }
        started.clear()
        backend.stop()
    }

    /** Creates, starts and resumes the activity that [intent] names, kept for [stop] to close. */
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().also { started += it }.get()

    /** Installs the stand-ins and starts the launcher activity; call from a test's sandbox. */
    fun launch(): Activity {
        ShadowLog.stream = System.out
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        AndroidKeyStoreProvider.install()
        backend = BackendStandIn().start()
        val context = RuntimeEnvironment.getApplication()
        AppSharedPreferencesImpl(context).putJsonApiUrl(backend.baseUrl)
        // BuildConfig's client keys are blanked placeholders (all zeros), which no HTTP header can carry; this run gives
        // the stand-in backend, which checks no key, a word of its own in their place.
        for (key in listOf(BuildConfig.API_LOGIN_AUTH_KEY, BuildConfig.API_FORGOT_PASSWORD_KEY)) {
            "stand-in".forEachIndexed { i, c -> key[i] = c.code }
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = start(launch)
        check(activity is AnonymousActivity)
        return activity
    }

    /**
     * Signs in on the login screen that [launch] reaches, as a user would, and follows the app to the activity that it
     * starts (MainActivity); returns that activity.
     */
    fun signIn(activity: Activity, email: String = "installer@example.com", password: String = "Installer1!"): Activity {
        // the screen takes input once its view model has loaded (the region it shows comes from that load)
        check(waitUntil { activity.findViewById<TextView>(R.id.selectCountryRegionTextView)?.text?.isNotEmpty() == true })
        activity.findViewById<TextView>(R.id.usernameEditText)!!.text = email
        activity.findViewById<TextView>(R.id.passwordEditText)!!.text = password
        activity.findViewById<View>(R.id.loginButton)!!.performClick()
        return followStartedActivity(activity)
    }

    /**
     * Grants Bluetooth as the user would at the prompt, creates Picasso's content provider (Android creates the app's
     * providers at process start, Robolectric only on demand, and Picasso takes its context from it), starts the app
     * and signs in.
     */
    fun signInWithBluetooth(): Activity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        )
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        return signIn(launch())
    }

    /** Starts, as Android would, the activity that the app asked for last, and waits until it has a screen. */
    fun followStartedActivity(from: Activity): Activity {
        var intent: Intent? = null
        check(waitUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }) { "stays on ${screenText(from)}" }
        val next = start(intent!!)
        waitUntil { currentFragment(next) != null }
        return next
    }

    /** Clicks the view that shows [text] (or whose parent holds it), as a tap on it would. */
    fun click(activity: Activity, text: String) {
        var found: View? = null
        fun walk(view: View) {
            if (found != null || view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.toString() == text) found = view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        // a screen's view model binds on a background thread, and a tap that comes before it is lost
        check(waitUntil { walk(activity.window.decorView); found != null && viewModelBound(currentFragment(activity)) }) { "no \"$text\" on ${screenText(activity)}" }
        var target: View? = found
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        (target ?: found!!).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the button showing [text] in the dialog on screen. */
    fun tapDialog(text: String) {
        var button: View? = null
        fun walk(view: View) {
            if (button == null && view is TextView && view.text.toString() == text && view.isShown) button = view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        check(waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { walk(it) }; button != null }) {
            "no dialog button \"$text\""
        }
        button!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A user's pause on a new screen: its view model takes the user's input once it has bound its streams, a moment
     * after the screen shows (a tap before that is lost, as it would be on a phone).
     */
    fun pause() {
        waitUntil(2) { false }
    }

    /** Scrolls each list on screen down by half its height, as a user's swipe does to reach what is below the fold. */
    fun scrollDown(activity: Activity) {
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is RecyclerView && view.canScrollVertically(1)) view.scrollBy(0, view.height / 2)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
    }

    /** Runs the main looper and lets background work land until [done] holds, for at most [seconds]. */
    fun waitUntil(seconds: Int = 20, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** Whether [fragment], if it has a view model, has bound it, so that the view model hears a tap. */
    fun viewModelBound(fragment: Fragment?): Boolean =
        fragment !is BaseViewModelFragment<*, *, *, *, *, *, *> ||
            (BaseViewModelFragment::class.java.getDeclaredField("didLoadViewModel").apply { isAccessible = true }.get(fragment) as AtomicBoolean).get()

    /** The innermost fragment that the activity shows now (through its navigation hosts), or null. */
    fun currentFragment(activity: Activity): Fragment? {
        var manager = (activity as FragmentActivity).supportFragmentManager
        var current: Fragment? = null
        while (true) {
            val next = manager.primaryNavigationFragment ?: manager.fragments.lastOrNull { it.isVisible } ?: return current
            current = next
            manager = next.childFragmentManager
        }
    }

    /** The texts that the screen shows, one a line, in the order of the view tree. */
    fun screenText(activity: Activity): String {
        val lines = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView) listOf(view.text, view.hint).filter { !it.isNullOrBlank() }.forEach { lines += it.toString() }
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        // a dialog shows in a window of its own, above the activity's
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { lines += "[dialog]"; walk(it) }
        return lines.joinToString("\n")
    }

    /** Prints what the screen shows and saves it, as text and as a picture, under target/. */
    fun report(activity: Activity, name: String) {
        val text = "${activity.javaClass.simpleName} / ${currentFragment(activity)?.javaClass?.simpleName}\n${screenText(activity)}\n"
        println(text)
        File("target").mkdirs()
        File("target/$name.txt").writeText(text)
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
