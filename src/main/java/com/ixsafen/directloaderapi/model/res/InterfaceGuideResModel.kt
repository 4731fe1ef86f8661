/*
 * Holds one document's id, description, type description, download link and version.
 */
package com.ixsafen.directloaderapi.model.res

class InterfaceGuideResModel(
    val documentId: Int,
    val documentDescription: String,
    val documentTypeDescription: String,
    val downloadLink: String,
    val version: String,
)
