/*
 * Holds the shared distance unit, starting from the device country's default.
 */
package com.ixsafen.voxxcore.formatter

import com.ixsafen.voxxcore.enumerator.DistanceUnit

data object DistanceFormatter {
    var currentUnit: DistanceUnit = DistanceUnit.defaultForCountry()
}
