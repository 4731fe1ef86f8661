package com.ixsafen.voxxuishared.util.extension

import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import timber.log.Timber

/**
 * Always posts, even when already on the main thread, so the action runs after the current message
 * rather than inline.
 */
fun runOnUiThread(action: Runnable) {
    Handler(Looper.getMainLooper()).post(action)
}

/**
 * Prevent Device from auto locking during running process
 */
fun Fragment.keepScreenOn() {
    // Does nothing if the fragment is not attached to an activity.
    activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

/**
 * Release device auto lock
 */
fun Fragment.releaseKeepScreenOn() {
    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

/**
 * findNavController throws IllegalStateException when no NavController is reachable; that is
 * logged and turned into null.
 */
fun Fragment.findNavControllerOrNull(): NavController? = try {
    this.findNavController()
} catch (e: IllegalStateException) {
    Timber.e(e)
    null
}

/**
 * Returns true if the navController of this fragment or of one of its parents has a backstack,
 * i.e currentBackStack size is more than 2 items.
 *
 * @return Boolean indicating if there is an entry on the navController backstack.
 */
fun Fragment.hasNavControllerBackStackRecursively(): Boolean {
    return try {
        var currentFragment: Fragment? = this
        var navController = this.findNavControllerOrNull()
        // Climbs the parentFragment chain until one controller reports a back stack. The loop
        // stops once a lookup returns null, so a fragment with no controller ends the search.
        var hasBackStack: Boolean = navController?.hasBackStack ?: false
        while (hasBackStack.not() && navController != null) {
            val parentFragment: Fragment? = currentFragment?.parentFragment
            currentFragment = parentFragment
            // When currentFragment has no parent, navController becomes null and the loop exits.
            navController = parentFragment?.findNavControllerOrNull()
            hasBackStack = navController?.hasBackStack ?: false
        }
        hasBackStack
    } catch (e: IllegalStateException) {
        Timber.e(e, "Unable to find the navController")
        false
    }
}

/**
 * Get parent fragment as specific type or null if not found.
 */
inline fun <reified T> Fragment.getParentFragmentTypedOrNull(): T? {
    var parentFragment: Fragment? = this.parentFragment
    while (parentFragment != null) {
        // The reified type allows the check against T; this fragment itself is never returned,
        // only an ancestor.
        if (parentFragment is T) return parentFragment
        parentFragment = parentFragment.parentFragment
    }
    return null
}
