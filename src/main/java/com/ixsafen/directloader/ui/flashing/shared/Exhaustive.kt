package com.ixsafen.directloader.ui.flashing.shared

/**
 * Turns a `when` used as a statement into an expression, so the compiler requires it to cover
 * every case of a sealed type. It returns the value unchanged and does nothing else.
 */
val <T> T.exhaustive: T
    get() = this
