package com.ixsafen.voxxcore.enumerator

import com.ixsafen.voxxcore.util.CountryUtils

enum class DistanceUnit(val code: String) {
    KILOMETER("K"),
    MILE("M");

    companion object {
        fun from(code: String): DistanceUnit? {
            // Matching ignores case, so "k" and "K" both give KILOMETER; an unknown code returns
            // null.
            return entries.firstOrNull { it.code.equals(code, ignoreCase = true) }
        }

        /**
         * The unit used when none is chosen or stored: the one for the device's country.
         */
        fun default(): DistanceUnit = defaultForCountry()

        /**
         * Chosen once per call from the device's country, miles for imperial regions.
         */
        fun defaultForCountry(): DistanceUnit {
            return if (CountryUtils.isImperialSystem()) {
                MILE
            } else {
                KILOMETER
            }
        }
    }
}
