/*
 * Handle to a dialog; cancel and dismiss come from DialogInterface, and show, state and listener
 * hooks are added.
 */
package com.ixsafen.voxxuishared.alertdialog

import android.content.DialogInterface

interface IVoxxAlertDialog : DialogInterface {
    fun show(): IVoxxAlertDialog
    fun isShowing(): Boolean
    fun setOnShowListener(listener: DialogInterface.OnShowListener)
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener)
}
