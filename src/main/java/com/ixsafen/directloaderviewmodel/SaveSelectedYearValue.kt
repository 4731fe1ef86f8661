/*
 * Returns the stored year, possibly null, for whatever Unit it receives.
 */
package com.ixsafen.directloaderviewmodel

import io.reactivex.rxjava3.functions.Function

class SaveSelectedYearValue(
    private val year: Int?,
) : Function<Unit, Int?> {
    override fun apply(it: Unit): Int? {
        return year
    }
}
