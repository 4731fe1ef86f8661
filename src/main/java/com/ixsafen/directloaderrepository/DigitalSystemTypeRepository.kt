/*
 * Declares a lookup that returns, as a Single, the system types offered for a digital device
 * installation.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType

import io.reactivex.rxjava3.core.Single

interface DigitalSystemTypeRepository {
    fun getSystemTypes(installation: DigitalDeviceInstallationDataModel): Single<List<SystemType>>
}
