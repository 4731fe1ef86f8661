/*
 * Turns a finished NVFS dump command result into the firmware write stream, in the shape Rx
 * operators such as flatMap expect. The dump payload itself is never read, so its arrival only
 * triggers the write. The view model's writeSystemFirmwareUseCase flashes the firmware chosen by
 * firmwareId over the given connection. The firmware data comes from the view model's
 * vehicleFirmwareRepository.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.implementation.DefaultFirmwareDataDataProvider
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.installer.usecase.DefaultFirmwareInstallationUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteSystemFirmwareUseCaseResult
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * @param firmwareId allows to pick which firmware to flash
 */
internal class BuildMainStreamFlashFirmware(
    private val viewModel: ToolsSystemFirmwareFlashingMainViewModel,
    private val connection: VoxxDigitalBleConnection,
    private val firmwareId: Int
) : Function<VoxxDigitalBleConnection.CommandResult.Done<NvfsDumpResponseModel>, ObservableSource<out WriteSystemFirmwareUseCaseResult>> {
    override fun apply(it: VoxxDigitalBleConnection.CommandResult.Done<NvfsDumpResponseModel>): ObservableSource<out WriteSystemFirmwareUseCaseResult> {
        // A new data provider and installation use case are created on every apply call.
        return viewModel.writeSystemFirmwareUseCase.writeFirmware(
            connection,
            DefaultFirmwareDataDataProvider(viewModel.vehicleFirmwareRepository),
            firmwareId,
            DefaultFirmwareInstallationUseCase()
        )
    }
}
