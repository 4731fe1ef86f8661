/*
 * Ties a dialog to a lifecycle: an observer is registered when the dialog is attached and removed
 * when it is dismissed, and any show and dismiss listeners passed in are wrapped.
 */
package com.ixsafen.voxxuishared.util.extension

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.ixsafen.voxxuishared.alertdialog.IVoxxAlertDialog
import com.ixsafen.voxxuishared.observer.VoxxAlertDialogLifecycleObserver

fun IVoxxAlertDialog.attachToLifecycle(
    owner: LifecycleOwner,
    onShowListener: DialogInterface.OnShowListener? = null,
    onDismissListener: DialogInterface.OnDismissListener? = null,
): IVoxxAlertDialog {
    val observer = VoxxAlertDialogLifecycleObserver(this)

    // Fragments are observed through their view lifecycle
    val lifecycle = if (owner is Fragment) owner.viewLifecycleOwner.lifecycle else owner.lifecycle

    // When no listener is given, showing the dialog triggers nothing extra.
    setOnShowListener { onShowListener?.onShow(it) }

    setOnDismissListener {
        // Removing the observer on dismiss keeps the lifecycle from holding the dialog after it
        // closes.
        lifecycle.removeObserver(observer)

        onDismissListener?.onDismiss(it)
    }

    lifecycle.addObserver(observer)

    return this
}
