package com.ixsafen.directloaderrepository

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase
import com.ixsafen.directloaderrepository.model.UserModel
import com.ixsafen.directloaderrepository.util.ext.toDbModel
import com.ixsafen.directloaderrepository.util.ext.db.toDomain

class UserRepositoryImpl(
    private val database: DirectLoaderDatabase
) : UserRepository {

    override fun insert(user: UserModel) =
        database.userDao().insert(user.toDbModel())

    override fun get() =
        database.userDao().get().map { it.toDomain() }

    override fun getMaybe() =
        database.userDao().getMaybe().map { it.toDomain() }

    /**
     * Only the region's code is handed to storage, not the enum itself.
     */
    override fun updateCountryRegion(
        userId: Int,
        countryRegion: CountryRegion
    ) = database.userDao().updateCountryRegion(userId, countryRegion.code)

    override fun eraseAll() = database.userDao().eraseAll()

    override fun updateUserInfo(
        userId: Int,
        firstName: String,
        lastName: String
    ) = database.userDao().updateUserInfo(
        id = userId,
        firstName = firstName,
        lastName = lastName
    )

}
