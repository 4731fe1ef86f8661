/*
 * Gives callers a fluent builder that fills an AlertParams and turns it into a dialog through the
 * replaceable factory in the companion object. The show methods track one dialog at a time: they
 * dismiss the tracked dialog, build and show the next one, then record it. The DialogManager
 * overload does the same in that manager too. build only creates a dialog and neither shows nor
 * tracks it.
 */
package com.ixsafen.voxxuishared.alertdialog

import android.content.Context
import android.content.DialogInterface
import com.ixsafen.voxxuishared.DialogManager

/**
 * Private constructor: the class only groups DialogType, Builder and the shared state.
 */
class VoxxAlertDialog private constructor() {

    /**
     * Stored in AlertParams; DefaultVoxxAlertDialog does not read it, so only a custom factory can
     * act on it.
     */
    enum class DialogType {
        INFO,
        WARNING,
        ERROR,
        SUCCESS,
        ATTENTION
    }

    class Builder(private val context: Context) {

        /**
         * One params object per builder, so every dialog built from the same builder receives the
         * same instance.
         */
        private val params: AlertParams = AlertParams(context)

        fun getContext() = context

        fun setMessage(message: CharSequence?): Builder {
            params.message = message
            return this
        }

        /**
         * The resource string is a format pattern: the pattern Saved %1$d items with the argument
         * 3 gives Saved 3 items.
         */
        fun setMessage(messageId: Int, vararg args: Any?): Builder {
            params.message = context.getString(messageId).format(*args)
            return this
        }

        /**
         * A null throwable returns this builder unchanged.
         */
        fun setDebugAdditionalMessageIfNeeded(throwable: Throwable?): Builder =
                throwable?.let { setDebugAdditionalMessage(throwable) } ?: this

        fun setTitle(title: CharSequence?): Builder {
            params.title = title
            return this
        }

        fun setTitle(titleId: Int): Builder {
            params.title = context.getString(titleId)
            return this
        }

        fun setPositiveButton(text: CharSequence, listener: DialogInterface.OnClickListener): Builder {
            params.positiveButtonText = text
            params.positiveButtonClickListener = listener
            return this
        }

        fun setPositiveButton(textId: Int, listener: DialogInterface.OnClickListener): Builder {
            // getText keeps the resource's styled spans, while the negative button overload uses
            // getString, which returns plain text.
            params.positiveButtonText = context.getText(textId)
            params.positiveButtonClickListener = listener
            return this
        }

        fun setNegativeButton(text: CharSequence, listener: DialogInterface.OnClickListener): Builder {
            params.negativeButtonText = text
            params.negativeButtonClickListener = listener
            return this
        }

        fun setNegativeButton(textId: Int, listener: DialogInterface.OnClickListener): Builder {
            params.negativeButtonText = context.getString(textId)
            params.negativeButtonClickListener = listener
            return this
        }

        fun setNeutralButton(text: CharSequence, listener: DialogInterface.OnClickListener): Builder {
            params.neutralButtonText = text
            params.neutralButtonClickListener = listener
            return this
        }

        fun setNeutralButton(textId: Int, listener: DialogInterface.OnClickListener): Builder {
            params.neutralButtonText = context.getText(textId)
            params.neutralButtonClickListener = listener
            return this
        }

        fun setDialogType(dialogType: DialogType): Builder {
            params.dialogType = dialogType
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            params.cancelable = cancelable
            return this
        }

        fun build(): IVoxxAlertDialog = factory.build(params)

        /**
         * Dismissing first means a second show() replaces the earlier dialog instead of stacking
         * on top of it.
         */
        fun show(): IVoxxAlertDialog {
            dismissCurrentDialog()
            return factory.build(params)
                .show()
                .also { currentAlert = it }
        }

        /**
         * Clears the manager's current dialog and the tracked one before showing, then registers
         * the new dialog in both places.
         */
        fun show(dialogManager: DialogManager): IVoxxAlertDialog {
            dialogManager.dismissCurrent()
            dismissCurrentDialog()

            return factory.build(params)
                .show()
                .also {
                    currentAlert = it
                    dialogManager.setCurrent(it)
                }
        }

        fun setDebugAdditionalMessage(message: String): Builder {
            return this
        }

        fun setDebugAdditionalMessage(throwable: Throwable): Builder {
            return this
        }
    }

    companion object {
        /**
         * Global and mutable: assigning another factory changes the dialogs every builder produces
         * from then on.
         */
        var factory: IVoxxAlertDialogFactory = DefaultVoxxAlertDialogFactory()
        /**
         * Only set by the show methods; dialogs from build() are not tracked here.
         */
        private var currentAlert: IVoxxAlertDialog? = null

        /**
         * Dismisses the tracked dialog only if it is still showing, and always clears the
         * reference, so calling it again does nothing.
         */
        fun dismissCurrentDialog() {
            currentAlert?.let {
                if (it.isShowing()) {
                    currentAlert?.dismiss()
                }
            }
            currentAlert = null
        }
    }
}
