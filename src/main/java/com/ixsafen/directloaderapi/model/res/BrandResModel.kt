package com.ixsafen.directloaderapi.model.res

/**
 * A guides brand as the app uses it: the brand's id and its display title.
 */
data class BrandResModel(
    val id: String,
    val title: String,
)
