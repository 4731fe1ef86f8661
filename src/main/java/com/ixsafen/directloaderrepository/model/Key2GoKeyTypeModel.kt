/*
 * Holds a key type's id, NVFS names and compute timeout in seconds.
 */
package com.ixsafen.directloaderrepository.model

class Key2GoKeyTypeModel(
    val keyTypeId: Int,
    val description: String,
    val nvfsLogName: String,
    val nvfsIskName: String,
    val expectedComputeSecondsTimeout: Int
)
