/*
 * Maps raw port bytes to typed port objects, chosen by firmware generation, setup kind and whether
 * the slot is the white port or a black one. Each branch of the sealed hierarchy has a companion
 * from() that accepts only its own codes and throws IllegalArgumentException for any other byte.
 * The outer companion decides which branch to ask. A full system has three ports: index 0 is the
 * white port and indices 1 and 2 are black, and the array parser, the defaults and configurePorts
 * all produce this layout.
 */
package com.ixsafen.voxxblesdk.digital.enumerator

/**
 * value is the raw byte for the port, and the same byte can mean different objects in different
 * branches. For example, 5 is ExternalBypass under Analog.White, Analog.Black and Digital.Black,
 * and those three objects are not equal to one another.
 */
sealed class D2dPort(val value: Byte) {
    /* -------------------
     * Older Firmware Ports
     * ------------------- */

    @Suppress("UNUSED")
    sealed class OlderFirmware(value: Byte): D2dPort(value) {
        data object SmartStart: OlderFirmware(1)

        data object ControlCenterSensors: OlderFirmware(2)

        data object ThirdPartyBypass: OlderFirmware(2)

        companion object {
            /**
             * Older firmware has no white/black split, so every slot resolves here, and any byte
             * other than 1 or 2 throws.
             */
            fun from(value: Byte): OlderFirmware = when (value) {
                SmartStart.value -> SmartStart
                ControlCenterSensors.value -> ControlCenterSensors
                ThirdPartyBypass.value -> ThirdPartyBypass

                else -> throw IllegalArgumentException("No Port found for: $value")
            }
        }
    }

    /* -------------------
     * Newer Firmware Ports
     * ------------------- */

    // ------- Analog Setup -------
    sealed class NewerFirmware(value: Byte): D2dPort(value) {
        /**
         * Under newer firmware the allowed codes depend on both setup kind and slot colour: the
         * white slot takes 1 or 2 (and 5 only in Analog), while the black slots take 2 or 5.
         */
        sealed class Analog(value: Byte): NewerFirmware(value) {
            // WHITE PORT ONLY
            sealed class White(value: Byte): Analog(value) {
                data object SmartStart: White(1)
                data object VoxxEKey: White(2)
                data object ExternalBypass: White(5)

                companion object {
                    fun from(value: Byte): White = when (value) {
                        SmartStart.value -> SmartStart
                        VoxxEKey.value -> VoxxEKey
                        ExternalBypass.value -> ExternalBypass
                        else -> throw IllegalArgumentException("No Port found for: $value")
                    }
                }
            }

            // BLACK PORT ONLY
            sealed class Black(value: Byte): Analog(value) {
                data object ControlCenterSensors: Black(2)
                data object ExternalBypass: Black(5)

                companion object {
                    fun from(value: Byte): Black = when (value) {
                        ControlCenterSensors.value -> ControlCenterSensors
                        ExternalBypass.value -> ExternalBypass
                        else -> throw IllegalArgumentException("No Port found for: $value")
                    }
                }
            }
        }

        // ------- Digital Setup -------
        sealed class Digital(value: Byte): NewerFirmware(value) {
            // WHITE PORT ONLY
            sealed class White(value: Byte): Digital(value) {
                data object SmartStart: White(1)
                data object VoxxEKey: White(2)

                companion object {
                    fun from(value: Byte): White = when (value) {
                        SmartStart.value -> SmartStart
                        VoxxEKey.value -> VoxxEKey
                        else -> throw IllegalArgumentException("No Port found for: $value")
                    }
                }
            }

            // BLACK PORT ONLY
            sealed class Black(value: Byte): Digital(value) {
                data object ControlCenterSensors: Black(2)
                data object ExternalBypass: Black(5)

                companion object {
                    fun from(value: Byte): Black = when (value) {
                        ControlCenterSensors.value -> ControlCenterSensors
                        ExternalBypass.value -> ExternalBypass
                        else -> throw IllegalArgumentException("No Port found for: $value")
                    }
                }
            }
        }
    }

