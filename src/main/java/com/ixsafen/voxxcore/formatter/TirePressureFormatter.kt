/*
 * Holds the shared tire-pressure unit, starting from the device country's default.
 */
package com.ixsafen.voxxcore.formatter

import com.ixsafen.voxxcore.enumerator.TirePressureUnit

data object TirePressureFormatter {
    var currentUnit = TirePressureUnit.defaultForCountry()
}
