/*
 * Holds a D2D function group's id, name, optional description, and enabled and available flags.
 */
package com.ixsafen.directloaderrepository.model

class D2dFunctionGroupModel(
    val d2dGroupId: Int,
    val groupName: String,
    val groupDescription: String?,
    val isGroupEnabled: Boolean,
    val isGroupAvailable: Boolean
)
