package com.ixsafen.directloaderrepository.model

/**
 * Pairs a category's numeric id with its display name, compared by value.
 */
data class FirmwareFeatureCategoryModel(val id: Int, val name: String)
