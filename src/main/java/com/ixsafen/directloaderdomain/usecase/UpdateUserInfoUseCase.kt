package com.ixsafen.directloaderdomain.usecase

import io.reactivex.rxjava3.core.Completable

/**
 * Updates the current user information and refreshes the data accordingly
 */
interface UpdateUserInfoUseCase {

    /**
     * Validates, updates and refreshes the user info in the database.
     *
     * @param firstName updated user first name
     * @param lastName updated user last name
     * @return completable destined to be subscribed with error handlers:
     *  - onError
     *  - onComplete
     */
    fun updateUserInfo(firstName: String, lastName: String): Completable
}
