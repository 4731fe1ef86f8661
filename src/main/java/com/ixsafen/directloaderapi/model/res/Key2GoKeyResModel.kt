package com.ixsafen.directloaderapi.model.res

/**
 * The Key2Go key computed by the server, ready to be written to the device.
 */
data class Key2GoKeyResModel(
    val key: String,
)
