/*
 * Hides an activity's soft keyboard by clearing the focused view and then asking
 * InputMethodManager to hide it against the window's token. Any exception is only logged.
 */
package com.ixsafen.voxxcore.util.extension

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import timber.log.Timber

fun AppCompatActivity.hideKeyboard() {
    try {
        currentFocus?.clearFocus()

        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(window.decorView.applicationWindowToken, 0)
    } catch (e: Exception) {
        Timber.w(e, "hideKeyboard")
    }
}
