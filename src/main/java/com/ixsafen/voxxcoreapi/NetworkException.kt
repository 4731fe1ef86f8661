/*
 * Reasons why NetworkUtils can fail to obtain a connectivity manager.
 */
package com.ixsafen.voxxcoreapi

sealed class NetworkException: Exception("") {
    class ContextDisposed: NetworkException()
    class NotEnoughPermissions: NetworkException()
    class UnableToRetrieveConnectivityManager: NetworkException()
}
