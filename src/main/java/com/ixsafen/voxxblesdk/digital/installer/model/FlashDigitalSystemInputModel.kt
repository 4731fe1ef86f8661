/*
 * Bundles everything one digital-system flash needs, meaning the firmware choice, NVFS data keyed
 * by string, the current dump, the clear mode, power-cycle and D2D flags, and the installation use
 * case, and derives whether the firmware itself gets written.
 */
package com.ixsafen.voxxblesdk.digital.installer.model

import com.ixsafen.voxxblesdk.digital.enumerator.DigitalPlatform
import com.ixsafen.voxxblesdk.digital.installer.usecase.FirmwareInstallationUseCase
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

/**
 * FlashDigitalSystemInputModel
 *
 * A configuration class used to store data required to flash the device's firmware and its parameters.
 */
class FlashDigitalSystemInputModel(
    val id: Int = 0,
    val firmwareId: Int?,
    val type: FlashType = FlashType.NEW,
    val nvfsData: Map<String, ByteArray>,
    val currentDumpData: NvfsDumpResponseModel,
    val clearInstallationType: ClearInstallationType = ClearInstallationType.ERASE_NVFS,
    val firmwareInstallationUseCase: FirmwareInstallationUseCase,
    val shouldPowerCycleOnInit: Boolean,
    val shouldSendD2dCommandAtEnd: Boolean,
    val currentFirmwareVersion: String?,
    val platform: DigitalPlatform
) {

    /**
     * EDIT always makes shouldFlashFirmware false, whatever firmwareId holds.
     */
    enum class FlashType {
        EDIT,
        NEW
    }

    enum class ClearInstallationType {
        IGNORE,
        ERASE_NVFS,
        FACTORY_RESET
    }

    /**
     * A null firmwareId counts as 0, so the result is true only for a positive id with NEW. For
     * example, id 12 with NEW gives true, while null or 0 gives false.
     */
    val shouldFlashFirmware: Boolean
        get() = (firmwareId ?: 0) > 0 && type == FlashType.NEW

}
