/*
 * Holds a tire pressure tagged as kPa or psi, or an InvalidValue marker of -1.0. It is parsed from
 * a string whose first character is a unit code and whose remainder is the number.
 */
package com.ixsafen.voxxcore

import com.ixsafen.voxxcore.enumerator.TirePressureUnit

sealed class TirePressureValue(val value: Double) {
    class Kpa(value: Double): TirePressureValue(value)
    class Psi(value: Double): TirePressureValue(value)
    data object InvalidValue: TirePressureValue(-1.0)

    companion object {
        fun create(value: Double, unit: TirePressureUnit): TirePressureValue {
            return when(unit) {
                TirePressureUnit.KPA -> Kpa(value)
                TirePressureUnit.PSI -> Psi(value)
            }
        }

        /**
         * A recognized unit code followed by an unparsable number yields 0.0 in that unit, not
         * InvalidValue. For example, a code followed by "abc" gives a value of 0.0.
         */
        fun from(stringValue: String): TirePressureValue {
            if (stringValue.isBlank()) return InvalidValue

            val unitCode = stringValue[0].toString()

            return if (unitCode == TirePressureUnit.KPA.code) {
                Kpa(stringValue.drop(1).toDoubleOrNull() ?: 0.0)
            } else if (unitCode == TirePressureUnit.PSI.code) {
                Psi(stringValue.drop(1).toDoubleOrNull() ?: 0.0)
            } else {
                InvalidValue
            }
        }
    }

    override fun toString(): String {
        return when (this) {
            is Kpa -> "K$value"
            is Psi -> "P$value"
            InvalidValue -> "$value"
        }
    }
}
