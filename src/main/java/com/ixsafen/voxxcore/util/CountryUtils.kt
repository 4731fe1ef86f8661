package com.ixsafen.voxxcore.util

import java.util.Locale

/**
 * Answers about the device's country, taken from the default locale's ISO 3166 alpha-2 code on
 * every call, so a locale change is seen at once.
 */
object CountryUtils {

    /**
     * ISO 3166 alpha-2 codes in upper case, to match countryCode.
     */
    private const val UNITED_STATES = "US"
    private const val CANADA = "CA"
    private const val MEXICO = "MX"

    /**
     * Countries that still measure in imperial units: the United States, Liberia and Myanmar.
     */
    private val IMPERIAL_SYSTEM_COUNTRY_CODES = setOf(UNITED_STATES, "LR", "MM")

    /**
     * A code may sit in more than one set; MM is both imperial and Asian.
     */
    private val EUROPE_COUNTRY_CODES = setOf(
        "AD", "AL", "AT", "AX", "BA", "BE", "BG", "BY", "CH", "CY", "CZ", "DE", "DK", "EE", "ES",
        "FI", "FO", "FR", "GB", "GG", "GI", "GR", "HR", "HU", "IE", "IM", "IS", "IT", "JE", "LI",
        "LT", "LU", "LV", "MC", "MD", "ME", "MK", "MT", "NL", "NO", "PL", "PT", "RO", "RS", "RU",
        "SE", "SI", "SJ", "SK", "SM", "UA", "VA", "XK",
    )

    private val ASIA_COUNTRY_CODES = setOf(
        "AE", "AF", "AM", "AZ", "BD", "BH", "BN", "BT", "CN", "GE", "HK", "ID", "IL", "IN", "IQ",
        "IR", "JO", "JP", "KG", "KH", "KP", "KR", "KW", "KZ", "LA", "LB", "LK", "MM", "MN", "MO",
        "MV", "MY", "NP", "OM", "PH", "PK", "PS", "QA", "SA", "SG", "SY", "TH", "TJ", "TL", "TM",
        "TR", "TW", "UZ", "VN", "YE",
    )

    /**
     * Locale.ROOT keeps the upper-casing independent of the device language, such as Turkish
     * dotless i rules.
     */
    private val countryCode: String get() = Locale.getDefault().country.uppercase(Locale.ROOT)

    fun isUnitedStates(): Boolean = countryCode == UNITED_STATES

    fun isCanada(): Boolean = countryCode == CANADA

    fun isMexico(): Boolean = countryCode == MEXICO

    fun isImperialSystem(): Boolean = countryCode in IMPERIAL_SYSTEM_COUNTRY_CODES

    fun isEuropeRegion(): Boolean = countryCode in EUROPE_COUNTRY_CODES

    fun isAsiaRegion(): Boolean = countryCode in ASIA_COUNTRY_CODES
}
