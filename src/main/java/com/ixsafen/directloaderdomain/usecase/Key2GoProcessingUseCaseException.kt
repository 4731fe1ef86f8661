/*
 * Sealed set of Key2Go processing failures, so callers can match every case with an exhaustive
 * when.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.enumerator.Key2GoValidationFailureType

sealed class Key2GoProcessingUseCaseException : Exception() {
    data class Validation(val failureType: Key2GoValidationFailureType,
                          val failureMessage: String?,
                          val failureDetails: String?) : Key2GoProcessingUseCaseException()
    data class GeneratingKey2Go(val throwable: Throwable?,
                                val generationStatus: String?,
                                val generationMessage: String?) : Key2GoProcessingUseCaseException()
    /**
     * These are plain classes with no fields, so two instances are never equal; match them by
     * type.
     */
    class NoDumpResultPresent : Key2GoProcessingUseCaseException()
    class NoKey2GoLogFound : Key2GoProcessingUseCaseException()
}
