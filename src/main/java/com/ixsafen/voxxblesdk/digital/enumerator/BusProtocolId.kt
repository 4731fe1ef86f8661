/*
 * Decodes a protocol identifier byte into one of five named singletons or Unknown. The numeric
 * values are private, so callers reach them only through from() and the value field. For example,
 * from(0x14) gives Sensor, and any unlisted byte gives a new Unknown that is compared by
 * reference.
 */
package com.ixsafen.voxxblesdk.digital.enumerator

sealed class BusProtocolId(val value: Byte) {
    data object Bus : BusProtocolId(BUS_VALUE)
    data object D2d : BusProtocolId(D2D_VALUE)
    data object SuperCode : BusProtocolId(SUPER_CODE_VALUE)
    data object Sensor : BusProtocolId(SENSOR_VALUE)
    data object M2m : BusProtocolId(M2M_VALUE)
    class Unknown(value: Byte) : BusProtocolId(value)

    companion object {
        private const val BUS_VALUE = 0x04.toByte()
        private const val D2D_VALUE = 0x10.toByte()
        private const val SUPER_CODE_VALUE = 0x12.toByte()
        private const val SENSOR_VALUE = 0x14.toByte()
        private const val M2M_VALUE = 0x1A.toByte()

        fun from(value: Byte) = when (value) {
            BUS_VALUE -> Bus
            D2D_VALUE -> D2d
            SUPER_CODE_VALUE -> SuperCode
            SENSOR_VALUE -> Sensor
            M2M_VALUE -> M2m
            else -> Unknown(value)
        }
    }
}
