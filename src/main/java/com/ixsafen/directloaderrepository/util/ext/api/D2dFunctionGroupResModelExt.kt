/*
 * Turns an API function group response into the repository's domain group model, copying each
 * field by name without change.
 */
package com.ixsafen.directloaderrepository.util.ext.api

import com.ixsafen.directloaderapi.model.res.D2dFunctionGroupResModel
import com.ixsafen.directloaderrepository.model.D2dFunctionGroupModel

internal fun D2dFunctionGroupResModel.toDomain() = D2dFunctionGroupModel(
    d2dGroupId = d2dGroupId,
    groupName = groupName,
    groupDescription = groupDescription,
    isGroupEnabled = isGroupEnabled,
    isGroupAvailable = isGroupAvailable,
)
