/*
 * Maps flow code strings to flows with exact matching: an unknown code gives null from from, or
 * FLASHING from fromCodeOrDefault.
 */
package com.ixsafen.directloader.enumerator

enum class FlashingFlow(val code: String) {
    FLASHING("FLASHING"),
    KEY_2_GO("KEY_2_GO");

    companion object {
        fun from(code: String): FlashingFlow? =
            entries.find { it.code == code }

        fun fromCodeOrDefault(code: String): FlashingFlow =
            from(code) ?: FLASHING
    }
}
