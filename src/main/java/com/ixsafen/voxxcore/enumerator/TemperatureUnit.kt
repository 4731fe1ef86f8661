package com.ixsafen.voxxcore.enumerator

import com.ixsafen.voxxcore.util.CountryUtils

enum class TemperatureUnit(val code: String) {
    CELSIUS("C"),
    FAHRENHEIT("F");

    companion object {
        fun from(code: String): TemperatureUnit? {
            // Case is ignored, so "f" maps to FAHRENHEIT; unmatched codes return null.
            return entries.firstOrNull { it.code.equals(code, ignoreCase = true) }
        }

        /**
         * The unit used when none is chosen or stored: the one for the device's country.
         */
        fun default(): TemperatureUnit = defaultForCountry()

        /**
         * Only the United States gets Fahrenheit here, not every imperial-system country.
         */
        fun defaultForCountry(): TemperatureUnit {
            return if (CountryUtils.isUnitedStates()) {
                FAHRENHEIT
            } else {
                CELSIUS
            }
        }
    }
}
