package com.ixsafen.directloaderapi.model.res

import com.ixsafen.directloaderapi.enum_.Key2GoAllowProceedFailureType
import com.ixsafen.directloaderapi.enum_.Key2GoAllowProceedStatus

/**
 * failureType is computed in the body, so it is excluded from equals, hashCode and copy; a null
 * message is looked up as an empty string.
 */
data class Key2GoAllowProceedResModel(
    val status: Key2GoAllowProceedStatus,
    val message: String?,
    val details: String?,
) {
    /** Typed form of [message], resolved once when the model is created. */
    val failureType: Key2GoAllowProceedFailureType =
        Key2GoAllowProceedFailureType.from(message.orEmpty())
}
