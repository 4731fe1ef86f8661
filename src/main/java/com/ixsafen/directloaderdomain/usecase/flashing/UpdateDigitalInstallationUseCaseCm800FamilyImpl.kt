/*
 * Supplies the Cm800 family update use case entirely from BaseUpdateDigitalInstallationUseCase,
 * passing the API and key type repository straight through.
 */
package com.ixsafen.directloaderdomain.usecase.flashing

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository

class UpdateDigitalInstallationUseCaseCm800FamilyImpl(
    api: IDirectLoaderApi,
    key2GoKeyTypeRepository: Key2GoKeyTypeRepository,
) : BaseUpdateDigitalInstallationUseCase(api, key2GoKeyTypeRepository), UpdateDigitalInstallationUseCaseCm800Family
