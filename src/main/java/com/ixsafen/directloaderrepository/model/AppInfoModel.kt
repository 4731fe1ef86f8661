/*
 * Immutable value of app details: version, phone and app type, numeric user and application ids,
 * plus Language and CountryRegion.
 */
package com.ixsafen.directloaderrepository.model

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloadercore.enumerator.Language

data class AppInfoModel(
    val fullVersion: String,
    val phoneType: String,
    val appType: String,
    val userId: Int,
    val applicationId: Int,
    val language: Language,
    val countryRegion: CountryRegion
)
