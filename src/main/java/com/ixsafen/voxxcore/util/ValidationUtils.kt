package com.ixsafen.voxxcore.util

import android.util.Patterns

/**
 * Input format checks.
 */
object ValidationUtils {

    /**
     * True when the whole text matches Android's e-mail address pattern; surrounding spaces make
     * it invalid.
     */
    fun isValidEmail(email: CharSequence): Boolean =
        Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
