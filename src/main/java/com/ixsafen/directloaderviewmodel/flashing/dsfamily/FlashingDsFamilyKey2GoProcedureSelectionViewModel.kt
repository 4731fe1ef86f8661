/*
 * Binds the shared Key2Go procedure-selection view model to DS family installations. The base
 * class receives only the DS family installation provider, and the class adds no behaviour.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedKey2GoProcedureSelectionViewModel
import javax.inject.Inject

class FlashingDsFamilyKey2GoProcedureSelectionViewModel @Inject constructor(
    installationDataModelProvider: DsFamilyInstallationDataModelProvider
) : FlashingSharedKey2GoProcedureSelectionViewModel<DsFamilyInstallationDataModel>(
    installationDataModelProvider
)
