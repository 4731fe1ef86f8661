/*
 * Turns stored auth data into a session and renews that session by logging in again with the
 * stored username and password. refreshLogin reads the stored credentials, adds the country region
 * and language from appInfoRepository, and calls loginUseCase. It then reads the stored auth data
 * again to build the new session.
 */
package com.ixsafen.directloaderdomain.implementation

import android.content.Context
import com.ixsafen.directloaderapi.model.DirectloaderSessionModel
import com.ixsafen.directloaderapi.provider.IDirectLoaderSessionProvider
import com.ixsafen.directloaderdomain.exception.InvalidLoginCredentialsException
import com.ixsafen.directloaderdomain.usecase.ILoginUseCase
import com.ixsafen.directloadercore.AppShared
import com.ixsafen.directloaderrepository.AppInfoRepository
import com.ixsafen.directloaderrepository.IAuthRepository
import com.ixsafen.voxxcoreapi.exception.VoxxApiException
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.lang.ref.WeakReference

class DirectechsJsonSessionProviderImpl(
	context: Context,
	private val appInfoRepository: AppInfoRepository,
	val authRepository: IAuthRepository,
	val loginUseCase: ILoginUseCase
) : IDirectLoaderSessionProvider {

	private val context = WeakReference(context)

	/**
	 * Only stored data is mapped here, with no login attempt; if nothing is stored, the result
	 * completes empty.
	 */
	override fun get(): Maybe<DirectloaderSessionModel> {
		return authRepository
			.getAuthData()
			.map {
				DirectloaderSessionModel(
					accessToken = it.accessToken,
					expiration = it.expiration
				)
			}
	}

    /**
     * Missing stored auth data fails with InvalidSessionData, which the handler below turns into a
     * forced logout. The login result is converted with toSingleDefault, so the next step starts
     * only once login has succeeded.
     */
    override fun refreshLogin(): Single<DirectloaderSessionModel> {
		return authRepository
			.getAuthData()
			.switchIfEmpty(Single.error(VoxxApiException.InvalidSessionData()))
			.flatMap { authInfo ->
				appInfoRepository
					.get()
					.flatMap { appInfo ->
						loginUseCase
							.login(
								username = authInfo.username,
								password = authInfo.password,
								countryRegion = appInfo.countryRegion,
								language = appInfo.language
							)
							.toSingleDefault(Unit)
							.flatMap {
								// Auth data is read again so the result carries the token the
								// login stored. An empty read fails with a plain Exception, which
								// the handler passes on unchanged rather than forcing a logout.
								authRepository
									.getAuthData()
									.switchIfEmpty(Single.error(Exception("Session is empty")))
									.map {
										DirectloaderSessionModel(
											accessToken = it.accessToken,
											expiration = it.expiration
										)
									}
							}
					}
			}
			.onErrorResumeNext { ex ->
				// Credential or session errors force a logout; the stream then never completes
				when (ex) {
					is InvalidLoginCredentialsException,
					is VoxxApiException.InvalidSessionData,
					is VoxxApiException.Unauthorized,
					is VoxxApiException.Forbidden -> {
						AppShared.forceLogoutListener.onNext(Unit)
						// Callers then get neither a value nor an error; only disposing of the
						// subscription ends it.
						Single.never()
					}
					else -> Single.error(ex)
				}
			}
	}
}
