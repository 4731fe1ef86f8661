/*
 * Declares the states a Nordic DFU update can report, from creation and download through DFU mode,
 * connection and upload to validation and Done. Only Downloading and Uploading carry a progress
 * value, and only Downloaded carries the file Uri.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import android.net.Uri

sealed class NordicDfuUpdateUseCaseResult {
    data object Created : NordicDfuUpdateUseCaseResult()
    data class Downloading(val progress: Double) : NordicDfuUpdateUseCaseResult()
    data class Downloaded(val file: Uri) : NordicDfuUpdateUseCaseResult()
    data object EnablingDfuMode : NordicDfuUpdateUseCaseResult()
    data object Connecting : NordicDfuUpdateUseCaseResult()
    data object Connected : NordicDfuUpdateUseCaseResult()
    data object Disconnecting : NordicDfuUpdateUseCaseResult()
    data object Disconnected : NordicDfuUpdateUseCaseResult()
    data object Starting : NordicDfuUpdateUseCaseResult()
    data object Started : NordicDfuUpdateUseCaseResult()
    data class Uploading(val progress: Double) : NordicDfuUpdateUseCaseResult()
    data object Validating : NordicDfuUpdateUseCaseResult()
    data object Done : NordicDfuUpdateUseCaseResult()
}
