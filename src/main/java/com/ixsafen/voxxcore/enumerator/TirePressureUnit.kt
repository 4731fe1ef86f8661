/*
 * Maps stored one-letter codes to tire-pressure units and picks a country-based default: PSI for
 * the United States, Canada, Mexico or imperial-system countries, otherwise kPa.
 */
package com.ixsafen.voxxcore.enumerator

import com.ixsafen.voxxcore.util.CountryUtils

enum class TirePressureUnit(val code: String) {
    KPA("K"),
    PSI("P");

    companion object {
        fun from(code: String): TirePressureUnit? {
            // Matching is case-sensitive, so "P" gives PSI but "p" gives null.
            return entries.firstOrNull { it.code == code }
        }

        /**
         * The unit used when none is chosen or stored: the one for the device's country.
         */
        fun default(): TirePressureUnit = defaultForCountry()

        fun defaultForCountry(): TirePressureUnit {
            return if (CountryUtils.isUnitedStates() || CountryUtils.isCanada() || CountryUtils.isMexico()) {
                PSI
            } else {
                if (CountryUtils.isImperialSystem()) {
                    PSI
                } else {
                    KPA
                }
            }
        }
    }
}
