/*
 * Maps integer codes and ISO country codes to one of four regions, and picks a default region from
 * CountryUtils checks.
 */
package com.ixsafen.directloadercore.enumerator

import com.ixsafen.directloadercore.util.Constants
import com.ixsafen.voxxcore.util.CountryUtils

enum class CountryRegion constructor(val code: Int) {
    CANADA(38),
    UNITED_STATES(223),
    EUROPE(240),
    ASIA(244);

    companion object {
        /**
         * The checks run in order, so a device for which both isCanada and isEuropeRegion hold
         * gets CANADA, and when no check holds the result is UNITED_STATES.
         */
        val default get() = when {
            CountryUtils.isCanada() -> CANADA
            CountryUtils.isEuropeRegion() -> EUROPE
            CountryUtils.isAsiaRegion() -> ASIA
            else -> UNITED_STATES
        }

        /**
         * Linear search over all constants that returns null for unknown codes, so from(99) is
         * null while from(240) is EUROPE.
         */
        fun from(code: Int) = values().find { v -> v.code == code }

        /**
         * Maps an ISO 3166 alpha-2 country code to its region, or null if none matches.
         */
        fun from(iso3166Alpha2Code: String) = when{
            // Matching is case-sensitive, so "us" matches only if the list holds "us" exactly. The
            // lists are tried in the order US, Canada, Europe, Asia, and the first hit wins.
            Constants.CountryCodesByRegion.unitedStates.any { iso3166Alpha2Code.equals(it, ignoreCase = false) } -> UNITED_STATES
            Constants.CountryCodesByRegion.canada.any { iso3166Alpha2Code.equals(it, ignoreCase = false) } -> CANADA
            Constants.CountryCodesByRegion.europe.any { iso3166Alpha2Code.equals(it, ignoreCase = false) } -> EUROPE
            Constants.CountryCodesByRegion.asia.any { iso3166Alpha2Code.equals(it, ignoreCase = false) } -> ASIA
            else -> null
        }
    }
}
