/*
 * Builds the dialog that VoxxAlertDialog shows; replacing it changes every dialog's
 * implementation.
 */
package com.ixsafen.voxxuishared.alertdialog

interface IVoxxAlertDialogFactory {
    fun build(params: AlertParams): IVoxxAlertDialog
}
