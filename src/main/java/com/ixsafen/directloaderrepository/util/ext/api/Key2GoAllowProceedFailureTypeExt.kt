/*
 * Translates the API's Key2Go proceed-failure enum into the repository's validation failure enum,
 * so that API types stay out of the result.
 */
package com.ixsafen.directloaderrepository.util.ext.api

import com.ixsafen.directloaderapi.enum_.Key2GoAllowProceedFailureType
import com.ixsafen.directloaderrepository.enumerator.Key2GoValidationFailureType

internal fun Key2GoAllowProceedFailureType.toDomain(): Key2GoValidationFailureType {
    // The when has no else branch, so a new API constant stops compilation until it is mapped
    // here; each case maps to the constant of the same name.
    return when (this) {
        Key2GoAllowProceedFailureType.ACCESS_DENIED -> Key2GoValidationFailureType.ACCESS_DENIED
        Key2GoAllowProceedFailureType.KEY_TYPE_NOT_FOUND -> Key2GoValidationFailureType.KEY_TYPE_NOT_FOUND
        Key2GoAllowProceedFailureType.LOG_NOT_FOUND -> Key2GoValidationFailureType.LOG_NOT_FOUND
        Key2GoAllowProceedFailureType.SERVER_ERROR -> Key2GoValidationFailureType.SERVER_ERROR
    }
}
