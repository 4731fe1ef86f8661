/*
 * Maps an API product firmware response into the domain product firmware model; version, state,
 * URL, signature, release notes and tr are copied unchanged.
 */
package com.ixsafen.directloaderrepository.util.ext.api

import com.ixsafen.directloaderapi.model.ProductFirmwareResModel
import com.ixsafen.directloaderrepository.model.ProductFirmwareModel

internal fun ProductFirmwareResModel.toDomain(): ProductFirmwareModel =
    ProductFirmwareModel(
        version = version,
        state = state,
        url = url,
        signature = signature,
        releaseNotes = releaseNotes,
        tr = tr,
    )