    companion object {
        const val NEWER_FIRMWARE_VERSION_START = 3
        const val DEFAULT_SYSTEM_PORT_COUNT = 3

        /**
         * Returns three copies of the same object, including the white slot at index 0.
         */
        fun defaultOldFirmwarePorts(): List<D2dPort>
            = (0 until DEFAULT_SYSTEM_PORT_COUNT).map { OlderFirmware.ControlCenterSensors }

        /**
         * Puts Analog.Black.ControlCenterSensors in all three slots, index 0 included, whatever
         * the setup kind, since the function takes no setup flag.
         */
        fun defaultNewFirmwarePorts(): List<D2dPort>
            = (0 until DEFAULT_SYSTEM_PORT_COUNT).map { NewerFirmware.Analog.Black.ControlCenterSensors }

        /**
         * Without a colour flag the byte is read as a black port, so under newer firmware a
         * white-only code such as 1 throws.
         */
        fun from(
            value: Byte,
            isNewerFirmwareVersion: Boolean,
            isAnalogSetup: Boolean
        ): D2dPort = from(value, isNewerFirmwareVersion, isAnalogSetup, false)

        fun from(
            value: Byte,
            isNewerFirmwareVersion: Boolean,
            isAnalogSetup: Boolean,
            isWhitePort: Boolean
        ): D2dPort = if (isNewerFirmwareVersion) {
            // Example: value 5 with analog and white goes to Analog.White.from and yields
            // Analog.White.ExternalBypass, while the same byte with isWhitePort false yields
            // Analog.Black.ExternalBypass.
            when {
                // Analog Setup Queries
                isAnalogSetup && isWhitePort -> NewerFirmware.Analog.White.from(value)
                isAnalogSetup && !isWhitePort -> NewerFirmware.Analog.Black.from(value)

                // Digital Setup Queries
                !isAnalogSetup && isWhitePort -> NewerFirmware.Digital.White.from(value)
                else -> NewerFirmware.Digital.Black.from(value)
            }
        } else {
            OlderFirmware.from(value)
        }

        /**
         * check throws IllegalStateException unless exactly three bytes arrive, so empty or longer
         * arrays never reach parsing. An unknown byte at any index still throws
         * IllegalArgumentException from the matching from().
         */
        fun from(
            byteArray: ByteArray,
            isNewerFirmwareVersion: Boolean,
            isAnalogSetup: Boolean
        ): List<D2dPort> = check(byteArray.size == DEFAULT_SYSTEM_PORT_COUNT) {
            "Invalid Port Count (Expected size: $DEFAULT_SYSTEM_PORT_COUNT - Current Size: ${byteArray.size}"
        }.let {
            // The first byte is the white port, the rest are black ports
            byteArray.mapIndexed { index, byte ->
                val isWhitePort = index == 0
                from(byte, isNewerFirmwareVersion, isAnalogSetup, isWhitePort)
            }
        }

        /**
         * Builds the three-slot layout from one white port and any number of black ports.
         * whitePort is placed as given, without being checked against the flags.
         */
        fun configurePorts(
            whitePort: D2dPort,
            isNewerFirmwareVersion: Boolean,
            isAnalogSetup: Boolean,
            vararg blackPort: D2dPort
        ): List<D2dPort> {
            val blackPortsList = blackPort.toList()
            // Fewer than two black ports are padded with the setup's ControlCenterSensors: with
            // one given, 2 - 1 = 1 default is added, and with none given, two are added.
            val correctedBlackPorts: List<D2dPort> = when {
                // Black ports beyond two are dropped, so if four are given only the first two are
                // kept.
                blackPortsList.size >= (DEFAULT_SYSTEM_PORT_COUNT - 1) -> blackPortsList.take(
                    DEFAULT_SYSTEM_PORT_COUNT - 1
                )
                // Fill missing black ports with default values
                isNewerFirmwareVersion && isAnalogSetup -> blackPortsList + (1..(DEFAULT_SYSTEM_PORT_COUNT - 1 - blackPortsList.size)).map {
                    NewerFirmware.Analog.Black.ControlCenterSensors
                }
                isNewerFirmwareVersion && !isAnalogSetup -> blackPortsList + (1..(DEFAULT_SYSTEM_PORT_COUNT - 1 - blackPortsList.size)).map {
                    NewerFirmware.Digital.Black.ControlCenterSensors
                }
                else -> blackPortsList + (1..(DEFAULT_SYSTEM_PORT_COUNT - 1 - blackPortsList.size)).map {
                    OlderFirmware.ControlCenterSensors
                }
            }

            // Indexing 0 and 1 relies on the branches above always leaving exactly two black
            // ports.
            return listOf(whitePort, correctedBlackPorts[0], correctedBlackPorts[1])
        }
    }
}
