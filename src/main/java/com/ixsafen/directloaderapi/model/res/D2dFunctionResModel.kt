package com.ixsafen.directloaderapi.model.res

/**
 * Model representing a D2D Function.
 * Each function belongs to a group.
 */
data class D2dFunctionResModel(
    val d2dId: Int,
    val d2dGroupId: Int,
    val d2dTooltip: String?,
    val isEnabled: Boolean,
    val isAvailable: Boolean
)
