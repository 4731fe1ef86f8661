/*
 * Converts temperatures between Fahrenheit and Celsius with unrounded linear formulas. For
 * example, (212.0 − 32) × 5 / 9 gives 100.0.
 */
package com.ixsafen.voxxcore.util.conversion

data object TemperatureConversion {

    private const val C_9 = 9.0
    private const val C_5 = 5.0
    private const val C_32 = 32.0

    fun fahrenheitToCelsius(value: Double) =
        (value - C_32) * C_5 / C_9

    fun celsiusToFahrenheit(value: Double) =
        value * C_9 / C_5 + C_32
}
