/*
 * Builds the sorted, de-duplicated list of configuration groups by reducing each feature of the
 * installation's configuration to its group id and name.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.BitwriterConfigurationGroupModel
import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import io.reactivex.rxjava3.core.Single

class BitwriterConfigurationGroupRepositoryImpl : BitwriterConfigurationGroupRepository {
    override fun getAll(installation: BitwriterInstallationDataModel): Single<List<BitwriterConfigurationGroupModel>> {
        // fromCallable defers the mapping until subscription, and any exception thrown inside
        // reaches the subscriber as an error.
        return Single.fromCallable {
            return@fromCallable installation.bitwriterConfigurationModel.features
                .map { BitwriterConfigurationGroupModel(id = it.groupId, name = it.groupName) }
                .distinct()
                .sortedBy { it.id }
        }
    }
}
