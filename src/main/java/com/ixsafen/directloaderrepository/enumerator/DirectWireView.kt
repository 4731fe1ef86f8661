/*
 * Turns numeric codes and country regions into DirectWireView entries.
 */
package com.ixsafen.directloaderrepository.enumerator

import com.ixsafen.directloadercore.enumerator.CountryRegion

enum class DirectWireView(
    val code: Int
) {
    NORTH_AMERICA(0),
    OTHER(2);

    companion object {
        /**
         * Returns null when no entry has the code, so 1 gives null.
         */
        fun from(code: Int) = entries.firstOrNull {
            it.code == code
        }

        /**
         * Canada and the United States map to NORTH_AMERICA, and every other region maps to OTHER.
         */
        fun from(countryRegion: CountryRegion): DirectWireView = when (countryRegion) {
            CountryRegion.CANADA -> NORTH_AMERICA
            CountryRegion.UNITED_STATES -> NORTH_AMERICA
            else -> OTHER
        }
    }
}
