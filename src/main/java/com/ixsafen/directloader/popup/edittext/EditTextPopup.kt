/*
 * Builds and shows a dialog with a title, an optional message and one text field, then hands the
 * entered text back through callbacks. Callers set up a Builder, whose setters fill one private
 * Parameters object. Builder.show then creates a new EditTextPopup over that object and shows it.
 * Inside the popup's show, the layout is inflated and filled from Parameters, button listeners are
 * wired, and the dialog is opened and stored so that both buttons can close it. The context is
 * held only through weak references, so it must still be alive when show is called.
 */
package com.ixsafen.directloader.popup.edittext

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.InputFilter
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.isVisible
import com.ixsafen.directloader.databinding.PopupEditTextBinding
import com.ixsafen.voxxcore.exception.ContextDisposedException
import com.ixsafen.voxxcore.util.extension.hideKeyboard
import java.lang.ref.WeakReference

class EditTextPopup private constructor(
    context: Context,
    private val parameters: Parameters,
) {
    /**
     * Held weakly, so the popup does not keep the caller's context alive.
     */
    private val context = WeakReference(context)

    /**
     * Set only after the dialog is shown; the button listeners read it at click time, when it is
     * already filled in.
     */
    private var currentDialog: DialogInterface? = null

    fun show(): DialogInterface {
        val context = context.get() ?: throw Exception("TODO: Here")

        // Closes a dialog shown earlier by this same instance; each Builder.show makes a new
        // instance, so that path starts with null here.
        currentDialog?.dismiss()

        val dialogBinding = PopupEditTextBinding.inflate(LayoutInflater.from(context), null, false)
        dialogBinding.titleTextView.text = parameters.title
        // A null or blank message hides the view, so a message id whose context lookup gave null
        // shows no empty row.
        dialogBinding.messageTextView.isVisible = !parameters.message.isNullOrBlank()
        dialogBinding.messageTextView.text = parameters.message
        dialogBinding.popupTextInput.hint = parameters.textInputLayoutHint
        dialogBinding.popupEditText.hint = parameters.editTextHint
        dialogBinding.popupEditText.setText(parameters.text)
        // Only positive limits are added, appended to the filters the layout already has; a limit
        // of 0 or -3 is ignored.
        parameters.maxLength?.let { maxLength ->
            if (maxLength > 0) dialogBinding.popupEditText.filters += InputFilter.LengthFilter(maxLength)
        }
        dialogBinding.positiveButton.text = parameters.positiveButtonText
        dialogBinding.positiveButton.setOnClickListener {
            // Focus is dropped and the keyboard hidden before the callback runs and before the
            // dialog closes.
            dialogBinding.popupEditText.clearFocus()
            (currentDialog as? AlertDialog)?.hideKeyboard()

            // The callback gets the current text as a String, or null if the field's text is null.
            parameters.onPositiveButtonClickListener?.onClick(dialogBinding.popupEditText.text?.toString())
            currentDialog?.dismiss()
        }
        // A null or blank value keeps whatever label the layout already gives the negative button.
        if (!parameters.cancelButtonText.isNullOrBlank()) {
            dialogBinding.negativeButton.text = parameters.cancelButtonText
        }
        dialogBinding.negativeButton.setOnClickListener {
            parameters.onCancelClickListener?.onClick()
            currentDialog?.dismiss()
        }
        val builder = AlertDialog.Builder(context)
        builder.setView(dialogBinding.root)
        // builder.show both creates and displays the AlertDialog.
        val dialog = builder.show()
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialogBinding.popupEditText.requestFocus()
        currentDialog = dialog
        return dialog
    }


    /**
     * Receives the field's text when the positive button is tapped.
     */
    fun interface PositiveButtonClickListener {
        fun onClick(text: String?)
    }

    fun interface CancelButtonClickListener {
        fun onClick()
    }

    /**
     * Setters change a single Parameters object and return the same Builder, so calls can be
     * chained before show.
     */
    class Builder(context: Context) {
        private val context = WeakReference(context)

        private var parameters = Parameters()

        fun setMaxLength(maxLength: Int): Builder = apply {
            parameters.maxLength = maxLength
        }

        fun setText(text: String?): Builder = apply {
            parameters.text = text
        }

        fun setTitle(@StringRes titleId: Int): Builder = apply {
            // If the context has been collected the title becomes empty.
            parameters.title = context.get()?.getString(titleId) ?: ""
        }

        fun setTitle(title: String): Builder = apply {
            parameters.title = title
        }

        fun setMessage(@StringRes messageId: Int): Builder = apply {
            // Unlike the title, a lost context gives null here, which hides the message view.
            parameters.message = context.get()?.getString(messageId)
        }

        fun setMessage(message: String?): Builder = apply {
            parameters.message = message
        }

        fun setTextInputLayoutHint(@StringRes resId: Int): Builder =
            setTextInputLayoutHint(context.get()?.getString(resId) ?: "")

        fun setTextInputLayoutHint(text: String): Builder = apply {
            parameters.textInputLayoutHint = text
        }

        fun setEditTextHint(@StringRes resId: Int): Builder =
            setEditTextHint(context.get()?.getString(resId) ?: "")

        fun setEditTextHint(text: String): Builder = apply {
            parameters.editTextHint = text
        }

        fun setPositiveButtonText(@StringRes resId: Int): Builder =
            setPositiveButtonText(context.get()?.getString(resId) ?: "")

        fun setPositiveButtonText(text: String): Builder = apply {
            parameters.positiveButtonText = text
        }

        fun setCancelButtonText(@StringRes resId: Int): Builder =
            setCancelButtonText(context.get()?.getString(resId) ?: "")

        fun setCancelButtonText(text: String): Builder = apply {
            parameters.cancelButtonText = text
        }

        fun setPositiveButtonClickListener(listener: PositiveButtonClickListener): Builder =
            apply {
                parameters.onPositiveButtonClickListener = listener
            }

        fun setCancelButtonClickListener(listener: CancelButtonClickListener?): Builder =
            apply {
                parameters.onCancelClickListener = listener
            }

        /**
         * Throws ContextDisposedException when the context has been collected; this Builder's
         * Parameters object is passed to the popup directly.
         */
        fun show(): DialogInterface = EditTextPopup(context.get() ?: throw ContextDisposedException(), parameters).show()
    }

    /**
     * Holds every value the dialog reads; the strings default to empty and the optional fields to
     * null.
     */
    private class Parameters {
        var title: String = ""
        var message: String? = null
        var textInputLayoutHint: String = ""
        var editTextHint: String = ""
        var positiveButtonText: String = ""
        var cancelButtonText: String? = null

        var maxLength: Int? = null
        var text: String? = null

        var onPositiveButtonClickListener: PositiveButtonClickListener? = null
        var onCancelClickListener: CancelButtonClickListener? = null
    }
}
