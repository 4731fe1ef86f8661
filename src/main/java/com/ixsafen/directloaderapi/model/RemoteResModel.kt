/*
 * Describes one remote, with its brand as an Int and a display-screen flag.
 */
package com.ixsafen.directloaderapi.model

data class RemoteResModel(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val brand: Int,
    val hasDisplayScreen: Boolean
)
