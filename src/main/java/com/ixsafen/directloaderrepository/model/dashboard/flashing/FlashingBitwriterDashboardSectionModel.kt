/*
 * Bitwriter dashboard sections as singleton data objects. Their names match the item groups in
 * FlashingBitwriterDashboardItemModel, though nothing here links them.
 */
package com.ixsafen.directloaderrepository.model.dashboard.flashing

sealed class FlashingBitwriterDashboardSectionModel (
) : FlashingDashboardSectionModel {

    data object Resources : FlashingBitwriterDashboardSectionModel()

    data object Options : FlashingBitwriterDashboardSectionModel()

    data object FactoryReset : FlashingBitwriterDashboardSectionModel()

    data object ModuleInfo : FlashingBitwriterDashboardSectionModel()

}
