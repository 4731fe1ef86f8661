package com.ixsafen.directloaderviewmodel

/**
 * No-op combiner for two Unit streams.
 */
internal object ReloadVehicleFirmwareUnitCombiner : io.reactivex.rxjava3.functions.BiFunction<Unit, Unit, Unit> {
    /**
     * Both inputs are Unit, so the only result is that both streams have emitted.
     */
    override fun apply(t1: Unit, t2: Unit) {}
}
