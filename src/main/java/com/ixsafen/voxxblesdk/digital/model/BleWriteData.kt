/*
 * Models a BLE write: one chunk, one part of a multi-part transfer with progress, or nothing.
 */
package com.ixsafen.voxxblesdk.digital.model

sealed class BleWriteData constructor(val byteArray: ByteArray) {
    class Single(data: ByteArray) : BleWriteData(data)

    class Multiple(data: ByteArray, val progress: Double, val hasMoreData: Boolean) : BleWriteData(data)

    data object None : BleWriteData(byteArrayOf())
}
