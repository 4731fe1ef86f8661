/*
 * Declares user storage: a live stream and a one-shot Maybe of the user, name and country-region
 * updates keyed by userId, insertion of a user, and erasure of all users.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.model.UserModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

interface UserRepository {
    fun get(): Observable<UserModel>
    fun getMaybe(): Maybe<UserModel>
    fun updateUserInfo(userId: Int, firstName: String, lastName: String): Completable
    fun updateCountryRegion(userId: Int, countryRegion: CountryRegion): Completable
    fun insert(user: UserModel): Completable
    fun eraseAll(): Completable
}
