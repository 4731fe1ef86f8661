/*
 * Holds a login response: account identity, optional first and last names, an auth token model and
 * permission strings.
 */
package com.ixsafen.directloaderapi.model

import com.ixsafen.directloaderapi.model.res.AuthTokenResModel

data class LoginResModel(
    val id: String,
    val userId: Int,
    val email: String,
    val username: String,
    val firstName: String?,
    val lastName: String?,
    val authToken: AuthTokenResModel,
    val permissions: List<String>,
)
