/*
 * Holds decoded general device information as a command response, keeping the raw reply bytes
 * beside the version, name and signal fields. It also offers a fixed fallback instance through
 * defaultForUnsupported.
 */
package com.ixsafen.voxxblesdk.digital.model

import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommandResponse

class GeneralInfoResponseModel(
    val data: ByteArray,
    val type: String,
    val softwareVersion: String?,
    val hardwareVersionMajor: Int,
    val hardwareVersionMinor: Int,
    val releaseVersionMajor: Int,
    val releaseVersionMinor: Int,
    val aliasName: String?,
    val masterName: String?,
    val masterStrengthSignal: Int?,
) : IVoxxDigitalBleCommandResponse {
    /**
     * Joins major and minor with a dot, so 2 and 5 give "2.5".
     */
    fun getFormattedHwVersion(): String {
        return "$hardwareVersionMajor.$hardwareVersionMinor"
    }

    fun getFormattedReleaseVersion(): String {
        return "$releaseVersionMajor.$releaseVersionMinor"
    }

    companion object {
        private const val DEFAULT_UNSUPPORTED_SOFTWARE_VERSION = 311
        /**
         * Builds a fixed instance: empty data and type, software version "311", all version
         * numbers 0, and null name and signal fields.
         */
        fun defaultForUnsupported() = GeneralInfoResponseModel(
            data = byteArrayOf(),
            type = "",
            softwareVersion = DEFAULT_UNSUPPORTED_SOFTWARE_VERSION.toString(),
            hardwareVersionMajor = 0,
            hardwareVersionMinor = 0,
            releaseVersionMajor = 0,
            releaseVersionMinor = 0,
            aliasName = null,
            masterName = null,
            masterStrengthSignal = null
        )
    }
}
