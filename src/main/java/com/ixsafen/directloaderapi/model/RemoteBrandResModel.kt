/*
 * Holds a brand's integer id, its name and an optional image URL.
 */
package com.ixsafen.directloaderapi.model

data class RemoteBrandResModel(
    val id: Int,
    val name: String,
    val imageUrl: String?,
)
