/*
 * Describes a remote brand by id, name and an optional image URL.
 */
package com.ixsafen.directloaderrepository.model

data class RemoteBrandModel(
    val id: Int,
    val name: String,
    val imageUrl: String?
) {
    companion object {
        const val ID_NO_REMOTE = -1

        /**
         * Builds a placeholder with id ID_NO_REMOTE (-1), an empty name and no image.
         */
        fun noRemote() =
            RemoteBrandModel(
                id = ID_NO_REMOTE,
                name = "",
                imageUrl = null
            )
    }
}
