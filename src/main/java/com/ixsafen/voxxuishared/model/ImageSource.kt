package com.ixsafen.voxxuishared.model

import androidx.annotation.DrawableRes

/**
 * Sealed class which defines the image source.
 */
sealed class ImageSource {
    /**
     * Holds a remote address; loading it is left to the caller.
     */
    data class Url(val url: String) : ImageSource()
    data class Resource(@DrawableRes val resId: Int) : ImageSource()
}
