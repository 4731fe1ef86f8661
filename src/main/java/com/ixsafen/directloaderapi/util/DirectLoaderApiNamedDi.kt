/*
 * Groups string keys as const vals, which Kotlin inlines at each use site.
 */
package com.ixsafen.directloaderapi.util

object DirectLoaderApiNamedDi {
    const val DIRECTLOADER_BASE_URL = "DIRECTLOADER_BASE_URL"
    const val API_FORGOT_PASSWORD_KEY = "DIRECTLOADER_API_FORGOT_PASSWORD_KEY"
    const val API_LOGIN_AUTH_KEY = "DIRECTLOADER_API_LOGIN_AUTH_KEY"
    const val MOSHI = "DIRECTLOADER_MOSHI"
    /**
     * OK_HTTP_CLIENT, OK_HTTP_CLIENT_BASE and OK_HTTP_CLIENT_AUTH have different values, so each
     * is a separate key. RETROFIT and RETROFIT_AUTH also differ.
     */
    const val OK_HTTP_CLIENT= "DIRECTLOADER_OK_HTTP_CLIENT"
    const val RETROFIT = "DIRECTLOADER_RETROFIT"
    const val RETROFIT_AUTH = "DIRECTLOADER_RETROFIT_AUTH"
    const val OK_HTTP_CLIENT_BASE = "DIRECTLOADER_OK_HTTP_CLIENT_BASE"
    const val OK_HTTP_CLIENT_AUTH = "DIRECTLOADER_OK_HTTP_CLIENT_AUTH"
    const val DIRECTLOADER_BASE_IMAGE_URL = "DIRECTLOADER_BASE_IMAGE_URL"
}
