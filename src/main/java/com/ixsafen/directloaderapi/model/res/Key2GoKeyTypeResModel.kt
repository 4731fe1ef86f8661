/*
 * Describes a key type by id, description, nvfsLogName, nvfsIskName and expected compute seconds.
 */
package com.ixsafen.directloaderapi.model.res

class Key2GoKeyTypeResModel(
    val keyTypeId: Int,
    val description: String,
    val nvfsLogName: String,
    val nvfsIskName: String,
    /** Expected compute time in seconds. */
    val expectedComputeSecondsTimeout: Int,
)
