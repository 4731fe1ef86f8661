/*
 * Assembles app info from the stored user when there is one and falls back to defaults when there
 * is none.
 */
package com.ixsafen.directloader.di.implementation

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloadercore.enumerator.Language
import com.ixsafen.directloaderrepository.AppInfoRepository
import com.ixsafen.directloaderrepository.UserRepository
import com.ixsafen.directloaderrepository.model.AppInfoModel
import com.ixsafen.voxxcore.util.extension.getOrNull
import io.reactivex.rxjava3.core.Single
import java.util.Optional

class AppInfoRepositoryImpl (
    private val userRepository: UserRepository
): AppInfoRepository {

    override fun get(): Single<AppInfoModel> {
        return userRepository.getMaybe()
            .map {
                // Wrapping in Optional lets defaultIfEmpty turn an empty Maybe into a Single, so
                // the chain still emits a value when no user is stored.
                Optional.of(it)
            }
            .defaultIfEmpty(Optional.empty())
            .flatMap { userOptional ->
                val user = userOptional.getOrNull()
                // With no user, the id is -1. A missing languageId or a missing user gives
                // Language.default, and the same applies to CountryRegion.default.
                val userId = user?.id ?: -1
                val language = user?.languageId?.let { Language.from(it) } ?: Language.default
                val countryRegion = user?.countryRegion ?: CountryRegion.default
                // The version string, phone type and app type are fixed literals, so they do not
                // change with the build configuration.
                Single.just(
                    AppInfoModel(
                        fullVersion = "2024.2.1 (52)",
                        phoneType = "Android",
                        appType = "directloader",
                        userId = userId,
                        applicationId = ANDROID_APPLICATION_ID,
                        language = language,
                        countryRegion = countryRegion
                    )
                )
            }
    }

    companion object {
        const val ANDROID_APPLICATION_ID = 85
    }
}
