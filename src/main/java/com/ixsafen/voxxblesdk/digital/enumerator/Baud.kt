/*
 * Lists the supported serial baud rates, each carrying a small Int code from 0 to 16 in ascending
 * rate order, where code 0 marks an invalid rate.
 */
package com.ixsafen.voxxblesdk.digital.enumerator

enum class Baud(val value: Int) {
    DD_BAUD_INVALID(0),
    DD_BAUD_1200(1),
    DD_BAUD_2400(2),
    DD_BAUD_4800(3),
    DD_BAUD_9600(4),
    DD_BAUD_19200(5),
    DD_BAUD_38400(6),
    DD_BAUD_56000(7),
    DD_BAUD_57600(8),
    DD_BAUD_62500(9),
    DD_BAUD_115200(10),
    DD_BAUD_230400(11),
    DD_BAUD_250000(12),
    DD_BAUD_460800(13),
    DD_BAUD_500000(14),
    DD_BAUD_921600(15),
    DD_BAUD_1382400(16)
}
