/*
 * Shows a dialog of actions for one NVFS variable. Each action button first closes the dialog and
 * then passes the variable to its own OnAction callback. The dismiss text only closes the dialog.
 * The shown dialog is kept in currentDialog so that the listeners can close it.
 */
package com.ixsafen.directloader.popup.tools.nvfsexplorer

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.toDrawable
import com.ixsafen.directloader.databinding.PopupNvfsExplorerEntryBinding
import com.ixsafen.directloader.ui.tools.connected.nvfsexplorer.adapter.NvfsExplorerAdapter.AdapterItem.NvfsVariable

class NvfsExplorerPopup(
    val context: Context,
    val nvfsVariable: NvfsVariable,
    val onEditClickListener: OnAction,
    val onShowValueAsStringClickListener: OnAction,
    val onCopyClickListener: OnAction,
    val onCopyValueClickListener: OnAction,
    val onDeleteClickListener: OnAction,
) {
    /**
     * Filled by show; the click listeners close whichever dialog it holds when they run.
     */
    var currentDialog: DialogInterface? = null

    fun show(): DialogInterface {
        // Closes a dialog this instance showed before, so calling show twice leaves only one open.
        currentDialog?.dismiss()

        val dialogBinding = PopupNvfsExplorerEntryBinding.inflate(LayoutInflater.from(context), null, false)
        dialogBinding.editButton.setOnClickListener {
            // Every action closes the dialog before its callback runs.
            currentDialog?.dismiss()
            onEditClickListener.invoke(nvfsVariable)
        }
        dialogBinding.showValueAsStringButton.setOnClickListener {
            currentDialog?.dismiss()
            onShowValueAsStringClickListener.invoke(nvfsVariable)
        }
        dialogBinding.copyButton.setOnClickListener {
            currentDialog?.dismiss()
            onCopyClickListener.invoke(nvfsVariable)
        }
        dialogBinding.copyValueButton.setOnClickListener {
            currentDialog?.dismiss()
            onCopyValueClickListener.invoke(nvfsVariable)
        }
        dialogBinding.deleteButton.setOnClickListener {
            currentDialog?.dismiss()
            onDeleteClickListener.invoke(nvfsVariable)
        }
        dialogBinding.dismissTextView.setOnClickListener {
            currentDialog?.dismiss()
        }
        val builder = AlertDialog.Builder(context)
        builder.setView(dialogBinding.root)
        val dialog = builder.show()
        // Transparent window background so that only the layout's own background shows.
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        currentDialog = dialog
        return dialog
    }

    /**
     * Single callback shape shared by all five actions; it receives the variable this popup was
     * built for.
     */
    fun interface OnAction {
        fun invoke(variable: NvfsVariable)
    }
}
