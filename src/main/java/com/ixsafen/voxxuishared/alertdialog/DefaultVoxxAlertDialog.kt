/*
 * Turns an AlertParams into an appcompat AlertDialog once, at construction, and then forwards each
 * IVoxxAlertDialog call to it. The title, message and each button are only set when their text is
 * non-null, so unset fields leave that part out of the dialog. Changing the params after
 * construction has no effect on the dialog.
 */
package com.ixsafen.voxxuishared.alertdialog

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Reference implementation of [IVoxxAlertDialog] that simply hold [AlertDialog].
 */
open class DefaultVoxxAlertDialog(params: AlertParams) : IVoxxAlertDialog {

    private val dialog: AlertDialog

    init {
        val builder = AlertDialog.Builder(params.context)

        if (params.title != null) {
            builder.setTitle(params.title)
        }

        if (params.message != null) {
            val message = params.message?.toString()
            builder.setMessage(
                when {
                    // A non-blank debug text is appended after an empty line, so the message
                    // Failed with debug text Timeout shows Failed, an empty line, then Timeout.
                    // The debug text is dropped when the message itself is null.
                    params.debugAdditionalMessage != null &&
                            !params.debugAdditionalMessage.isNullOrBlank() ->
                        "$message\n\n${params.debugAdditionalMessage}"
                    else -> message
                }
            )
        }

        if (params.positiveButtonText != null) {
            builder.setPositiveButton(params.positiveButtonText, params.positiveButtonClickListener)
        }

        if (params.negativeButtonText != null) {
            builder.setNegativeButton(params.negativeButtonText, params.negativeButtonClickListener)
        }

        if (params.neutralButtonText != null) {
            builder.setNeutralButton(params.neutralButtonText, params.neutralButtonClickListener)
        }

        builder.setCancelable(params.cancelable)

        dialog = builder.create()
    }

    /**
     * Returns this so a caller can show the dialog and keep the handle in one expression.
     */
    override fun show(): IVoxxAlertDialog {
        dialog.show()
        return this
    }

    override fun cancel() {
        dialog.cancel()
    }

    override fun dismiss() {
        dialog.dismiss()
    }

    override fun isShowing(): Boolean {
        return dialog.isShowing
    }

    override fun setOnShowListener(listener: DialogInterface.OnShowListener) {
        dialog.setOnShowListener(listener)
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        dialog.setOnDismissListener(listener)
    }
}
