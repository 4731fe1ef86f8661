/*
 * Chooses which D2D ports to offer for configuration, split into white and black lists, based on
 * the firmware's major version and digital flag. The white list also depends on whether the
 * current user has a Voxx account. Each method reads one user from the user repository and maps it
 * to a fixed port list, emitted as a Single.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.DigitalSystemVehicleFirmwareModel
import com.ixsafen.voxxblesdk.digital.enumerator.D2dPort

import io.reactivex.rxjava3.core.Single

internal class D2dPortRepositoryImpl(
    private val userRepository: UserRepository
) : D2dPortRepository {
    override fun fetchWhitePortsForConfiguration(firmware: DigitalSystemVehicleFirmwareModel): Single<List<D2dPort>> {
        // take(1) followed by firstOrError turns the user stream into a Single of its first user.
        // If the stream completes without a user, the Single fails with NoSuchElementException.
        return userRepository.get().take(1)
            .map { user ->
                when {
                    // Major version 3 and above uses NewerFirmware ports. For example, a digital
                    // firmware with a Voxx account gives SmartStart then VoxxEKey.
                    firmware.majorVersion >= 3 -> when (firmware.isDigitalFirmware) {
                        true -> mutableListOf<D2dPort>(D2dPort.NewerFirmware.Digital.White.SmartStart)
                            .apply {
                                if (user.isVoxxAccount) add(D2dPort.NewerFirmware.Digital.White.VoxxEKey)
                            }

                        false -> mutableListOf<D2dPort>(D2dPort.NewerFirmware.Analog.White.SmartStart)
                            .apply {
                                if (user.isVoxxAccount) add(D2dPort.NewerFirmware.Analog.White.VoxxEKey)
                                // ExternalBypass is added after the optional VoxxEKey, so a
                                // non-Voxx analog firmware yields SmartStart, ExternalBypass.
                                add(D2dPort.NewerFirmware.Analog.White.ExternalBypass)
                            }
                    }

                    firmware.isDigitalFirmware -> listOf<D2dPort>(D2dPort.OlderFirmware.SmartStart)

                    else -> listOf<D2dPort>(
                        D2dPort.OlderFirmware.SmartStart,
                        D2dPort.OlderFirmware.ControlCenterSensors,
                        D2dPort.OlderFirmware.ThirdPartyBypass
                    )
                }
            }
            .firstOrError()
    }

    override fun fetchBlackPortsForConfiguration(firmware: DigitalSystemVehicleFirmwareModel): Single<List<D2dPort>> {
        return userRepository.get().take(1)
            .map {
                when {
                    firmware.majorVersion >= 3 -> when (firmware.isDigitalFirmware) {
                        true -> listOf(
                            D2dPort.NewerFirmware.Digital.Black.ControlCenterSensors,
                            D2dPort.NewerFirmware.Digital.Black.ExternalBypass
                        )

                        false -> listOf(
                            D2dPort.NewerFirmware.Analog.Black.ControlCenterSensors,
                            D2dPort.NewerFirmware.Analog.Black.ExternalBypass
                        )
                    }

                    // Digital firmware below major version 3 has no black ports, so this emits an
                    // empty list rather than an error.
                    firmware.isDigitalFirmware -> emptyList()

                    else -> listOf(
                        D2dPort.OlderFirmware.ControlCenterSensors,
                        D2dPort.OlderFirmware.ThirdPartyBypass
                    )
                }
            }
            .firstOrError()
    }
}
