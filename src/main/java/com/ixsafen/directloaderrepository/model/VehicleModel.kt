/*
 * Immutable vehicle record joining year, make details and model with optional image URLs, notes
 * and an OEM remote flag.
 */
package com.ixsafen.directloaderrepository.model

data class VehicleModel(
    val vehicleId: Int,
    val year: Int,
    val makeId: Int,
    val make: String,
    val makeImageUrl: String?,
    val model: String,
    val vehicleImageUrl: String?,
    val notes: String?,
    val hasOemRemoteFunctionality: Boolean
)
