/*
 * Turns a temperature value into text with a unit label, in a given unit or the shared current
 * one. Each overload fills in the missing unit or number pattern and ends in the three-argument
 * format, which passes the value through convertIfNeeded, formats the number, then appends the
 * label.
 */
package com.ixsafen.voxxcore.formatter

import com.ixsafen.voxxcore.TemperatureValue
import com.ixsafen.voxxcore.enumerator.TemperatureUnit
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

data object TemperatureFormatter {
    /**
     * Up to two decimals, rounded half-up: 21.456 gives "21.46" and 21.0 gives "21".
     */
    val decimalFormat: DecimalFormat =
        DecimalFormat("0.##").apply {
            roundingMode = RoundingMode.HALF_UP
        }

    val intDecimalFormat: DecimalFormat =
        DecimalFormat("0").apply {
            roundingMode = RoundingMode.HALF_UP
        }

    var celsiusUnit = "°C"
    var fahrenheitUnit = "°F"
    var currentUnit: TemperatureUnit = TemperatureUnit.defaultForCountry()
    private const val FORMAT = "%s%s"

    fun formatAsInt(value: TemperatureValue) = formatAsInt(value, currentUnit)
    fun formatAsInt(value: TemperatureValue, destUnit: TemperatureUnit) =
        format(value, destUnit, intDecimalFormat)

    fun format(value: TemperatureValue) = format(value, currentUnit)
    fun format(value: TemperatureValue, destUnit: TemperatureUnit) =
        format(value, destUnit, decimalFormat)

    fun format(value: TemperatureValue, destUnit: TemperatureUnit, decimalFormat: DecimalFormat): String {
        val converted = value.convertIfNeeded(destUnit)
        // Any unit other than CELSIUS gets the Fahrenheit label.
        val unitString = if (destUnit == TemperatureUnit.CELSIUS) celsiusUnit else fahrenheitUnit
        return String.format(Locale.getDefault(), FORMAT, decimalFormat.format(converted.value), unitString)
    }
}
