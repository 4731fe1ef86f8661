/*
 * True only when the back stack holds three or more entries.
 */
package com.ixsafen.voxxuishared.util.extension

import androidx.navigation.NavController

val NavController.hasBackStack: Boolean
    get() = currentBackStack.value.size > 2
