/*
 * Properties test a response's status code for 400, 401 and 403.
 */
package com.ixsafen.voxxcoreapi.util.ext

import okhttp3.Response

val Response.isBadRequest
    get() = (code == 400)

val Response.isUnauthorized
    get() = (code == 401)

val Response.isForbidden
    get() = (code == 403)
