/*
 * Describes the stages of a system firmware update as reported to observers: download, upload to
 * the device, install, then Done with a summary.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

sealed class WriteSystemFirmwareUseCaseResult {
    data object Initializing : WriteSystemFirmwareUseCaseResult()

    data class DownloadingFirmware(val progress: Double) : WriteSystemFirmwareUseCaseResult()
    data object DownloadingFirmwareDone : WriteSystemFirmwareUseCaseResult()

    data class UploadingFirmwareToDevice(val progress: Double) : WriteSystemFirmwareUseCaseResult()
    data object UploadingFirmwareToDeviceDone : WriteSystemFirmwareUseCaseResult()

    /**
     * Declaration order does not fix the emission order, so this preparation stage is declared
     * after the upload cases.
     */
    data object PreparingUploadToDevice : WriteSystemFirmwareUseCaseResult()

    data object InstallingFirmware : WriteSystemFirmwareUseCaseResult()
    data object InstallingFirmwareDone : WriteSystemFirmwareUseCaseResult()

    /**
     * Done is a plain class, so two Done values compare by identity, unlike the data classes and
     * objects above.
     */
    class Done(val summary: WriteSystemFirmwareUseCaseResultDoneSummary) : WriteSystemFirmwareUseCaseResult()
}
