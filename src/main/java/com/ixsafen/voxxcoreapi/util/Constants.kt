/*
 * Holds HTTP header names and their values, grouped by header, then by value.
 */
package com.ixsafen.voxxcoreapi.util

object Constants {

    object Headers {

        const val AUTHORIZATION = "Authorization"
        const val CONTENT_TYPE = "Content-Type"

        object Values {
            const val BEARER = "Bearer"
            const val APPLICATION_JSON = "application/json"
        }
    }
}
