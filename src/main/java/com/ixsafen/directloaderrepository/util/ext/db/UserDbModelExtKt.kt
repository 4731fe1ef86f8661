/*
 * Converts a stored user row into the domain user, parsing the stored permissions and country id
 * into their typed forms.
 */
package com.ixsafen.directloaderrepository.util.ext.db

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderpersistence.database.model.UserDbModel
import com.ixsafen.directloaderrepository.enumerator.UserPermission
import com.ixsafen.directloaderrepository.model.UserModel

/**
 * transforms a [UserDbModel] object into a [UserModel] object
 */
fun UserDbModel.toDomain(): UserModel {
    // An unrecognized country id, for which CountryRegion.from yields null, falls back to
    // CountryRegion.default rather than failing.
    return UserModel(
        id = this.id,
        email = this.email,
        username = this.username,
        firstName = this.firstName,
        lastName = this.lastName,
        permissions = UserPermission.parseString(this.permissions),
        countryRegion = CountryRegion.from(this.countryId) ?: CountryRegion.default,
        languageId = this.languageId
    )
}
