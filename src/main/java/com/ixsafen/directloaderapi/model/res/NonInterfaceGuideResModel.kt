/*
 * Guide entry with product, title, category, archive flag, download link and string date.
 */
package com.ixsafen.directloaderapi.model.res

class NonInterfaceGuideResModel(
    val id: Int,
    val product: String,
    val title: String,
    val category: String,
    val lastModifiedDate: String,
    val isArchived: Boolean,
    val downloadLink: String,
)
