/*
 * Converts tire pressure between psi and kilopascals with one factor. Each result is rounded up to
 * four decimals through BigDecimal.
 */
package com.ixsafen.voxxcore.util.conversion

import java.math.BigDecimal
import java.math.RoundingMode

data object TirePressureConversion {

    private const val PSI_TO_KILOPASCAL = 6.8947572932
    private const val ROUNDING_SCALE = 4

    /**
     * A value of 1.0 psi gives 6.8947572932, which CEILING turns into 6.8948.
     */
    fun psiToKilopascal(value: Double) =
        BigDecimal(
            (value * PSI_TO_KILOPASCAL).toString()
        ).setScale(ROUNDING_SCALE, RoundingMode.CEILING)
            .toDouble()

    /**
     * CEILING raises any leftover fraction, so 6.8948 kPa yields slightly above 1.0.
     */
    fun kilopascalToPsi(value: Double) =
        BigDecimal(
            (value / PSI_TO_KILOPASCAL).toString()
        ).setScale(ROUNDING_SCALE, RoundingMode.CEILING)
            .toDouble()
}
