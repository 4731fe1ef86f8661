/*
 * Renders a Boolean as the API's flag string, "1" or "0".
 */
package com.ixsafen.directloaderapi.util.extension

internal fun Boolean.toApiValue(): String =
    if (this) "1" else "0"
