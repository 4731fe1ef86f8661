package com.ixsafen.voxxblesdk.digital.installer.model

import java.time.Instant
import java.util.UUID

/**
 * Data class used to store information about the firmware currently installed on the device, as well
 * as new firmware meant to be installed.
 *
 * @property date The date of this data, or when the firmware version was obtained
 * @property firmwareId valid UUID of firmware
 * @property version Version of the firmware on the device or the version of firmware that will be installed
 * @property sequenceNumber incrementing number of updates to track installation order
 * @property releaseNotes template release notes of the firmware
 * @property updateConfirmationMessageTitle update confirmation message title
 * @property updateConfirmationMessageContent update confirmation message text
 * @property updateConfirmationPositiveButton update confirmation message positive button text
 * @property updateConfirmationNegativeButton update confirmation message negative button text
 * @property minHardwareVersion optional minimum hardware version
 * @property maxHardwareVersion optional maximum hardware version
 * @property releaseDate date for when the firmware was released
 * @property mandatoryUpdate a flag telling whether the update is mandatory
 * @property files a list of File classes with information about the file downloadLinks and installation instructions
 */
internal class DeviceFirmwareModel(
    val date: Instant = Instant.now(),
    val firmwareId: UUID,
    val version: String,
    val sequenceNumber: Int,
    val releaseNotes: String,
    val updateConfirmationMessageTitle: String?,
    val updateConfirmationMessageContent: String?,
    val updateConfirmationPositiveButton: String?,
    val updateConfirmationNegativeButton: String?,
    val minHardwareVersion: String?,
    val maxHardwareVersion: String?,
    val releaseDate: Instant,
    val mandatoryUpdate: Boolean,
    files: List<File> = emptyList()
) {

    /**
     * Describes one downloadable file and how it is installed; only the download link and install
     * type are required.
     */
    class File(
        /**
         * where the firmware can be obtained if an update is found
         */
        val downloadLink: String,
        /**
         * signature of the firmware file
         */
        val signatureDownloadLink: String?,
        /**
         * custom instruction of destination in the module if needed
         */
        val destinationDirectory: String?,
        /**
         * custom file name if different from the original
         */
        val destinationFilename: String?,
        /**
         * The type of install
         */
        val installType: String,
        val installSequence: Int,
        val decodeFirmwarePathFromFile: Boolean
    )

    /**
     * Mutable so the file list can be replaced after construction; it starts from the constructor
     * argument, empty by default.
     */
    var files: List<File> = files
}
