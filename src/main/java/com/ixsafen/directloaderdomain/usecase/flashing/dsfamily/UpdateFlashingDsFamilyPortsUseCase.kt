/*
 * Declares the contract for checking a port selection and applying it to a DS-family installation,
 * with the result signalled through a Completable.
 */
package com.ixsafen.directloaderdomain.usecase.flashing.dsfamily

import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.voxxblesdk.digital.enumerator.D2dSystemPort

import io.reactivex.rxjava3.core.Completable

interface UpdateFlashingDsFamilyPortsUseCase {
    fun update(installation: DsFamilyInstallationDataModel, ports: List<D2dSystemPort>): Completable
}
