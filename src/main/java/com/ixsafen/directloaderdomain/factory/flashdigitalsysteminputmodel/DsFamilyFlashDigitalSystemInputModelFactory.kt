/*
 * Builds the flashing input for a DS family device. create defers the work into a Single, casts
 * the installation to DsFamilyInstallationDataModel and fills the NVFS map through getNvfsData.
 * The injected ChangeDigitalDeviceOsStateUseCase is handed to every
 * DsFamilyFirmwareInstallationUseCase that create builds. New installs get NEW and an NVFS erase,
 * while edits get EDIT and keep NVFS.
 */
package com.ixsafen.directloaderdomain.factory.flashdigitalsysteminputmodel

import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.voxxblesdk.digital.enumerator.D2dSystemPort
import com.ixsafen.voxxblesdk.digital.installer.enumerator.NvfsVariable
import com.ixsafen.voxxblesdk.digital.installer.model.FlashDigitalSystemInputModel
import com.ixsafen.voxxblesdk.digital.installer.usecase.ChangeDigitalDeviceOsStateUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.DsFamilyFirmwareInstallationUseCase
import com.ixsafen.voxxblesdk.digital.model.XPressKitId
import com.ixsafen.voxxbyteutils.ext.toByteArraySized
import com.ixsafen.voxxcore.util.extension.put
import io.reactivex.rxjava3.core.Single
import okhttp3.internal.toImmutableMap

class DsFamilyFlashDigitalSystemInputModelFactory(
    private val changeDigitalDeviceOsStateUseCase: ChangeDigitalDeviceOsStateUseCase
) : FlashDigitalSystemInputModelFactory {
    override fun create(installation: DigitalDeviceInstallationDataModel): Single<FlashDigitalSystemInputModel> {
        // A failed cast or any other exception while building arrives as an error of the returned
        // Single.
        return Single.fromCallable {
            // Unlike the DB family, this skips the power cycle on init and sends a D2D command at
            // the end.
            FlashDigitalSystemInputModel(
                0,
                firmwareId = installation.firmwareId,
                type = if (installation.isNew) {
                    FlashDigitalSystemInputModel.FlashType.NEW
                } else {
                    FlashDigitalSystemInputModel.FlashType.EDIT
                },
                nvfsData = getNvfsData(installation as DsFamilyInstallationDataModel),
                currentDumpData = installation.dumpResult,
                clearInstallationType = if (installation.isNew) {
                    FlashDigitalSystemInputModel.ClearInstallationType.ERASE_NVFS
                } else {
                    FlashDigitalSystemInputModel.ClearInstallationType.IGNORE
                },
                firmwareInstallationUseCase = DsFamilyFirmwareInstallationUseCase(
                    changeDigitalDeviceOsStateUseCase = changeDigitalDeviceOsStateUseCase
                ),
                shouldPowerCycleOnInit = false,
                shouldSendD2dCommandAtEnd = true,
                currentFirmwareVersion = installation.dumpResult.firmwareVersion,
                platform = installation.deviceInfoModel.platform
            )
        }
    }

    private fun getNvfsData(installation: DsFamilyInstallationDataModel): Map<String, ByteArray> {
        // Without a selected firmware nothing is flashed at all, not even the analog features
        // written below.
        val selectedFirmware = installation.firmware ?: return emptyMap()
        val nvfsData = mutableMapOf<String, ByteArray>()

        // Everything in this block identifies or configures the device, so it is written only when
        // the installation is new.
        if (installation.isNew) {
            // flashing the system type (1B)
            nvfsData[NvfsVariable.SYSTEM_TYPE.internalName] = byteArrayOf(installation.systemType.value.toByte())

            // flashing the d2d port configuration
            if (installation.deviceInfoModel.isDirectLoader) {
                // in case it is DL, flash the default DS family ports and keep the configured ports in the backup variable
                nvfsData[NvfsVariable.CONFIG_PORT.internalName] =
                    D2dSystemPort.defaultD2d2PortsForDsFamily().map { it.value }.toByteArray()

                // Each INVALID port becomes the default port value, so ports [A, INVALID] are
                // stored as [A's value, defaultPort's value], one byte per port in allPorts order.
                nvfsData[NvfsVariable.CONFIG_PORT_BKP.internalName] =
                    installation.ports.allPorts.map {
                        if (it.equals(D2dSystemPort.INVALID)) {
                            D2dSystemPort.defaultPort.value
                        } else {
                            it.value
                        }
                    }.toByteArray()
            } else {
                // Devices that are not direct loaders get the same INVALID-to-default mapping
                // written straight into CONFIG_PORT, with no backup variable.
                nvfsData[NvfsVariable.CONFIG_PORT.internalName] =
                    installation.ports.allPorts.map {
                        if (it.equals(D2dSystemPort.INVALID)) {
                            D2dSystemPort.defaultPort.value
                        } else {
                            it.value
                        }
                    }.toByteArray()
            }

            // flashing the transmission type (1B)
            nvfsData[NvfsVariable.TRANSMISSION_TYPE.internalName] = byteArrayOf(installation.transmission.value)

            // flashing the temperature sensor ID (1B)
            installation.tempSensor?.let {
                // The sensor's decimal value is sized to a single byte; with no sensor, TEMP_SENS
                // is left out.
                nvfsData[NvfsVariable.TEMP_SENS.internalName] = it.valueDecimal.toByteArraySized(Byte.SIZE_BYTES)
            }

            // flashing the remote configuration
            installation.remote?.let {
                // flashing the remote id (2B)
                nvfsData[NvfsVariable.REMOTE_ID.internalName] = it.id.toByteArraySized(Short.SIZE_BYTES)
                // flashing the remote brand (1B)
                nvfsData[NvfsVariable.BRAND.internalName] = it.brand.toByteArraySized(Byte.SIZE_BYTES)
            }

            // flashing the xpresskit id data
            val xPressKitId = XPressKitId(
                firmwareId = installation.firmwareId ?: 1,
                vehicleId = installation.vehicleId ?: 1
            )
            // Missing firmware or vehicle ids fall back to 1, as in the DB family.
            nvfsData[NvfsVariable.XPRESSKIT_ID.internalName] = xPressKitId.toByteArray()
        }

        // flashing the analog features data
        nvfsData.put(installation.generateAnalogFeaturesVersionFlashingData())
        // Both analog feature entries sit outside the isNew check, so they are flashed on edits as
        // well as new installs.
        nvfsData.put(installation.computeAnalogFeaturesFlashingData())


        // if digital firmware selected:
        if (selectedFirmware.isDigitalFirmware) {
            // flashing the digital features visibility versions
            nvfsData.put(installation.generateDigitalFeaturesVersionFlashingData())

            // flashing the digital features values (always flash those)
            nvfsData.put(installation.computeDigitalFeaturesFlashingData())
        }

        // Digital feature data is added only when the selected firmware is digital, and the result
        // is returned as an unmodifiable copy.
        return nvfsData.toImmutableMap()
    }
}
