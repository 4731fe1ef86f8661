package com.ixsafen.voxxcore.util

/**
 * String helpers.
 */
object StringUtils {

    /**
     * Builds a string whose characters are the given int codes, one char per int, in order; the
     * values are taken as they are, e.g. intArrayOf(65, 66) gives "AB".
     */
    fun fromIntArray(array: IntArray): String =
        String(CharArray(array.size) { Char(array[it]) })
}
