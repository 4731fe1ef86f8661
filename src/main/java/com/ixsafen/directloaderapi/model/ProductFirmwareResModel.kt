/*
 * Describes one firmware release; signature, release notes and tr may be null.
 */
package com.ixsafen.directloaderapi.model

data class ProductFirmwareResModel(
    val version: String,
    val state: String,
    val url: String,
    val signature: String?,
    val releaseNotes: String?,
    val tr: String?,
)
