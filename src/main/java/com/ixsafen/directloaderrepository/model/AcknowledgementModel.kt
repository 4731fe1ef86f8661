package com.ixsafen.directloaderrepository.model

/**
 * Holds one acknowledgement entry as plain strings. Being a data class, equality and hashing use
 * all three fields.
 */
data class AcknowledgementModel(
    val name: String,
    val license: String,
    val copyright: String
)
