/*
 * Converts between one status byte and six Boolean flags stored at bits 0, 1, 2, 3, 6 and 7; bits
 * 4 and 5 are ignored. For example, 0x45 (bits 0, 2, 6) decodes to normal, alarm and exception.
 * 0x15 decodes the same way except exception is false, and toByte gives 0x05, so bit 4 is lost.
 */
package com.ixsafen.voxxblesdk.digital.command.bus.sensor

import com.ixsafen.voxxbyteutils.ext.isBitSet
import com.ixsafen.voxxbyteutils.ext.updateByte

data class Sensor8504dReport(
    val normal: Boolean,
    val warning: Boolean,
    val alarm: Boolean,
    val testMode: Boolean,
    val exception: Boolean,
    val defect: Boolean,
) {

    /**
     * Starting from 0 means bits 4 and 5 are always clear in the result.
     */
    fun toByte() : Byte {
        return 0.toByte()
            .updateByte(BIT_NORMAL, normal)
            .updateByte(BIT_WARNING, warning)
            .updateByte(BIT_ALARM, alarm)
            .updateByte(BIT_TEST_MODE, testMode)
            .updateByte(BIT_EXCEPTION, exception)
            .updateByte(BIT_DEFECT, defect)
    }

    companion object {
        private const val BIT_NORMAL = 0
        private const val BIT_WARNING = 1
        private const val BIT_ALARM = 2
        private const val BIT_TEST_MODE = 3
        private const val BIT_EXCEPTION = 6
        private const val BIT_DEFECT = 7


        fun from(value: Byte) : Sensor8504dReport{
            return Sensor8504dReport(
                normal = value.isBitSet(BIT_NORMAL),
                warning = value.isBitSet(BIT_WARNING),
                alarm = value.isBitSet(BIT_ALARM),
                testMode = value.isBitSet(BIT_TEST_MODE),
                exception = value.isBitSet(BIT_EXCEPTION),
                defect = value.isBitSet(BIT_DEFECT),
            )
        }
    }
}
