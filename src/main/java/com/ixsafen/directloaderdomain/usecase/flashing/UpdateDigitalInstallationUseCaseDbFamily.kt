package com.ixsafen.directloaderdomain.usecase.flashing

import com.ixsafen.directloaderrepository.enumerator.DbFamilyInstallType
import com.ixsafen.directloaderrepository.model.D2dFunctionGroupModel
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.voxxblesdk.digital.installer.enumerator.DbFamilyD2dType

import io.reactivex.rxjava3.core.Completable

/**
 * Adds DB family settings on top of the shared digital installation updates.
 */
interface UpdateDigitalInstallationUseCaseDbFamily : UpdateDigitalInstallationUseCase {

    fun update(installation: DbFamilyInstallationDataModel, installType: DbFamilyInstallType): Completable
    fun update(installation: DbFamilyInstallationDataModel, d2dType: DbFamilyD2dType): Completable
    /**
     * When isSelected is true the group is enabled, and when false it is disabled.
     */
    fun update(installation: DbFamilyInstallationDataModel, d2dFunctionGroupModel: D2dFunctionGroupModel, isSelected: Boolean): Completable

    /**
     * Assigns a new entry code
     * @param installation installation to update
     * @param codeEntry new entry code
     * @return a Completable which completes if the new entry code was valid or errors if the code was invalid
     */
    fun updateEntryCode(installation: DbFamilyInstallationDataModel, codeEntry: String): Completable

    /**
     * A null value is stored as given rather than being treated as false.
     */
    fun updateThreeXLockStartEnabled(installation: DbFamilyInstallationDataModel, isEnabled: Boolean?): Completable
}
