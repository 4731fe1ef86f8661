/*
 * Declares the contract for listing the configuration groups of a Bitwriter installation,
 * delivered asynchronously as an RxJava Single.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.BitwriterConfigurationGroupModel
import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import io.reactivex.rxjava3.core.Single

interface BitwriterConfigurationGroupRepository {
  fun getAll(installation: BitwriterInstallationDataModel): Single<List<BitwriterConfigurationGroupModel>>
}
