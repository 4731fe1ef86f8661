/*
 * Runs the login use case again with stored credentials and stored app settings. It reads app info
 * first, then the auth data, and passes the username, password, country region and language into
 * the login use case. It completes or fails exactly as that login does.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.AppInfoRepository
import com.ixsafen.directloaderrepository.IAuthRepository

import io.reactivex.rxjava3.core.Completable

internal class RefreshLoginUseCaseImpl(
    private val loginUseCase: ILoginUseCase,
    private val appInfoRepository: AppInfoRepository,
    private val authRepository: IAuthRepository
) : RefreshLoginUseCase {
    override fun refresh(): Completable {
        return appInfoRepository.get()
            .flatMapCompletable { appInfo ->
                authRepository.getAuthData().flatMapCompletable { auth ->
                    loginUseCase.login(
                        username = auth.username,
                        password = auth.password,
                        countryRegion = appInfo.countryRegion,
                        language = appInfo.language
                    )
                }
            }
    }
}
