/*
 * Shows a dialog of five switches filled from a Sensor8504dReport and hands back an edited report
 * through OnUpdateClickListener. Update builds a new report from the switch states and keeps
 * testMode from the original, since testMode has no switch. Cancel runs the optional cancel
 * listener. Calling show again dismisses the previous dialog and starts over from currentReport,
 * not from the last edited values.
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

import com.ixsafen.directloader.databinding.PopupUpdateSensor8504dBinding
import com.ixsafen.voxxblesdk.digital.command.bus.sensor.Sensor8504dReport

class UpdateSensor8504dPopup(
    val context: Context,
    private val currentReport: Sensor8504dReport,
    private val onUpdateClickListener: OnUpdateClickListener,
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
        val viewBinding = PopupUpdateSensor8504dBinding.inflate(LayoutInflater.from(context), null, false)
            .also {
                // Edits stay in the switch views until update is pressed, so closing the dialog
                // without a button discards them.
                it.normalSwitch.isChecked = currentReport.normal
                it.warningSwitch.isChecked = currentReport.warning
                it.alarmSwitch.isChecked = currentReport.alarm
                it.exceptionSwitch.isChecked = currentReport.exception
                it.defectSwitch.isChecked = currentReport.defect
            }

        // cancel button
        viewBinding.cancelButton.setOnClickListener { view ->
            // dismiss
            currentDialog?.dismiss()
            // Only this button reaches the cancel listener. Closing the dialog another way, such
            // as with back, runs neither listener.
            onCancelClickListener?.onClick(view)
            currentDialog = null
        }

        // update button
        viewBinding.updateButton.setOnClickListener {
            // dismiss
            currentDialog?.dismiss()

            // Example: if the original report has testMode true and all five flags false, and the
            // user turns on alarm, the result has alarm true, testMode still true and the other
            // four false.
            val report = Sensor8504dReport(
                normal = viewBinding.normalSwitch.isChecked,
                warning = viewBinding.warningSwitch.isChecked,
                alarm = viewBinding.alarmSwitch.isChecked,
                testMode = currentReport.testMode,
                exception = viewBinding.exceptionSwitch.isChecked,
                defect = viewBinding.defectSwitch.isChecked
            )
            // Unlike the cancel listener, this one is required. It receives the new report after
            // the dialog has been told to dismiss.
            onUpdateClickListener.invoke(report)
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

    /**
     * A fun interface, so callers can pass a lambda. Because invoke is an operator, the listener
     * can be called like a function.
     */
    fun interface OnUpdateClickListener {
        operator fun invoke(report: Sensor8504dReport)
    }
}
