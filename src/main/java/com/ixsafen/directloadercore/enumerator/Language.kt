/*
 * Defines two languages with integer codes. from(code) returns null for any code other than 1 or
 * 2, and default is always ENGLISH.
 */
package com.ixsafen.directloadercore.enumerator

enum class Language constructor(val code: Int) {
    ENGLISH(1),
    FRENCH(2);

    companion object {
        val default get() = ENGLISH

        fun from(code: Int) = values().find { v -> v.code == code }
    }
}
