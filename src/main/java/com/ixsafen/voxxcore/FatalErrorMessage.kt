/*
 * Builds a not-implemented message naming the given class's simple name.
 */
package com.ixsafen.voxxcore

internal object FatalErrorMessage {

    fun notImplemented(type: Class<*>): String = "Not Implemented for: ${type.simpleName}"

}
