/*
 * Classifies a device name by its prefix, ignoring case, so "deix1" counts as a direct loader.
 */
package com.ixsafen.voxxblesdk.digital.util.extension

fun String.isDirectLoaderDevice(): Boolean = startsWith("DEIX", true)
fun String.isSystemDevice(): Boolean = startsWith("DEI-", true)
fun String.isPeripheralDevice(): Boolean = startsWith("DEIP", true)
