package com.ixsafen.directloaderviewmodel

/**
 * Ignores all combined results and returns Unit.
 */
internal object ReloadMakeVehicleFirmwareZipCombiner : io.reactivex.rxjava3.functions.Function3<
        Unit, 
        Unit, 
        Unit, 
        Unit> {
    /**
     * All three inputs are Unit, so the result only marks that makes, vehicles and firmwares have
     * each emitted once more.
     */
    override fun apply(makes: Unit, vehicles: Unit, firmwares: Unit) {}
}
