package com.ixsafen.voxxblesdk.digital.installer.enumerator

enum class BitwriterFlashingTransmitter(val code: Int) {
    ALL(0),
    TRANSMITTER_1(1),
    TRANSMITTER_2(2),
    TRANSMITTER_3(3),
    TRANSMITTER_4(4),
    ;

    companion object {
        /**
         * Upper bound of the expansion done for ALL; adding a TRANSMITTER_5 entry without raising
         * this leaves it out of that list.
         */
        const val MAX_TRANSMITTERS = 4

        /**
         * Get the [BitwriterFlashingTransmitter] from a [code]
         * Code from 0 to 4, returns null if code not in range
         */
        fun from(code: Int) = entries.find { it.code == code }
    }

    /**
     * Convert a [BitwriterFlashingTransmitter] to list of transmitter codes.
     * [ALL] returns a list from 1 to [MAX_TRANSMITTERS]
     */
    fun toTransmitterCodeList() = if (this == ALL) {
        (1..MAX_TRANSMITTERS).toList()
    } else {
        // A single transmitter yields a one-element list, e.g. TRANSMITTER_3 -> [3].
        listOf(code)
    }
}
