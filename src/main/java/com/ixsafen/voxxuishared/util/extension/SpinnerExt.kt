/*
 * Drops the spinner's adapter reference by setting it to null.
 */
package com.ixsafen.voxxuishared.util.extension

import android.widget.Spinner

fun Spinner.dispose() {
    adapter = null
}
