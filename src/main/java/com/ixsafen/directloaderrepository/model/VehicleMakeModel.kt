/*
 * Data class for a vehicle make, whose companion object builds a blank placeholder instance.
 */
package com.ixsafen.directloaderrepository.model

data class VehicleMakeModel(
    val id: Int,
    val make: String,
    val imageUrl: String?
)
{
    companion object
    {
        fun empty(): VehicleMakeModel
        {
            // Every result of empty() equals every other one under data-class equality, since all
            // three fields match.
            return VehicleMakeModel(id = 0, make = "", imageUrl = null)
        }
    }
}
