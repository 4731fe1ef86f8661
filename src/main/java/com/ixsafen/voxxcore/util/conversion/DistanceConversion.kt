/*
 * Converts distances between miles and kilometres with one shared factor. Each result is rounded
 * up to four decimals through BigDecimal built from the double's decimal string.
 */
package com.ixsafen.voxxcore.util.conversion

import java.math.BigDecimal
import java.math.RoundingMode

data object DistanceConversion {

    private const val KM_TO_MILE = 0.621371
    private const val ROUNDING_SCALE = 4

    /**
     * Divides by the factor, so 1.0 mile becomes 1.609344… and then 1.6094. CEILING rounds toward
     * positive infinity.
     */
    fun mileToKilometer(value: Double) =
        BigDecimal(
            (value / KM_TO_MILE).toString()
        ).setScale(
            ROUNDING_SCALE,
            RoundingMode.CEILING
        ).toDouble()

    fun kilometerToMile(value: Double) =
        BigDecimal(
            (value * KM_TO_MILE).toString()
        ).setScale(
            ROUNDING_SCALE,
            RoundingMode.CEILING
        ).toDouble()
}
