/*
 * Declares a lookup that, for an installation, emits lists of ModifiedFirmwareFeatureModel grouped
 * by firmware feature category, once, through a Single.
 */
package com.ixsafen.directloaderdomain.usecase.flashing

import com.ixsafen.directloaderdomain.model.ModifiedFirmwareFeatureModel
import com.ixsafen.directloaderrepository.model.FirmwareFeatureCategoryModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import io.reactivex.rxjava3.core.Single

interface GetModifiedFirmwareFeaturesUseCase {
  fun getAll(
    installation: InstallationDataModel
  ): Single<Map<FirmwareFeatureCategoryModel, List<ModifiedFirmwareFeatureModel>>>
}
