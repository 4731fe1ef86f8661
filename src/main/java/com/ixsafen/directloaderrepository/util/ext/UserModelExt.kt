/*
 * Maps a repository user into the database user model, flattening two structured fields along the
 * way.
 */
package com.ixsafen.directloaderrepository.util.ext

import com.ixsafen.directloaderpersistence.database.model.UserDbModel
import com.ixsafen.directloaderrepository.model.UserModel

/**
 * Permissions become one comma-joined string through the list extension, and only the code of the
 * country region is stored.
 */
fun UserModel.toDbModel() =
    UserDbModel(
        id = id,
        firstName = firstName,
        lastName = lastName,
        username = username,
        email = email,
        permissions = permissions.toDbModel(),
        countryId = countryRegion.code,
        languageId = languageId,
    )
