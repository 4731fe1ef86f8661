/*
 * Validates a first and last name, sends them to the remote API, then writes them onto the first
 * user the repository emits, all as one Completable chain. Each step is deferred, so nothing runs
 * until subscription, and a failure in validation or in the API call stops the later steps.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderdomain.exception.UpdateUserInfoValidationException
import com.ixsafen.directloaderdomain.model.validation.UpdateUserInfoValidationItem
import com.ixsafen.directloaderrepository.UserRepository
import io.reactivex.rxjava3.core.Completable

internal class UpdateUserInfoUseCaseImpl(
    private val userRepository: UserRepository,
    private val directloaderApi: IDirectLoaderApi,
) : UpdateUserInfoUseCase {
    override fun updateUserInfo(
        firstName: String,
        lastName: String,
    ): Completable = Completable
        .defer { validate(firstName, lastName) }
        .andThen(Completable.defer { directloaderApi.updateUserInfo(firstName, lastName) })
        .andThen(
            Completable.defer {
                // take(1) keeps only the first emitted user, so a repository stream that keeps
                // emitting still lets this Completable finish.
                userRepository.get()
                    .take(1)
                    .flatMapCompletable { user ->
                        userRepository.updateUserInfo(user.id, firstName, lastName)
                    }
            }
        )

    /**
     * Collects every failing field before throwing, so two empty names are reported together in
     * one exception; names made only of spaces pass, since only isEmpty is checked.
     */
    private fun validate(firstName: String, lastName: String) = Completable.fromAction {
        buildList {
            if (firstName.isEmpty()) add(UpdateUserInfoValidationItem.FirstNameRequired)
            if (lastName.isEmpty()) add(UpdateUserInfoValidationItem.LastNameRequired)
        }.also {
            if (it.any()) throw UpdateUserInfoValidationException(it)
        }
    }
}
