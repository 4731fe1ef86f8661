package com.ixsafen.directloaderapi.model.res

/**
 * Model representing a D2D Function Group.
 * A group can contain multiple functions.
 */
data class D2dFunctionGroupResModel(
    val d2dGroupId: Int,
    val groupName: String,
    val groupDescription: String?,
    val isGroupEnabled: Boolean,
    val isGroupAvailable: Boolean
)
