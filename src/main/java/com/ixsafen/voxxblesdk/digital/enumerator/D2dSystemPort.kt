/*
 * Builds and decodes the three-slot port list: default lists, a byte array decoded into ports, and
 * a list made from one first port plus further ports that are padded or trimmed.
 */
package com.ixsafen.voxxblesdk.digital.enumerator

import timber.log.Timber

enum class D2dSystemPort(val value: Byte) {
    SMART_START(0x01),
    CONTROL_CENTER_SENSORS(0x02),
    EXTERNAL_BYPASS(0x05),
    INVALID(0x00),
    ;

    companion object {
        /**
         * Every list built or accepted here holds exactly this many ports.
         */
        const val DEFAULT_SYSTEM_PORT_COUNT = 3

        fun defaultPorts(): List<D2dSystemPort> {
            return List(DEFAULT_SYSTEM_PORT_COUNT) { _ ->
                CONTROL_CENTER_SENSORS
            }
        }

        fun defaultD2d2PortsForDsFamily(): List<D2dSystemPort> {
            return defaultPorts()
        }

        val defaultPort = CONTROL_CENTER_SENSORS

        /**
         * The Int is truncated to a byte before comparing, so 0x101 matches SMART_START. An input
         * of 0 returns INVALID rather than null.
         */
        fun from(value: Int): D2dSystemPort? {
            return values().firstOrNull {
                it.value == value.toByte()
            }
        }

        fun from(byteArray: ByteArray): List<D2dSystemPort> {
            // A wrong length fails with IllegalStateException before any byte is mapped.
            check(byteArray.size == DEFAULT_SYSTEM_PORT_COUNT) {
                "Invalid Port Count (Expected size: $DEFAULT_SYSTEM_PORT_COUNT - Current Size: ${byteArray.size}"
            }
            return byteArray.map {
                Timber.d("Port: ($it)")
                // Unmatched bytes become INVALID, so the result keeps one entry per input byte.
                from(it.toInt()) ?: INVALID
            }
        }

        /**
         * The result always has three entries. For example, configurePorts(SMART_START) gives
         * SMART_START followed by two CONTROL_CENTER_SENSORS, and any further ports past two are
         * dropped.
         */
        fun configurePorts(whitePort: D2dSystemPort, vararg blackPort: D2dSystemPort): List<D2dSystemPort> {
            val blackPortWithLimitedSize = if (blackPort.size > DEFAULT_SYSTEM_PORT_COUNT - 1) {
                blackPort.toList().take(DEFAULT_SYSTEM_PORT_COUNT - 1)
            } else if (blackPort.size < DEFAULT_SYSTEM_PORT_COUNT - 1) {
                val missingPorts = DEFAULT_SYSTEM_PORT_COUNT - 1 - blackPort.size.toInt()
                blackPort.toList() + List(missingPorts) { _ ->
                    CONTROL_CENTER_SENSORS
                }
            } else {
                blackPort.toList()
            }

            return listOf(whitePort) + blackPortWithLimitedSize
        }
    }
}
