/*
 * Wraps the auth info DAO, mapping between domain and database models and exposing the stored
 * token data through Rx types.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase
import com.ixsafen.directloaderrepository.model.AuthInfoModel
import com.ixsafen.directloaderrepository.util.ext.db.toDomain
import com.ixsafen.directloaderrepository.util.ext.toDbModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.util.Optional

class AuthRepositoryImpl(private val database: DirectLoaderDatabase) : IAuthRepository {
    /**
     * A missing row becomes an empty Optional, so the Maybe turns into a Single with a definite
     * answer. No row gives false, a row with an empty accessToken gives false, and a row with
     * token "abc" gives true.
     */
    override fun hasAuthInfo(): Single<Boolean> {
        return database.authInfoDao().getMaybe()
            .map { Optional.of(it) }
            .defaultIfEmpty(Optional.empty())
            .map { it.isPresent && it.get().accessToken.isNotEmpty() }
    }

    override fun insert(authToken: AuthInfoModel): Completable {
        return database.authInfoDao().insert(authToken.toDbModel())
    }

    override fun getAuthData(): Maybe<AuthInfoModel> {
        return database.authInfoDao().getMaybe().map { it.toDomain() }
    }

    override fun eraseAll(): Completable {
        return database.authInfoDao().eraseAll()
    }

    override fun updatePassword(newPassword: String): Completable {
        return database.authInfoDao().updatePassword(newPassword)
    }
}
