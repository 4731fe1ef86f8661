package com.ixsafen.voxxuishared.model

/**
 * Permission explanation data class
 */
data class PermissionExplanationData(
    val title: String,
    val message: String,
    val positiveButtonTitle: String,
    val negativeButtonTitle: String
)
