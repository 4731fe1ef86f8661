/*
 * Hides a dialog's soft keyboard by clearing focus and hiding input through the window token.
 * Failures are logged, not thrown.
 */
package com.ixsafen.voxxcore.util.extension

import android.app.Dialog
import android.content.Context
import android.view.inputmethod.InputMethodManager
import timber.log.Timber

fun Dialog.hideKeyboard() {
    try {
        currentFocus?.clearFocus()

        // Without a window there is no token, so the function stops after clearing focus.
        val window = window ?: return

        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(window.decorView.applicationWindowToken, 0)
    } catch (e: Exception) {
        Timber.w(e, "hideKeyboard")
    }
}
