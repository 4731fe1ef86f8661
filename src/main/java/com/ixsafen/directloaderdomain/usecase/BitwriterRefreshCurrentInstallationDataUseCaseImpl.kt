/*
 * Refreshes a Bitwriter installation model from the device by reading device info over the BLE
 * connection, storing it as the installation's dump result and then calling
 * refreshConfiguredFeatures. The overload that takes only a connection gets the current model from
 * the provider, casts it and hands it to the two-argument overload.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider
import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import io.reactivex.rxjava3.core.Completable

internal class BitwriterRefreshCurrentInstallationDataUseCaseImpl(
    private val installationDataModelProvider: BitwriterInstallationDataModelProvider,
    private val bitwriterReadDeviceInfoUseCase: BitwriterReadDeviceInfoUseCase,
) : BitwriterRefreshCurrentInstallationDataUseCase {

    override fun refresh(installation: BitwriterInstallationDataModel, connection: VoxxDigitalBleConnection) =
        bitwriterReadDeviceInfoUseCase.getReadDeviceInfo(connection, shouldThrowErrorOnUnsupported = true)
            .flatMapCompletable {
                installation.dumpResult = it
                installation.refreshConfiguredFeatures()

                Completable.complete()
            }

    override fun refresh(connection: VoxxDigitalBleConnection): Completable =
        installationDataModelProvider.get()
            .map { it as BitwriterInstallationDataModel }
            .flatMapCompletable {
                refresh(it, connection)
            }
}
