/*
 * Validates an email address and then sends a forgot-password request for it through the auth API,
 * all as one Completable. Validation runs inside fromAction, so it only runs on subscription and
 * fails with a ForgotPasswordValidationException before the request is subscribed. The request is
 * chained with andThen, so it starts only after validation completes. API failures whose code is
 * in errorCodesToIgnore complete normally instead of erroring.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderapi.IDirectLoaderAuthApi
import com.ixsafen.directloaderapi.exception.JsonRequestException
import com.ixsafen.directloaderdomain.exception.ForgotPasswordValidationException
import com.ixsafen.directloaderdomain.model.validation.ForgotPasswordValidationItem
import com.ixsafen.voxxcore.util.ValidationUtils
import io.reactivex.rxjava3.core.Completable

internal class ForgotPasswordUseCaseImpl(
    private val api: IDirectLoaderAuthApi
) : ForgotPasswordUseCase {

    override fun forgotPassword(email: String): Completable {
        return validate(email)
            .andThen(
                // Request errors whose code is in errorCodesToIgnore are treated as success.
                api.forgotPassword(email).onErrorResumeNext {
                    when {
                        it is JsonRequestException && it.code in errorCodesToIgnore -> Completable.complete()
                        else -> Completable.error(it)
                    }
                }
            )
    }

    private fun validate(email: String): Completable {
        return Completable.fromAction {
            val validationErrors = mutableListOf<ForgotPasswordValidationItem>()

            // An empty email yields only EmailRequired, and the format check runs only on
            // non-empty input, so at most one item is collected.
            if (email.isEmpty()) {
                validationErrors.add(ForgotPasswordValidationItem.EmailRequired)
            } else if (!ValidationUtils.isValidEmail(email)) {
                validationErrors.add(ForgotPasswordValidationItem.InvalidEmail(email))
            }

            if (validationErrors.any())
                throw ForgotPasswordValidationException(validationErrors)
        }
    }

    companion object {
        val errorCodesToIgnore = listOf(
            41
        )
    }
}
