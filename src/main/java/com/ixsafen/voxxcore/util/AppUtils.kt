package com.ixsafen.voxxcore.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Lookups of the app's current screen.
 */
object AppUtils {

    /**
     * The activity behind [context], unwrapping context wrappers; null for a null context or one
     * that wraps no activity, such as the application context.
     */
    fun getActivity(context: Context?): Activity? {
        // A null context fails the type check below and falls straight through to null.
        var current = context
        while (current is ContextWrapper) {
            // An Activity is itself a ContextWrapper, so it is tested before unwrapping further.
            if (current is Activity) return current
            current = current.baseContext
        }
        // Reached when the chain ends in a plain Context or the context was null.
        return null
    }

    /**
     * The innermost visible fragment of [activity], descending through child fragment managers
     * (e.g. a navigation host); null when the activity holds no visible fragment or is not a
     * [FragmentActivity].
     */
    fun getActiveFragment(activity: Activity): Fragment? {
        // lastOrNull picks the most recently added visible fragment.
        var fragment = (activity as? FragmentActivity)
            ?.supportFragmentManager
            ?.fragments
            ?.lastOrNull { it.isVisible }
            ?: return null
        while (true) {
            // Descends until a fragment has no visible child, then returns that fragment.
            fragment = fragment.childFragmentManager.fragments.lastOrNull { it.isVisible } ?: return fragment
        }
    }
}
