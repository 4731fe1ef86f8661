package com.ixsafen.directloader

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.ixsafen.directloader.ui.AnonymousActivity
import com.ixsafen.directloaderpersistence.sharedpreferences.AppSharedPreferencesImpl
import com.ixsafen.stub.androidkeystore.AndroidKeyStoreProvider
import com.ixsafen.stubs.backend.BackendStandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Starts the app as Android does, under Robolectric: the application (created by Robolectric from the manifest), then
 * the launcher activity, with the stand-ins running: the AndroidKeyStore provider and the backend, whose address is
 * saved as the app's JSON API URL.
 */
object AppStart {

    lateinit var backend: BackendStandIn
        private set

    /** Installs the stand-ins and starts the launcher activity; call from a test's sandbox. */
    fun launch(): Activity {
        AndroidKeyStoreProvider.install()
        backend = BackendStandIn().start()
        val context = RuntimeEnvironment.getApplication()
        AppSharedPreferencesImpl(context).putJsonApiUrl(backend.baseUrl)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch)
            .setup().get()
        check(activity is AnonymousActivity)
        return activity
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

    /** The fragment that the activity's navigation host shows now, or null. */
    fun currentFragment(activity: Activity): Fragment? =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
            ?.childFragmentManager?.primaryNavigationFragment

    /** The texts that the screen shows, one a line, in the order of the view tree. */
    fun screenText(activity: Activity): String {
        val lines = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView) listOf(view.text, view.hint).filter { !it.isNullOrBlank() }.forEach { lines += it.toString() }
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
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
