/*
 * Sealed hierarchy with exactly two subtypes, so a when over it can be exhaustive.
 */
package com.ixsafen.directloaderrepository.exception

sealed class DirectWireException : Exception() {
    class Unauthorized : DirectWireException()

    class UsageExceeded : DirectWireException()
}
