/*
 * Holds one intent action string constant whose value equals its name.
 */
package com.ixsafen.directloaderdomain.util

object IntentUtil {

    const val ACTION_LOGOUT = "ACTION_LOGOUT"

}
