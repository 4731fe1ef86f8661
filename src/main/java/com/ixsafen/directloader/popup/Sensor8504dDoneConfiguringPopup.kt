/*
 * Shows an AlertDialog with a custom layout that offers three choices: done, configure another
 * sensor, or cancel. Each button dismisses the dialog, then runs its optional callback with the
 * clicked view, then clears the stored dialog. currentDialog holds the dialog last shown, so
 * calling show again on the same instance closes the earlier dialog before opening a new one. The
 * dialog window's background is made transparent, so only the inflated layout is visible.
 */
package com.ixsafen.directloader.popup

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.toDrawable

import com.ixsafen.directloader.databinding.PopupSensor8504dDoneConfiguringBinding

/**
 * All three callbacks are optional. A button whose callback is null still dismisses the dialog.
 */
class Sensor8504dDoneConfiguringPopup(
    val context: Context,
    private val onDoneClickListener: View.OnClickListener? = null,
    private val onConfigureAnotherSensorClickListener: View.OnClickListener? = null,
    private val onCancelClickListener: View.OnClickListener? = null
) {

    // dialog

    private var currentDialog: DialogInterface? = null

    // public

    @SuppressLint("InflateParams")
    @Suppress("NAME_SHADOWING")
    fun show(): DialogInterface {
        // dismiss current dialog
        currentDialog?.dismiss()

        // view
        val viewBinding = PopupSensor8504dDoneConfiguringBinding.inflate(LayoutInflater.from(context), null, false)

        // done button
        viewBinding.doneButton.setOnClickListener { view ->
            // dismiss
            currentDialog?.dismiss()
            // The dialog is already dismissing when the callback runs.
            onDoneClickListener?.onClick(view)
            currentDialog = null
        }

        // configure another sensor button
        viewBinding.configureAnotherSensorButton.setOnClickListener { view ->
            // dismiss
            currentDialog?.dismiss()
            // This receives the button view, not the dialog, so a callback that wants the dialog
            // must keep the value returned by show.
            onConfigureAnotherSensorClickListener?.onClick(view)
            currentDialog = null
        }

        // cancel button
        viewBinding.cancelButton.setOnClickListener { view ->
            // dismiss
            currentDialog?.dismiss()
            onCancelClickListener?.onClick(view)
            currentDialog = null
        }

        // dialog
        return AlertDialog.Builder(context)
            .setView(viewBinding.root)
            .show()
            .also {
                // make dialog background transparent.
                it.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())

                // save dialog
                currentDialog = it
            }
    }
}
