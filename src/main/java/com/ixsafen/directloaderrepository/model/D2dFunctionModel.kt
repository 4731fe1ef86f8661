/*
 * Value-compared record of one D2D function, linked to its group through d2dGroupId.
 */
package com.ixsafen.directloaderrepository.model

data class D2dFunctionModel(
    val d2dId: Int,
    val d2dGroupId: Int,
    val d2dTooltip: String?,
    val isEnabled: Boolean,
    val isAvailable: Boolean
)
