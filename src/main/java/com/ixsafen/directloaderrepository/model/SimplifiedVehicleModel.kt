/*
 * Compact vehicle record holding an id, a model name and optional notes and image URL.
 */
package com.ixsafen.directloaderrepository.model

data class SimplifiedVehicleModel(
    val vehicleId: Int,
    val model: String,
    val notes: String?,
    val imageUrl: String?
) {
    companion object {
        /**
         * Blank instance with id 0, empty model text and no notes or image.
         */
        fun empty(): SimplifiedVehicleModel = SimplifiedVehicleModel(0, "", null, null)
    }
}
