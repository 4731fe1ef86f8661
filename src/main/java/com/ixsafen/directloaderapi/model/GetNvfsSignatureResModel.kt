package com.ixsafen.directloaderapi.model

/**
 * Signature returned for one NVFS variable, as a hex string; empty when the server gave none.
 */
data class GetNvfsSignatureResModel(
    val result: String,
)
