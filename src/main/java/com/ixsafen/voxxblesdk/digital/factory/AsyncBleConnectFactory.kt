/*
 * Base for factories that connect asynchronously; subclasses cannot change isAsync.
 */
package com.ixsafen.voxxblesdk.digital.factory

abstract class AsyncBleConnectFactory : BleConnectFactory {
    final override val isAsync: Boolean = true
}
