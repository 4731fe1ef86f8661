/*
 * Holds the settings that VoxxAlertDialog.Builder fills in and hands to an
 * IVoxxAlertDialogFactory, which reads them when it builds a dialog. A null text or listener means
 * that part is left out.
 */
package com.ixsafen.voxxuishared.alertdialog

import android.content.Context
import android.content.DialogInterface

class AlertParams(val context: Context) {
    var title: CharSequence? = null
    var dialogType: VoxxAlertDialog.DialogType = VoxxAlertDialog.DialogType.INFO
    var message: CharSequence? = null
    var positiveButtonText: CharSequence? = null
    var positiveButtonClickListener: DialogInterface.OnClickListener? = null
    var negativeButtonText: CharSequence? = null
    var negativeButtonClickListener: DialogInterface.OnClickListener? = null
    var neutralButtonText: CharSequence? = null
    var neutralButtonClickListener: DialogInterface.OnClickListener? = null
    /**
     * Defaults to false, so the dialog stays open on back press unless the builder opts in.
     */
    var cancelable: Boolean = false
    var debugAdditionalMessage: CharSequence? = null
}
