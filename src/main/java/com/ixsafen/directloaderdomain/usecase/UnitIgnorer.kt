/*
 * Maps each Unit to Unit, turning delayed request signals into emissions.
 */
package com.ixsafen.directloaderdomain.usecase

import io.reactivex.rxjava3.functions.Function

internal object UnitIgnorer : Function<Unit, Unit> {
    override fun apply(unit: Unit) {}
}
