/*
 * Scanner errors; DeviceNotFound carries an empty message.
 */
package com.ixsafen.voxxblesdk.exception

sealed class BleDeviceScannerException : Exception("") {

    class DeviceNotFound : BleDeviceScannerException()

}
