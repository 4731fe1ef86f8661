/*
 * Builds a web view URL in three steps: it loads app info, then reads the stored auth data, then
 * fills baseUrl as a format string. The format arguments are the access token, the destination's
 * action and controller, and the country region code, in that order.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.AppInfoRepository
import com.ixsafen.directloaderrepository.IAuthRepository
import io.reactivex.rxjava3.core.Single

internal class GetDirectechsMobileWebViewUrlUseCaseImpl(
    private val appInfoRepository: AppInfoRepository,
    private val authInfoRepository: IAuthRepository,
    private val baseUrl: String
) : GetDirectechsMobileWebViewUrlUseCase {

    private fun processUrl(
        token: String,
        redirectAction: String,
        redirectController: String,
        countryId: Int
    ): String {
        // Arguments are positional, so the specifiers in baseUrl must match this order and these
        // types. For example, a %d in the token's position makes String.format throw.
        return String.format(baseUrl, token, redirectAction, redirectController, countryId)
    }

    override fun getUrlFor(destination: DirectechsMobileWebViewDestination): Single<String> {
        // If getAuthData emits nothing, defaultIfEmpty substitutes an empty token, so the Single
        // still yields a URL.
        return appInfoRepository.get().flatMap { appInfo ->
            authInfoRepository.getAuthData()
                .map { it.accessToken }
                .defaultIfEmpty("")
                .map { authToken ->
                    processUrl(
                        authToken,
                        destination.getAction(),
                        destination.getController(),
                        appInfo.countryRegion.code
                    )
                }
        }
    }
}
