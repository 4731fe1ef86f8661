/*
 * Returns the first element that matches a predicate, cast to R, or the first element whose
 * runtime type is R. Either gives null if none matches.
 */
package com.ixsafen.voxxcore.util.extension

fun <T, R : T> Iterable<T>.firstOrNullMapping(predicate: (T) -> Boolean) =
    this.firstOrNull(predicate) as R?

inline fun <T, reified R> Iterable<T>.firstOrNullOfType(): R? {
    for (element in this) {
        if (element is R) return element
    }
    return null
}
