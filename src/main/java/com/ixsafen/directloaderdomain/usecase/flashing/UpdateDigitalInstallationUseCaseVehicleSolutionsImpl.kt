/*
 * Vehicle-solutions implementation that adds nothing to the base update use case and only passes
 * the API and key-type repository to its constructor.
 */
package com.ixsafen.directloaderdomain.usecase.flashing

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository

class UpdateDigitalInstallationUseCaseVehicleSolutionsImpl(
    api: IDirectLoaderApi,
    key2GoKeyTypeRepository: Key2GoKeyTypeRepository
) : BaseUpdateDigitalInstallationUseCase(api, key2GoKeyTypeRepository), UpdateDigitalInstallationUseCaseVehicleSolutions
