/*
 * Wraps a temperature reading tagged with its unit and converts between Celsius and Fahrenheit
 * through TemperatureConversion.
 */
package com.ixsafen.voxxcore

import com.ixsafen.voxxcore.enumerator.TemperatureUnit
import com.ixsafen.voxxcore.util.conversion.TemperatureConversion

sealed class TemperatureValue(val value: Double) {
    class Celsius(value: Double) : TemperatureValue(value) {
        fun toFahrenheit(): Fahrenheit {
            return Fahrenheit(TemperatureConversion.celsiusToFahrenheit(value))
        }
    }

    class Fahrenheit(value: Double) : TemperatureValue(value) {
        fun toCelsius(): Celsius {
            return Celsius(TemperatureConversion.fahrenheitToCelsius(value))
        }
    }

    /**
     * Returns the same instance when the value is already in the destination unit, or a new
     * converted value otherwise. The final branch is reached only if destUnit matches neither
     * CELSIUS nor FAHRENHEIT.
     */
    fun convertIfNeeded(destUnit: TemperatureUnit): TemperatureValue {
        if (destUnit == TemperatureUnit.CELSIUS && this is Celsius) {
            return this
        } else if (destUnit == TemperatureUnit.CELSIUS && this is Fahrenheit) {
            return this.toCelsius()
        } else if (destUnit == TemperatureUnit.FAHRENHEIT && this is Fahrenheit) {
            return this
        } else if (destUnit == TemperatureUnit.FAHRENHEIT && this is Celsius) {
            return this.toFahrenheit()
        } else {
            throw RuntimeException("Unable to determine the temperature conversion. This is not supposed to happen")
        }
    }
}
