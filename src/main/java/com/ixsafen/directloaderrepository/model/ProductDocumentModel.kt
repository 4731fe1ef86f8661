/*
 * Describes one product document; only the id is nullable, and the other fields are required.
 */
package com.ixsafen.directloaderrepository.model

data class ProductDocumentModel(val id: String?,
                                val type: String,
                                val description: String,
                                val url: String
)
