/*
 * Maps a connection code string to an entry. from() returns null for unmatched or
 * differently-cased codes.
 */
package com.ixsafen.voxxblesdk.digital.enumerator

enum class ConnectionType(val code: String) {
    REGULAR("R"),
    INSTALLER("I"),
    DS4_INSTALLER("DS4I");

    companion object {
        fun from(code: String) = entries.find { it.code == code }
    }
}
