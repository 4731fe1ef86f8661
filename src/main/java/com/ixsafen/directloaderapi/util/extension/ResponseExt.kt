/*
 * Checks a response for an expired session by delegating to the core isUnauthorized extension.
 */
package com.ixsafen.directloaderapi.util.extension

import com.ixsafen.voxxcoreapi.util.ext.isUnauthorized
import okhttp3.Response

internal fun Response.isDirectechsSessionExpired(): Boolean = isUnauthorized
