/*
 * Moshi's generated adapters turn a firmware release JSON object into this model, with one nested
 * File entry per file to download and install. Properties typed with "?" may be null or absent in
 * the JSON. A missing or null non-null property, such as version or files, makes the adapter throw
 * a JsonDataException.
 */
package com.ixsafen.directloaderapi.model.res.devicefirmware

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeviceFirmwareResModel(
    @Json(name = "firmwareId") val firmwareId: String,
    @Json(name = "version") val version: String,
    @Json(name = "sequenceNumber") val sequenceNumber: Int,
    @Json(name = "releaseNotes") val releaseNotes: String,
    @Json(name = "updateConfirmationMessageTitle") val updateConfirmationMessageTitle: String?,
    @Json(name = "updateConfirmationMessageContent") val updateConfirmationMessageContent: String?,
    @Json(name = "updateConfirmationPositiveButton") val updateConfirmationPositiveButton: String?,
    @Json(name = "updateConfirmationNegativeButton") val updateConfirmationNegativeButton: String?,
    @Json(name = "minHardwareVersion") val minHardwareVersion: String?,
    @Json(name = "maxHardwareVersion") val maxHardwareVersion: String?,
    @Json(name = "releaseDate") val releaseDate: String,
    @Json(name = "mandatoryUpdate") val mandatoryUpdate: Boolean,
    @Json(name = "files") val files: List<File>
)  {
    /**
     * Being a data class, two File entries with the same field values count as equal, so any set
     * or duplicate check treats them as one entry.
     */
    @JsonClass(generateAdapter = true)
    data class File(
        @Json(name = "downloadLink") val downloadLink: String,
        @Json(name = "signatureDownloadLink") val signatureDownloadLink: String?,
        @Json(name = "destinationDirectory") val destinationDirectory: String?,
        @Json(name = "destinationFilename") val destinationFilename: String?,
        @Json(name = "installType") val installType: String,
        @Json(name = "installSequence") val installSequence: Int,
        @Json(name = "decodeFirmwarePathFromFile") val decodeFirmwarePathFromFile: Boolean
    )
}
