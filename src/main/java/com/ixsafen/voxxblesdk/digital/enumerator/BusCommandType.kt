/*
 * Pairs each bus command's request byte with the byte its response carries, and decodes a raw byte
 * back to a command from either side. fromRequest keys on the request byte and fromResponse on the
 * response byte. The other byte is only stored when the result is Other, so for named commands it
 * is ignored.
 */
package com.ixsafen.voxxblesdk.digital.enumerator

sealed class BusCommandType(
    val requestValue: Byte,
    val responseValue: Byte
) {
    data object ReadStatus : BusCommandType(READ_STATUS_VALUE_REQ, READ_STATUS_VALUE_RES)
    data object SetReportMode : BusCommandType(SET_REPORT_MODE_VALUE_REQ, SET_REPORT_MODE_VALUE_RES)
    data object ChannelInfo : BusCommandType(CHANNEL_INFO_VALUE_REQ, CHANNEL_INFO_VALUE_RES)
    data object ReadCurrentLevel :
        BusCommandType(GET_CURRENT_LEVEL_VALUE_REQ, GET_CURRENT_LEVEL_VALUE_RES)

    data object WriteCurrentLevel :
        BusCommandType(WRITE_CURRENT_LEVEL_VALUE_REQ, WRITE_CURRENT_LEVEL_VALUE_RES)

    /**
     * Not a data class, so equality is by identity; a call like fromRequest(-30) gives Other(-30,
     * 0) because the response byte defaults to zero.
     */
    class Other(requestValue: Byte, responseValue: Byte) : BusCommandType(requestValue, responseValue)

    companion object {
        fun fromRequest(requestValue: Byte, responseValue: Byte = 0): BusCommandType {
            return when (requestValue) {
                READ_STATUS_VALUE_REQ -> ReadStatus
                SET_REPORT_MODE_VALUE_REQ -> SetReportMode
                CHANNEL_INFO_VALUE_REQ -> ChannelInfo
                GET_CURRENT_LEVEL_VALUE_REQ -> ReadCurrentLevel
                WRITE_CURRENT_LEVEL_VALUE_REQ -> WriteCurrentLevel
                else -> Other(requestValue, responseValue)
            }
        }

        /**
         * WriteCurrentLevel shares the response byte 0xF8 with ReadCurrentLevel and has no branch
         * here, so a 0xF8 response always decodes as ReadCurrentLevel. Likewise 0xFF has no branch
         * and comes back as Other(requestValue, -1).
         */
        fun fromResponse(requestValue: Byte = 0, responseValue: Byte): BusCommandType {
            return when (responseValue) {
                READ_STATUS_VALUE_RES -> ReadStatus
                SET_REPORT_MODE_VALUE_RES -> SetReportMode
                CHANNEL_INFO_VALUE_RES -> ChannelInfo
                GET_CURRENT_LEVEL_VALUE_RES -> ReadCurrentLevel
                else -> Other(requestValue, responseValue)
            }
        }

        const val READ_STATUS_VALUE_REQ: Byte = -32 // 0xE0
        const val SET_REPORT_MODE_VALUE_REQ: Byte = -31 // 0xE1
        const val CHANNEL_INFO_VALUE_REQ: Byte = -28 // 0xE4
        const val GET_CURRENT_LEVEL_VALUE_REQ: Byte = -24 // 0xE8
        const val WRITE_CURRENT_LEVEL_VALUE_REQ: Byte = -23 // 0xE9

        const val READ_STATUS_VALUE_RES: Byte = -16 // 0xF0
        const val SET_REPORT_MODE_VALUE_RES: Byte = -15 // 0xF1
        const val CHANNEL_INFO_VALUE_RES: Byte = -12 // 0xF4
        const val GET_CURRENT_LEVEL_VALUE_RES: Byte = -8 // 0xF8
        const val WRITE_CURRENT_LEVEL_VALUE_RES: Byte = -8 // 0xF8

        const val DIAGNOSTIC_RESPONSE_RES: Byte = -1 // 0xFF
    }
}
