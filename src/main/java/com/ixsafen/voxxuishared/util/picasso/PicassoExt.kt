/*
 * Deletes the private image_cache directory that the Picasso helpers fill. Returns true when the
 * directory was absent or was fully removed.
 */
package com.ixsafen.voxxuishared.util.picasso

import android.content.Context

import java.io.File

object PicassoExt {

    fun clearCachedImages(context: Context): Boolean {
        val cacheDir: File = context.getDir("image_cache", Context.MODE_PRIVATE)
        return if (cacheDir.exists()) {
            cacheDir.deleteRecursively()
        } else {
            true
        }
    }

}
