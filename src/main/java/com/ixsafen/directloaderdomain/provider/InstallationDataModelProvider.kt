/*
 * Declares the operations that read, create, replace, clone and clear the current installation
 * model behind a reactive API. Reads return Maybe or Single, creation and cloning return Single,
 * and storing or reverting returns Completable, so callers compose them into RxJava chains. clear
 * is the only synchronous member.
 */
package com.ixsafen.directloaderdomain.provider

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface InstallationDataModelProvider {

    fun clear()

    fun getMaybe() : Maybe<InstallationDataModel>

    fun get(): Single<InstallationDataModel>

    fun createFromDump(
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel,
        countryRegion: CountryRegion
    ): Single<InstallationDataModel>

    /**
     * Expected to combine creating the model from the dump with making it the current one.
     */
    fun createNewAndSetCurrent(
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel,
        countryRegion: CountryRegion
    ): Single<InstallationDataModel>

    fun setCurrent(currentInstallation: InstallationDataModel): Completable

    fun cloneAndSetCurrent(
        currentInstallation: InstallationDataModel
    ): Single<InstallationDataModel>

    /**
     * currentInstallation may be null, meaning no model is current; the previous model is then
     * restored.
     */
    fun revertCurrentInstallationIfNecessary(
        currentInstallation: InstallationDataModel?,
        previousInstallationDataModel: InstallationDataModel
    ): Completable
}
