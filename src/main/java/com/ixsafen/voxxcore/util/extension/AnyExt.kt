/*
 * Returns defaultValue when condition holds for the receiver cast to T; otherwise returns the
 * receiver.
 */
package com.ixsafen.voxxcore.util.extension

inline fun <T> Any.useDefaultIf(condition: (T) -> Boolean, defaultValue: T): T =
    if (condition(this as T)) defaultValue else this
