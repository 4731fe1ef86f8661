/*
 * Tracks the one dialog or dialog fragment currently shown, through weak references, so a
 * discarded dialog can still be garbage-collected. Each setCurrent first dismisses whatever was
 * current, whichever kind it was.
 */
package com.ixsafen.voxxuishared

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

class DialogManager {

    var currentDialog: WeakReference<DialogInterface> = WeakReference(null)
        private set

    var currentDialogFragment: WeakReference<DialogFragment> = WeakReference(null)
        private set

    fun setCurrent(dialog: DialogInterface) {
        dismissCurrent()
        this.currentDialog = WeakReference(dialog)
    }

    fun setCurrent(dialog: DialogFragment) {
        dismissCurrent()
        this.currentDialogFragment = WeakReference(dialog)
    }

    @Synchronized
    fun dismissCurrent() {
        currentDialog.get()?.dismiss()
        currentDialogFragment.get()?.dismiss()

        // Clearing both references means a repeated call dismisses nothing.
        currentDialog.clear()
        currentDialogFragment.clear()
    }
}
