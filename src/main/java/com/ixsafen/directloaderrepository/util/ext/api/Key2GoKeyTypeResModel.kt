/*
 * Maps an API Key2Go key type response into the domain key type model.
 */
package com.ixsafen.directloaderrepository.util.ext.api

import com.ixsafen.directloaderapi.model.res.Key2GoKeyTypeResModel
import com.ixsafen.directloaderrepository.model.Key2GoKeyTypeModel

/**
 * All fields pass through unchanged, including the expected compute timeout in seconds.
 */
internal fun Key2GoKeyTypeResModel.toDomain(): Key2GoKeyTypeModel = Key2GoKeyTypeModel(
    keyTypeId = keyTypeId,
    description = description,
    nvfsLogName = nvfsLogName,
    nvfsIskName = nvfsIskName,
    expectedComputeSecondsTimeout = expectedComputeSecondsTimeout,
)
