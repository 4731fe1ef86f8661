/*
 * Pairs each feature control kind with a string form so that text can be turned back into an
 * entry.
 */
package com.ixsafen.directloaderrepository.enumerator

enum class BitwriterFeatureControlType(
    val value: String
) {
    ARRAY("ARRAY"),
    SLIDER("SLIDER");

    companion object {
        /**
         * The match ignores case, so "slider" gives SLIDER, but an unmatched value makes first
         * throw NoSuchElementException.
         */
        fun from(value: String) = entries.first { it.value.equals(value, ignoreCase = true) }
    }
}
