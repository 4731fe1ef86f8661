/*
 * Holds one product document's link, type, description and order number; its ID may be null.
 */
package com.ixsafen.directloaderapi.model.res

data class GetProductDocumentsResModel(
    val documentId: String?,
    val description: String,
    val documentType: String,
    val documentLinkUrl: String,
    val orderNumber: Int
)
