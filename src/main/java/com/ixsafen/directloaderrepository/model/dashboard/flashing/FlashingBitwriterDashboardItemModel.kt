/*
 * Bitwriter dashboard items sit in sealed groups named like the sections of
 * FlashingBitwriterDashboardSectionModel, so a when can branch on a whole group. Every item except
 * the inner ModuleInfo is a stateless data object.
 */
package com.ixsafen.directloaderrepository.model.dashboard.flashing

import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel

sealed class FlashingBitwriterDashboardItemModel(
) : FlashingDashboardItemModel {

    sealed class Resources : FlashingBitwriterDashboardItemModel() {
        data object BitwriterInfo : Resources()
        data object SupportedSystems : Resources()
    }

    sealed class FactoryReset : FlashingBitwriterDashboardItemModel() {
        data object ResetDevice : FactoryReset()
    }

    sealed class Options : FlashingBitwriterDashboardItemModel() {
        data object Configure : Options()
        data object RefreshData : Options()
    }

    sealed class ModuleInfo : FlashingBitwriterDashboardItemModel() {
        /**
         * The inner class shares its group's name, so its supertype is written out in full to name
         * the enclosing group. As a plain class it compares by identity, so two instances with the
         * same installation are not equal.
         */
        class ModuleInfo(val installation: BitwriterInstallationDataModel) : FlashingBitwriterDashboardItemModel.ModuleInfo()
    }
}
