/*
 * Results of clearing an installation: progress values or Done.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

sealed class ClearInstallationResult {

    data class Progress(val progress: Double) : ClearInstallationResult()
    data object Done : ClearInstallationResult()
}
