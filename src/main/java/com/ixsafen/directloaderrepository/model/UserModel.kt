/*
 * Immutable user record holding identity, permissions, region and language, plus one flag derived
 * from the email.
 */
package com.ixsafen.directloaderrepository.model

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.enumerator.UserPermission

class UserModel(
    val id: Int,
    val email: String,
    val username: String,
    val firstName: String?,
    val lastName: String?,
    val permissions: List<UserPermission>,
    val countryRegion: CountryRegion,
    val languageId: Int
)
{
    /**
     * Set once at construction by a substring match, so an email that contains either domain
     * anywhere, not only at the end, yields true.
     */
    val isVoxxAccount: Boolean = email.contains("@company.example") || email.contains("@partner.example")
}
