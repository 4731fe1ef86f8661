/*
 * Picks the D2D types offered for a DB-family installation from its install type and emits them
 * once as a Single.
 */
package com.ixsafen.directloaderdomain.usecase.flashing.dbfamily

import com.ixsafen.directloaderrepository.enumerator.DbFamilyInstallType
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.voxxblesdk.digital.installer.enumerator.DbFamilyD2dType
import io.reactivex.rxjava3.core.Single

class GetDbFamilyD2DTypesUseCaseImpl: GetDbFamilyD2dTypesUseCase {

    override fun getAll(installation: DbFamilyInstallationDataModel): Single<List<DbFamilyD2dType>> {
        // The when has no else branch, so a new DbFamilyInstallType value will not compile until
        // it is handled here.
        return when (installation.installType) {
            DbFamilyInstallType.STANDARD -> Single.just(
                listOf(DbFamilyD2dType.Standard.D2d, DbFamilyD2dType.Standard.D2di)
            )

            DbFamilyInstallType.RSR -> {
                val d2dTypes = mutableListOf(
                    DbFamilyD2dType.Rsr.Oem,
                    DbFamilyD2dType.Rsr.SmartStartPro
                )
                // The digital RF kit is added only when the firmware is set and reports D2D2
                // support, so a null firmware yields just the two RSR types.
                if (installation.firmware?.supportsD2D2 == true) {
                    d2dTypes.add(DbFamilyD2dType.Rsr.DigitalRfKit)
                }
                Single.just(d2dTypes)
            }
        }
    }
}
