/*
 * Immutable record of a firmware release: version, state and URL, plus optional signature, notes
 * and tr.
 */
package com.ixsafen.directloaderrepository.model

data class ProductFirmwareModel(
    val version: String,
    val state: String,
    val url: String,
    val signature: String?,
    val releaseNotes: String?,
    val tr: String?
)
