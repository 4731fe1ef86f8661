package com.ixsafen.directloaderapi.model

/**
 * A make containing no slashes is used unchanged in the image URL.
 */
data class VehicleMakeResModel(
    val id: Int,
    val make: String,
) {
    // Slashes are stripped so the make name can be used as an image file name
    val imageUrl = IMAGE_URL.format(slashesRegex.matcher(make).replaceAll(""))
}
