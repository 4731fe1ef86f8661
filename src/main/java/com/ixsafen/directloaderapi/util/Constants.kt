/*
 * The three image URL vars start empty and can be reassigned at runtime.
 */
package com.ixsafen.directloaderapi.util

data object Constants {
    var vehicleImageUrl: String = ""
    var remoteBrandImageUrl: String = ""
    var remoteImageUrl: String = ""

    const val RUN_SP_ENDPOINT = "/api/App/RunSP2"
    const val SUCCESS = "success"
}
