/*
 * Models the stages of a DS4 Nordic DFU update: start and done markers for initializing, preparing
 * and updating data, wrapped inner Nordic results, and a final Done.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

/**
 * Dfu is a plain class, so two instances holding equal results are not equal, unlike the data
 * objects.
 */
sealed class Ds4NordicDfuUpdateUseCaseResult {
    data object Initializing : Ds4NordicDfuUpdateUseCaseResult()

    data object InitializingDone : Ds4NordicDfuUpdateUseCaseResult()

    data object PreparingForUpdate : Ds4NordicDfuUpdateUseCaseResult()

    data object PreparingForUpdateDone : Ds4NordicDfuUpdateUseCaseResult()

    data object UpdatingData : Ds4NordicDfuUpdateUseCaseResult()

    data object UpdatingDataDone : Ds4NordicDfuUpdateUseCaseResult()

    /**
     * Wraps a result reported by the underlying Nordic DFU update.
     */
    class Dfu(val result: NordicDfuUpdateUseCaseResult) : Ds4NordicDfuUpdateUseCaseResult()

    data object Done : Ds4NordicDfuUpdateUseCaseResult()
}
