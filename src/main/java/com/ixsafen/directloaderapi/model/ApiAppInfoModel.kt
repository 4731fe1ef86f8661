/*
 * Immutable data class grouping user, application, version, language and country identifiers,
 * compared by value.
 */
package com.ixsafen.directloaderapi.model

data class ApiAppInfoModel(
    val userId: Int,
    val representation: Boolean,
    val applicationId: Int,
    val appVersion: String,
    val languageId: Int,
    val countryId: Int,
    val deviceLanguage: String,
)
