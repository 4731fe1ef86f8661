/*
 * Discards a nullable year by mapping it to Unit.
 */
package com.ixsafen.directloaderviewmodel

import io.reactivex.rxjava3.functions.Function

object SaveSelectedYearResultToUnit : Function<Int?, Unit> {
    override fun apply(it: Int?) {

    }
}
