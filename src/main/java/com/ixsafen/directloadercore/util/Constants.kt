package com.ixsafen.directloadercore.util

object Constants {

    /**
     * ISO 3166 alpha-2 codes, upper case, grouped by the region they belong to.
     */
    object CountryCodesByRegion {
        /**
         * The United States together with its territories, which have their own codes.
         */
        val unitedStates = listOf("US", "AS", "GU", "MP", "PR", "UM", "VI")

        val canada = listOf("CA")

        /**
         * XK is a user-assigned code, not one ISO 3166 assigns.
         */
        val europe = listOf(
            "AD", "AL", "AT", "AX", "BA", "BE", "BG", "BY", "CH", "CY", "CZ", "DE", "DK", "EE", "ES",
            "FI", "FO", "FR", "GB", "GG", "GI", "GR", "HR", "HU", "IE", "IM", "IS", "IT", "JE", "LI",
            "LT", "LU", "LV", "MC", "MD", "ME", "MK", "MT", "NL", "NO", "PL", "PT", "RO", "RS", "RU",
            "SE", "SI", "SJ", "SK", "SM", "UA", "VA", "XK",
        )

        /**
         * Each code appears in one list only; for example TR is in asia and CY is in europe.
         */
        val asia = listOf(
            "AE", "AF", "AM", "AZ", "BD", "BH", "BN", "BT", "CN", "GE", "HK", "ID", "IL", "IN", "IQ",
            "IR", "JO", "JP", "KG", "KH", "KP", "KR", "KW", "KZ", "LA", "LB", "LK", "MM", "MN", "MO",
            "MV", "MY", "NP", "OM", "PH", "PK", "PS", "QA", "SA", "SG", "SY", "TH", "TJ", "TL", "TM",
            "TR", "TW", "UZ", "VN", "YE",
        )
    }
}
