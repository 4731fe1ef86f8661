/*
 * Chainable presets for the dialog builder: one group sets a localized title together with a
 * matching dialog type, and the other adds a labeled button in the positive or negative slot. Each
 * button preset uses a do-nothing listener unless one is passed. Every preset returns the builder
 * it was called on, so calls chain, for example
 * builder.configure().error().defaultRetryButton(listener).defaultCancelButton().
 */
package com.ixsafen.voxxuishared.util.extension

import android.content.DialogInterface
import com.ixsafen.voxxuishared.R
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog

/**
 * Passes false to setCancelable, so dialogs built this way start non-cancelable unless a later
 * call changes it.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun VoxxAlertDialog.Builder.configure(): VoxxAlertDialog.Builder = setCancelable(false)

/**
 * Default dialog types
 * */

@Suppress("NOTHING_TO_INLINE")
inline fun VoxxAlertDialog.Builder.success(): VoxxAlertDialog.Builder {
    return setTitle(R.string.voxx_ui_shared_success)
        .setDialogType(VoxxAlertDialog.DialogType.SUCCESS)
}

@Suppress("NOTHING_TO_INLINE")
inline fun VoxxAlertDialog.Builder.error(): VoxxAlertDialog.Builder {
    return setTitle(R.string.voxx_ui_shared_error)
        .setDialogType(VoxxAlertDialog.DialogType.ERROR)
}

@Suppress("NOTHING_TO_INLINE")
inline fun VoxxAlertDialog.Builder.warning(): VoxxAlertDialog.Builder {
    return setTitle(R.string.voxx_ui_shared_warning)
        .setDialogType(VoxxAlertDialog.DialogType.WARNING)
}

@Suppress("NOTHING_TO_INLINE")
inline fun VoxxAlertDialog.Builder.validation(): VoxxAlertDialog.Builder {
    // Validation reuses the WARNING type; only its title sets it apart from warning().
    return setTitle(R.string.voxx_ui_shared_validation)
        .setDialogType(VoxxAlertDialog.DialogType.WARNING)
}

@Suppress("NOTHING_TO_INLINE")
inline fun VoxxAlertDialog.Builder.confirmation(): VoxxAlertDialog.Builder {
    // Confirmation shares the INFO type with info() and differs from it only in its title.
    return setTitle(R.string.voxx_ui_shared_confirmation)
        .setDialogType(VoxxAlertDialog.DialogType.INFO)
}

@Suppress("NOTHING_TO_INLINE")
inline fun VoxxAlertDialog.Builder.info(): VoxxAlertDialog.Builder {
    return setTitle(R.string.voxx_ui_shared_info)
        .setDialogType(VoxxAlertDialog.DialogType.INFO)
}

@Suppress("NOTHING_TO_INLINE")
inline fun VoxxAlertDialog.Builder.attention(): VoxxAlertDialog.Builder {
    return setTitle(R.string.voxx_ui_shared_attention)
        .setDialogType(VoxxAlertDialog.DialogType.ATTENTION)
}

/**
 * Default Buttons
 * */

@Suppress("NOTHING_TO_INLINE")
inline fun VoxxAlertDialog.Builder.defaultOkButton(
    onClick: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ -> }
): VoxxAlertDialog.Builder {
    // The default listener does nothing, so the button can be added without writing a handler.
    return setPositiveButton(R.string.voxx_ui_shared_ok, onClick)
}

@Suppress("NOTHING_TO_INLINE")
inline fun VoxxAlertDialog.Builder.defaultCloseButton(
    onClickListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ -> }
): VoxxAlertDialog.Builder {
    // Close fills the negative slot, the same slot that defaultNoButton and defaultCancelButton
    // use.
    return setNegativeButton(R.string.voxx_ui_shared_close, onClickListener)
}

@Suppress("NOTHING_TO_INLINE")
inline fun VoxxAlertDialog.Builder.defaultRetryButton(
    onRetry: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ -> }
): VoxxAlertDialog.Builder {
    // Retry, try again, yes and continue all fill the positive slot, as OK does; pair one of them
    // with a negative button for a two-choice dialog.
    return setPositiveButton(R.string.voxx_ui_shared_retry, onRetry)
}

@Suppress("NOTHING_TO_INLINE")
inline fun VoxxAlertDialog.Builder.defaultTryAgainButton(
    onClickListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ -> }
): VoxxAlertDialog.Builder {
    return setPositiveButton(R.string.voxx_ui_shared_try_again, onClickListener)
}

@Suppress("NOTHING_TO_INLINE")
inline fun VoxxAlertDialog.Builder.defaultYesButton(
    onClickListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ -> }
): VoxxAlertDialog.Builder {
    return setPositiveButton(R.string.voxx_ui_shared_yes, onClickListener)
}

@Suppress("NOTHING_TO_INLINE")
inline fun VoxxAlertDialog.Builder.defaultNoButton(
    onClickListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ -> }
): VoxxAlertDialog.Builder {
    return setNegativeButton(R.string.voxx_ui_shared_no, onClickListener)
}

@Suppress("NOTHING_TO_INLINE")
inline fun VoxxAlertDialog.Builder.defaultCancelButton(
    onCancel: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ -> }
): VoxxAlertDialog.Builder {
    // This is a labeled button with its own listener, separate from the builder's cancelable flag
    // that configure sets.
    return setNegativeButton(R.string.voxx_ui_shared_cancel, onCancel)
}

@Suppress("NOTHING_TO_INLINE")
inline fun VoxxAlertDialog.Builder.defaultContinueButton(
    onClickListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ -> }
): VoxxAlertDialog.Builder {
    // Continue also uses the positive slot, so it fits confirmation() paired with
    // defaultCancelButton.
    return setPositiveButton(R.string.voxx_ui_shared_continue, onClickListener)
}
