/*
 * Holds a status string and jobId, with nullable message and details.
 */
package com.ixsafen.directloaderapi.model.res

data class Key2GoStartGenerationResModel(
    val status: String,
    val jobId: String,
    val message: String?,
    val details: String?,
)
