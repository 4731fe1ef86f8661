/*
 * Logs a user in by checking the credentials locally, reading app info, calling the auth API with
 * app, country and language ids, and storing the returned tokens and user profile. Each step
 * starts only after the previous one succeeds. Auth info is stored before the user record. An
 * Unauthorized error that carries a known credential code becomes
 * InvalidLoginCredentialsException.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderapi.IDirectLoaderAuthApi
import com.ixsafen.directloaderapi.model.json.JsonErrorModel
import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloadercore.enumerator.Language
import com.ixsafen.directloaderdomain.exception.InvalidLoginCredentialsException
import com.ixsafen.directloaderdomain.exception.LoginValidationException
import com.ixsafen.directloaderdomain.model.validation.LoginValidationItem
import com.ixsafen.directloaderrepository.AppInfoRepository
import com.ixsafen.directloaderrepository.IAuthRepository
import com.ixsafen.directloaderrepository.UserRepository
import com.ixsafen.directloaderrepository.enumerator.UserPermission
import com.ixsafen.directloaderrepository.model.AuthInfoModel
import com.ixsafen.directloaderrepository.model.UserModel
import com.ixsafen.voxxcore.util.extension.toInstant
import com.ixsafen.voxxcoreapi.exception.VoxxApiException

import io.reactivex.rxjava3.core.Completable

class LoginUseCaseImpl(
    private val api: IDirectLoaderAuthApi,
    private val appInfoRepository: AppInfoRepository,
    private val authRepository: IAuthRepository,
    private val userRepository: UserRepository,
) : ILoginUseCase {

    /**
     * These are internal codes from the API's JsonErrorModel for a wrong email or a wrong
     * password. Only these codes are mapped to InvalidLoginCredentialsException.
     */
    companion object {
        private const val INVALID_EMAIL_CREDENTIAL = 5
        private const val INVALID_PASSWORD_CREDENTIAL = 8

        val INVALID_CREDENTIALS_CODE_LIST = listOf(
            INVALID_EMAIL_CREDENTIAL,
            INVALID_PASSWORD_CREDENTIAL,
        )
    }

    override fun login(
        username: String,
        password: String,
        countryRegion: CountryRegion,
        language: Language,
    ): Completable {
        // appInfoRepository.get() is called while the chain is built. Because of andThen, its
        // Single is subscribed only after validation completes.
        return validateLogin(username, password)
            .andThen(appInfoRepository.get())
            .flatMap {
                api.login(
                    username = username,
                    password = password,
                    applicationId = it.applicationId,
                    applicationVersion = it.fullVersion,
                    countryId = countryRegion.code,
                    languageId = language.code,
                )
            }
            .flatMapCompletable { response ->
                val authInfoModel = AuthInfoModel(
                    expiration = response.authToken.expiration.toInstant(),
                    accessToken = response.authToken.accessToken,
                    refreshToken = response.authToken.refreshToken,
                    username = username,
                    password = password,
                )
                // Country region and language come from the caller's arguments, not from the
                // response.
                val userModel = UserModel(
                    id = response.userId,
                    email = response.email,
                    username = response.username,
                    firstName = response.firstName,
                    lastName = response.lastName,
                    permissions = UserPermission.from(response.permissions),
                    countryRegion = countryRegion,
                    languageId = language.code,
                )

                // andThen keeps the writes in order. The user is inserted only after the auth info
                // insert completes, and a failed auth insert skips the user insert.
                authRepository.insert(authInfoModel)
                    .andThen(userRepository.insert(userModel))
            }
            .onErrorResumeNext { throwable ->
                if (
                    throwable is VoxxApiException.Unauthorized &&
                    throwable.errorObject is JsonErrorModel &&
                    throwable.errorObject.internalCode in INVALID_CREDENTIALS_CODE_LIST
                ) {
                    // Errors from every upstream step pass through here, including validation, the
                    // API call and the inserts. For example, Unauthorized with internalCode 8
                    // becomes InvalidLoginCredentialsException, while code 3 is passed on
                    // unchanged.
                    return@onErrorResumeNext Completable.error(InvalidLoginCredentialsException())
                }

                Completable.error(throwable)
            }
    }

    /**
     * The check runs on subscription and gathers every missing field before it throws. An empty
     * username together with an empty password yields one exception that lists both items.
     */
    private fun validateLogin(username: String, password: String): Completable {
        return Completable.fromAction {
            val loginValidationErrorItems = mutableListOf<LoginValidationItem>()

            if (username.isEmpty()) loginValidationErrorItems.add(LoginValidationItem.UsernameRequired)
            if (password.isEmpty()) loginValidationErrorItems.add(LoginValidationItem.PasswordRequired)

            if (loginValidationErrorItems.any()) {
                throw LoginValidationException(loginValidationErrorItems)
            }
        }
    }
}
