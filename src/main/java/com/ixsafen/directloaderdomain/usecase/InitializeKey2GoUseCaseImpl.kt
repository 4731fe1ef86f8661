/*
 * Makes sure an installation holds Key2Go key types. For DS family installations it first sends a
 * two-way status command, ignoring its output and any error. It then fetches key types from the
 * repository only if the installation has none.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.ds4.d2d.D2dTwoWayStatusCommand
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents
import io.reactivex.rxjava3.core.Completable

class InitializeKey2GoUseCaseImpl(
    private val key2GoKeyTypeRepository: Key2GoKeyTypeRepository
) : InitializeKey2GoUseCase {
    override fun initialize(
        connection: VoxxDigitalBleConnection,
        installation: DigitalDeviceInstallationDataModel
    ): Completable {
        // Both branches defer the load, so the key-type check runs at subscription time, after the
        // status command has finished.
        return when (installation) {
            is DsFamilyInstallationDataModel -> connection.sendCommand(D2dTwoWayStatusCommand())
                    .ignoreProgressEvents()
                    .ignoreElements()
                    .onErrorComplete()
                    .andThen(Completable.defer {
                        this.loadKey2GoKeyTypesIfNecessary(installation)
                    })
            else -> Completable.defer {
                this.loadKey2GoKeyTypesIfNecessary(installation)
            }
        }
    }

    private fun loadKey2GoKeyTypesIfNecessary(installation: DigitalDeviceInstallationDataModel): Completable {
        // Existing key types are kept, and the repository is not queried.
        if (installation.key2GoKeyTypes.any()) {
            return Completable.complete()
        }

        return this.key2GoKeyTypeRepository.fetchAll()
            .flatMapCompletable { key2GoKeyTypes ->
                Completable.fromAction {
                    // Changes the passed installation in place, so the caller's instance gets the
                    // fetched types.
                    installation.key2GoKeyTypes = key2GoKeyTypes
                }
            }
    }
}
