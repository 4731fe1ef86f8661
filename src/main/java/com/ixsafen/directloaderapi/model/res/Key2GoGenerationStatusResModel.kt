/*
 * Carries a generation status plus five nullable fields: queue position, key, percent, message and
 * details.
 */
package com.ixsafen.directloaderapi.model.res

import com.ixsafen.directloaderapi.enum_.Key2GoGenerationStatus

data class Key2GoGenerationStatusResModel(
    val status: Key2GoGenerationStatus,
    val queuePosition: Int?,
    val key: String?,
    val percent: Double?,
    val message: String?,
    val details: String?,
)
