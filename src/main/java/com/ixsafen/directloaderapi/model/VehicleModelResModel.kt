/*
 * Holds a vehicle model record and derives an image URL from its filename.
 */
package com.ixsafen.directloaderapi.model

import com.ixsafen.directloaderapi.util.Constants

data class VehicleModelResModel(
    val vehicleId: Int,
    val model: String,
    val notes: String?,
    val filename: String?,
) {
    /**
     * Null when filename is null; otherwise filename is formatted into Constants.vehicleImageUrl.
     */
    val imageUrl = filename?.let { Constants.vehicleImageUrl.format(it) }
}
