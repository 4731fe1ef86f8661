/*
 * Wraps an integer distance in a subtype per unit, so miles and kilometers differ by type; create
 * maps each DistanceUnit to its subtype.
 */
package com.ixsafen.voxxcore

import com.ixsafen.voxxcore.enumerator.DistanceUnit

sealed class DistanceValue(val value: Int) {
    class Mile(value: Int) : DistanceValue(value)
    class Kilometer(value: Int) : DistanceValue(value)

    companion object {
        fun create(value: Int, unit: DistanceUnit) =
            when (unit) {
                DistanceUnit.MILE -> Mile(value)
                DistanceUnit.KILOMETER -> Kilometer(value)
            }
    }
}
