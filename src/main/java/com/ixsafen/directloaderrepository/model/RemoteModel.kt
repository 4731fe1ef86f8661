/*
 * Describes a remote by id, name, optional image, brand number and a display-screen flag.
 */
package com.ixsafen.directloaderrepository.model

data class RemoteModel(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val brand: Int,
    val hasDisplayScreen: Boolean
)
