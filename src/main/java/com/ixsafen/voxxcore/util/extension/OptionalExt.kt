package com.ixsafen.voxxcore.util.extension

import java.util.Optional

/**
 * The held value, or null when the Optional is empty.
 */
fun <T : Any> Optional<T>.getOrNull(): T? = orElse(null)
