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
import com.ixsafen.directloaderrepository.model.AppInfoModel
import com.ixsafen.voxxcoreapi.exception.VoxxApiException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * Login's rules: empty fields fail before any call, and an Unauthorized reply carrying a
 * wrong-email or wrong-password code becomes InvalidLoginCredentialsException.
 */
class LoginUseCaseImplTest {

    /**
     * Counts only calls to the API's login method, not any other method on the fake.
     */
    private var loginCalls = 0

    /**
     * A dynamic proxy that answers every method of T from the method name alone, ignoring the
     * arguments.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    private fun useCase(loginReply: () -> Any?): LoginUseCaseImpl {
        // Every API method returns loginReply(), not only login.
        val api = fake<IDirectLoaderAuthApi> { name ->
            if (name == "login") loginCalls++
            loginReply()
        }
        val appInfoRepository = fake<AppInfoRepository> {
            Single.just(
                AppInfoModel("1.0", "phone", "app", 0, 1, Language.ENGLISH, CountryRegion.CANADA)
            )
        }
        // Each repository method answers with a completed Completable, so storing the session and
        // the user never fails here.
        val authRepository = fake<IAuthRepository> { Completable.complete() }
        val userRepository = fake<UserRepository> { Completable.complete() }
        return LoginUseCaseImpl(api, appInfoRepository, authRepository, userRepository)
    }

    private fun unauthorized(internalCode: Int) =
        VoxxApiException.Unauthorized(JsonErrorModel(internalCode, "denied"), null)

    @Test
    fun emptyCredentialsFailValidationWithoutCallingTheApi() {
        // Single.never would hang if the API were reached. Validation must fail first and report
        // both items, username before password, while loginCalls stays 0.
        useCase { Single.never<Any>() }
            .login("", "", CountryRegion.CANADA, Language.ENGLISH)
            .test()
            .assertError { error ->
                error is LoginValidationException && error.items == listOf(
                    LoginValidationItem.UsernameRequired,
                    LoginValidationItem.PasswordRequired,
                )
            }
        assertEquals(0, loginCalls)
    }

    @Test
    fun missingPasswordAloneIsReported() {
        // With the username present, only the missing password is reported.
        useCase { Single.never<Any>() }
            .login("installer", "", CountryRegion.CANADA, Language.ENGLISH)
            .test()
            .assertError { it is LoginValidationException && it.items == listOf(LoginValidationItem.PasswordRequired) }
    }

    @Test
    fun wrongPasswordCodeBecomesInvalidCredentials() {
        // This internal code is one the use case turns into InvalidLoginCredentialsException. The
        // API is called once, with no retry.
        useCase { Single.error<Any>(unauthorized(8)) }
            .login("installer", "secret", CountryRegion.CANADA, Language.ENGLISH)
            .test()
            .assertError(InvalidLoginCredentialsException::class.java)
        assertEquals(1, loginCalls)
    }

    @Test
    fun otherUnauthorizedCodesPassThrough() {
        // The same error instance must come out, neither wrapped nor mapped.
        val error = unauthorized(3)
        useCase { Single.error<Any>(error) }
            .login("installer", "secret", CountryRegion.CANADA, Language.ENGLISH)
            .test()
            .assertError(error)
    }
}
