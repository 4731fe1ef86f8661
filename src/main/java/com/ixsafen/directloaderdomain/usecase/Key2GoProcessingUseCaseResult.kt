/*
 * Sealed hierarchy of the progress states that Key2Go processing can report. GeneratingKey2Go
 * nests its own sub-states, so a when over the outer type can match the whole generation phase
 * with one branch.
 */
package com.ixsafen.directloaderdomain.usecase

sealed class Key2GoProcessingUseCaseResult {
    data object Initializing : Key2GoProcessingUseCaseResult()
    data object ValidatingLog : Key2GoProcessingUseCaseResult()

    sealed class GeneratingKey2Go : Key2GoProcessingUseCaseResult() {
        data object Initializing : GeneratingKey2Go()
        data class Done(val generatedKey: String) : GeneratingKey2Go()
        data class Running(val progress: Double) : GeneratingKey2Go()
        data class Waiting(val queuePos: Int, val progress: Double) : GeneratingKey2Go()
    }

    data object WritingKeyToDevice : Key2GoProcessingUseCaseResult()
    data object Done : Key2GoProcessingUseCaseResult()
}
