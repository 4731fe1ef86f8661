package com.ixsafen.voxxuishared.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.ixsafen.voxxuishared.alertdialog.IVoxxAlertDialog

import java.lang.ref.WeakReference

/**
 * Register this class to your [LifecycleOwner]. If the [LifecycleOwner] destroys, this class dismisses the [IVoxxAlertDialog].
 * Only one [LifecycleOwner] per time can be the owner of [currentAlertDialog].
 * In case of multiple [LifecycleOwner]s, the [currentAlertDialog] will be redefined by every new [LifecycleOwner].
 */
class VoxxAlertDialogLifecycleObserver(alertDialog: IVoxxAlertDialog) : DefaultLifecycleObserver {

    /**
     * Static slot: creating a new observer dismisses the dialog held before, so only the newest
     * dialog stays tracked.
     */
    init {
        currentAlertDialog.get()?.dismiss()
        currentAlertDialog = WeakReference(alertDialog)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The weak reference may already be cleared; isShowing avoids dismissing a dialog that is
        // already gone.
        currentAlertDialog.get()?.let {
            if (it.isShowing()) it.dismiss()
        }
    }

    companion object {
        private var currentAlertDialog: WeakReference<IVoxxAlertDialog> = WeakReference(null)
    }
}
