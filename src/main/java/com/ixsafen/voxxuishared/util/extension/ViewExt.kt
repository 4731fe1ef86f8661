package com.ixsafen.voxxuishared.util.extension

import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

/**
 * This will add an one time global layout listener.
 */
fun View.addViewObserver(callback: () -> Unit) {
    // The listener removes itself before invoking the callback, so the callback runs once even if
    // it triggers a new layout.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback.invoke()
        }
    })
}

inline fun View.doOnGlobalLayout(crossinline handler: (view: View) -> Unit) {
    val vto = viewTreeObserver
    vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The handler runs before removal, on the first layout pass only.
            handler(this@doOnGlobalLayout)
            // An observer captured earlier can die when the view is re-attached, so removal falls
            // back to the view's current observer.
            if (vto.isAlive) {
                vto.removeOnGlobalLayoutListener(this)
            } else {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    })
}

/**
 * Sets a click listener that only holds [self] through a WeakReference.\
 * Example:
 * ```
 * binding.action.setWeakOnClickListener(this@XXXFragment) { weakRef ->
 *   // your logic
 * }
 * ```
 */
fun <T> View.setWeakOnClickListener(self: T, listener: (WeakReference<T>) -> Unit) {
    // Only this reference is kept by the listener. The callback must check get() for null, since
    // self may be collected.
    val ref = WeakReference(self)
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            listener(ref)
        }
    })
}

/**
 * Sets a long click listener that only holds [self] through a WeakReference.\
 * Example:
 * ```
 * binding.action.setWeakOnLongClickListener(this@XXXFragment) { weakRef ->
 *   // your logic
 * }
 * ```
 */
fun <T> View.setWeakOnLongClickListener(self: T, listener: (WeakReference<T>) -> Boolean) {
    // The return value is passed on to Android, where true consumes the long click.
    val ref = WeakReference(self)
    setOnLongClickListener(object : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            return listener(ref)
        }
    })
}
