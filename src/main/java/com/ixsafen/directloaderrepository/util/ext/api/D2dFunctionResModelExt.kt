/*
 * Maps an API function response into the domain function model; its group id links the function to
 * its group model.
 */
package com.ixsafen.directloaderrepository.util.ext.api

import com.ixsafen.directloaderapi.model.res.D2dFunctionResModel
import com.ixsafen.directloaderrepository.model.D2dFunctionModel

internal fun D2dFunctionResModel.toDomain() = D2dFunctionModel(
    d2dId = d2dId,
    d2dGroupId = d2dGroupId,
    d2dTooltip = d2dTooltip,
    isEnabled = isEnabled,
    isAvailable = isAvailable,
)
