/*
 * Maps an API NVFS variable option response into the domain option model, copying its text,
 * decimal value and image URL unchanged.
 */
package com.ixsafen.directloaderrepository.util.ext.api

import com.ixsafen.directloaderapi.model.NvfsVariableOptionResModel
import com.ixsafen.directloaderrepository.model.NvfsVariableOptionModel

internal fun NvfsVariableOptionResModel.toDomain() = NvfsVariableOptionModel(
    text = text,
    valueDecimal = valueDecimal,
    imageUrl = imageUrl,
)
