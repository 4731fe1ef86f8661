/*
 * Defines the contract the DB and DS family factories implement, turning an installation into a
 * deferred FlashDigitalSystemInputModel.
 */
package com.ixsafen.directloaderdomain.factory.flashdigitalsysteminputmodel

import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.voxxblesdk.digital.installer.model.FlashDigitalSystemInputModel
import io.reactivex.rxjava3.core.Single

interface FlashDigitalSystemInputModelFactory {
    fun create(installation: DigitalDeviceInstallationDataModel): Single<FlashDigitalSystemInputModel>
}
