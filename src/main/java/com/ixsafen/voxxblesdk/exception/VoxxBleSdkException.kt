/*
 * Sealed SDK errors, each subclass with a fixed message, so a when over them can be exhaustive.
 */
package com.ixsafen.voxxblesdk.exception

sealed class VoxxBleSdkException(message: String): Exception(message) {
    class BleClientDisposedException : VoxxBleSdkException("Ble Client is Disposed")
    class ScanAutoReleaseNotSubscribed : VoxxBleSdkException("Auto Release for Scan is not subscribed")
}
