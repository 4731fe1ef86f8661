package com.ixsafen.directloader.util.extension

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.ixsafen.directloader.DirectLoaderApplication
import com.ixsafen.directloader.R
import com.ixsafen.directloader.di.DirectLoaderApplicationComponent
import com.ixsafen.directloader.ui.MainActivity
import com.ixsafen.directloader.widget.DirectLoaderToolbar
import com.ixsafen.voxxblesdk.digital.factory.ConnectionHost
import com.ixsafen.voxxuishared.util.extension.findNavControllerOrNull
import com.ixsafen.voxxuishared.util.extension.getWindowWidth
import com.ixsafen.voxxuishared.util.extension.hasNavControllerBackStackRecursively
import java.lang.ref.WeakReference

/**
 * Default span values for various size Items
 */
private const val DEFAULT_SMALL_SPAN_COUNT = 3
private const val DEFAULT_MEDIUM_SPAN_COUNT = 2
private const val DEFAULT_LARGE_SPAN_COUNT = 1

/**
 * Convenience variable that returns the [DirectLoaderApplication] of the Fragment.
 */
val Fragment.directLoaderApplication: DirectLoaderApplication
    get() = requireActivity().application as DirectLoaderApplication

/**
 * Retrieve the [DirectLoaderApplicationComponent] from the [DirectLoaderApplication].
 */
val Fragment.daggerComponent: DirectLoaderApplicationComponent
    get() = directLoaderApplication.component

/**
 * Function form of [daggerComponent]. [fragment] is the fragment whose application holds the
 * component and defaults to the receiver, so `getDaggerComponent()` and `getDaggerComponent(this)`
 * return the same component.
 */
fun Fragment.getDaggerComponent(fragment: Fragment = this): DirectLoaderApplicationComponent =
    fragment.daggerComponent

/**
 * Return mainActivity
 */
val Fragment.mainActivity: MainActivity?
    get() = activity as? MainActivity

/**
 * Function form of [mainActivity]: null when the fragment is not hosted by [MainActivity].
 */
@JvmName("getMainActivityOrNull")
fun Fragment.getMainActivity(): MainActivity? = mainActivity

/**
 * Returns a default value for small list item spans
 */
val Fragment.defaultSmallItemSpanCount: Int
    get() = getSpanCount(R.dimen.list_item_small_min_width, DEFAULT_SMALL_SPAN_COUNT)

/**
 * Returns a default value for medium list item spans
 */
val Fragment.defaultMediumItemSpanCount: Int
    get() = getSpanCount(R.dimen.list_item_medium_min_width, DEFAULT_MEDIUM_SPAN_COUNT)

/**
 * Returns a default value for large list item spans
 */
val Fragment.defaultLargeItemSpanCount: Int
    get() = getSpanCount(R.dimen.list_item_large_min_width, DEFAULT_LARGE_SPAN_COUNT)

/**
 * Function form of [defaultSmallItemSpanCount]. [fragment] is the fragment whose window is measured
 * and defaults to the receiver, so `getDefaultSmallItemSpanCount()` and
 * `getDefaultSmallItemSpanCount(fragment = this)` return the same count.
 */
fun Fragment.getDefaultSmallItemSpanCount(fragment: Fragment = this): Int =
    fragment.defaultSmallItemSpanCount

/**
 * Function form of [defaultMediumItemSpanCount]; [fragment] defaults to the receiver.
 */
fun Fragment.getDefaultMediumItemSpanCount(fragment: Fragment = this): Int =
    fragment.defaultMediumItemSpanCount

/**
 * Function form of [defaultLargeItemSpanCount]; [fragment] defaults to the receiver.
 */
fun Fragment.getDefaultLargeItemSpanCount(fragment: Fragment = this): Int =
    fragment.defaultLargeItemSpanCount

/**
 * Throws when no ancestor fragment implements ConnectionHost; use getConnectionHostOrNull where a
 * missing host is expected. Only parent fragments are searched, never this fragment itself or its
 * activity.
 */
fun Fragment.getConnectionHost(): ConnectionHost =
    getConnectionHostOrNull() ?: throw Exception("No Connection Host Found")

/**
 * Property form of [getConnectionHost]: the nearest parent fragment that is a [ConnectionHost];
 * throws like [getConnectionHost] when there is none.
 */
val Fragment.connectionHost: ConnectionHost
    @JvmName("getConnectionHostProperty")
    get() = getConnectionHost()

/**
 * Finds the nearest parent fragment that is a [ConnectionHost], or null if there is none
 */
fun Fragment.getConnectionHostOrNull(): ConnectionHost? =
    ((parentFragment as? ConnectionHost) ?: parentFragment?.getConnectionHostOrNull())

/**
 * Does nothing if the view is not created yet or either TextView is missing from the layout.
 */
fun Fragment.setupDeviceInfoPanel(deviceName: String?, deviceAlias: String?) {
    val deviceAliasTextView = view?.findViewById<TextView>(R.id.deviceAliasTextView) ?: return
    val deviceNameTextView = view?.findViewById<TextView>(R.id.deviceNameTextView) ?: return

    // With no name, only the alias line is shown, holding the not-available text.
    if(deviceName == null) {
        deviceNameTextView.visibility = View.GONE
        deviceNameTextView.text = null
        deviceAliasTextView.text = getString(R.string.n_a)
    } else if (deviceAlias.isNullOrBlank()) {
        deviceNameTextView.visibility = View.GONE
        deviceNameTextView.text = null
        deviceAliasTextView.text = deviceName
    } else {
        deviceNameTextView.visibility = View.VISIBLE
        deviceAliasTextView.text = deviceAlias
        deviceNameTextView.text = deviceName
    }
}

/**
 * Returns the count of spans based on the activity's window width with a given item width resource
 */
fun Fragment.getSpanCount(itemWidthResId: Int, defaultSpanCount: Int = 1): Int {
    // A detached fragment has no window to measure, so the default count is used.
    val activity = activity ?: return defaultSpanCount
    val windowWidth = activity.getWindowWidth()
    // Integer division rounds down. For example, a 1080 px window with 400 px items gives 2 spans.
    return windowWidth / resources.getDimensionPixelSize(itemWidthResId)
}

/**
 * Tries to find active DLToolbar if present in the current layout/container
 */
private fun Fragment.getActiveDirectloaderToolbar(): DirectLoaderToolbar? {
    // Only direct children of this fragment's root view are checked. If none match, the search
    // moves up through the parent fragments.
    val toolbar = (view as ViewGroup).children.firstOrNull {
        it is DirectLoaderToolbar
    } as? DirectLoaderToolbar

    return toolbar ?: parentFragment?.getActiveDirectloaderToolbar()
}

fun Fragment.defaultDirectloaderToolbarConfiguration() {
    // Held weakly so the click listener stored on the toolbar does not keep this fragment alive
    // after it is destroyed.
    val fragment = WeakReference(this)

    getActiveDirectloaderToolbar()?.apply {
        // The back button shows only when some nav controller in the hierarchy has entries to pop.
        showBackButton = fragment.get()?.hasNavControllerBackStackRecursively() ?: false

        setOnBackItemClicked {
            val navController = fragment.get()?.findNavControllerOrNull()
            // Falls back to the activity's back dispatcher when there is no nav controller or
            // nothing left to pop.
            if (navController == null || !navController.popBackStack()) {
                fragment.get()?.activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
