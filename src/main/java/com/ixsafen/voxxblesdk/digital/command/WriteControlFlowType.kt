package com.ixsafen.voxxblesdk.digital.command

/**
 * Determines how a command's packets are written to the receiver.
 */
sealed class WriteControlFlowType {
    /**
     * With autodelay write control flow type, the command's packets are all written one by one,
     * with a fixed delay between them.
     * @param delayMs The delay in milliseconds between two writes
     */
    data class AutoDelayed(val delayMs: Long = DEFAULT_DELAY_MS) : WriteControlFlowType() {
        companion object {
            const val DEFAULT_DELAY_MS = 30L

        }
    }

    /**
     * With write all write control flow type, the command's packets are all written immediately to the
     * receiver
     */
    data object WriteAll : WriteControlFlowType()

    /**
     * With stop and wait write control flow type, a response packet from the Receiver is required in
     * order to write a new packet
     */
    data object StopAndWait : WriteControlFlowType()

    /**
     * With sliding window write control flow type, a response packet from the Receiver is required in
     * order to write a new packet. However, there is a max three commands that can be left to respond
     * to.
     */
    class SlidingWindow : WriteControlFlowType() {
        companion object {
            /**
             * Receiver sequence values lie in 16..24; BIAS 16 maps a value to its window slot,
             * e.g. 19 - 16 = 3, and MODULO 8 wraps the count.
             */
            val RECEIVER_VR_RANGE = 16..24
            const val BIAS: Int = 16
            /**
             * At most WINDOW (3) packets may be awaiting a reply at once.
             */
            const val WINDOW: Int = 3
            const val MODULO: Int = 8
        }
    }
}
