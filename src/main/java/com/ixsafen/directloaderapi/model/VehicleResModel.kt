/*
 * Holds one vehicle's identifiers, names and images; image URLs and notes may be null.
 */
package com.ixsafen.directloaderapi.model

data class VehicleResModel(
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
