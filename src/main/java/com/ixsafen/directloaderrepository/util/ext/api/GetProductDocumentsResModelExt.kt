/*
 * Maps a product documents API response into the domain document model, renaming documentId,
 * documentType and documentLinkUrl to id, type and url.
 */
package com.ixsafen.directloaderrepository.util.ext.api

import com.ixsafen.directloaderapi.model.res.GetProductDocumentsResModel
import com.ixsafen.directloaderrepository.model.ProductDocumentModel

internal fun GetProductDocumentsResModel.toDomain() = ProductDocumentModel(
    id = documentId,
    type = documentType,
    description = description,
    url = documentLinkUrl,
)
