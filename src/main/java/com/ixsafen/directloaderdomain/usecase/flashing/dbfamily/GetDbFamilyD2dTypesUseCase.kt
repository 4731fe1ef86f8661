/*
 * Contract for listing the D2D types available to a DB-family installation, emitted once as a
 * Single.
 */
package com.ixsafen.directloaderdomain.usecase.flashing.dbfamily

import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.voxxblesdk.digital.installer.enumerator.DbFamilyD2dType
import io.reactivex.rxjava3.core.Single

interface GetDbFamilyD2dTypesUseCase {

    fun getAll(installation: DbFamilyInstallationDataModel): Single<List<DbFamilyD2dType>>
}
