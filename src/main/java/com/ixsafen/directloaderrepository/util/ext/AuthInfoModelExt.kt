/*
 * Converts auth info to its database row, with the expiration in epoch milliseconds.
 */
package com.ixsafen.directloaderrepository.util.ext

import com.ixsafen.directloaderpersistence.database.model.AuthInfoDbModel
import com.ixsafen.directloaderrepository.model.AuthInfoModel

fun AuthInfoModel.toDbModel(): AuthInfoDbModel {
    // Every conversion uses id "1", so all rows get the same key.
    return AuthInfoDbModel(
        id = "1",
        accessToken,
        refreshToken,
        expiration.toEpochMilli(),
        username,
        password,
    )
}
