/*
 * Builds the API app info model by mapping each AppInfoModel the repository emits, so the returned
 * Single succeeds or fails together with the repository's.
 */
package com.ixsafen.directloader.di.implementation

import com.ixsafen.directloaderapi.factory.ApiAppInfoModelFactory
import com.ixsafen.directloaderapi.model.ApiAppInfoModel
import com.ixsafen.directloaderrepository.AppInfoRepository
import io.reactivex.rxjava3.core.Single
import java.util.Locale

class ApiAppInfoModelFactoryImpl(
    private val appInfoRepository: AppInfoRepository
): ApiAppInfoModelFactory {

    override fun get(): Single<ApiAppInfoModel> {
        return appInfoRepository.get()
            .map {
                // representation is always false here. deviceLanguage is read from the default
                // Locale when the map runs and comes out as a language tag such as en-US.
                ApiAppInfoModel (
                    userId = it.userId,
                    representation = false,
                    applicationId = it.applicationId,
                    appVersion = it.fullVersion,
                    languageId = it.language.code,
                    countryId = it.countryRegion.code,
                    deviceLanguage = Locale.getDefault().toLanguageTag()
                )
            }
    }
}
