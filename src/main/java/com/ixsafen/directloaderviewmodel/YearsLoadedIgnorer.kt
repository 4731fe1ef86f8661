/*
 * Collapses the settings-and-years pair from YearsWithSettingsMapper into Unit.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.model.ToolsSystemFirmwareFlashingSettingsModel

/**
 * Discards the loaded years and emits Unit.
 */
internal object YearsLoadedIgnorer : io.reactivex.rxjava3.functions.Function<
        Pair<ToolsSystemFirmwareFlashingSettingsModel, List<Int>>,
        Unit
        > {
    // The empty body returns Unit, one per pair.
    override fun apply(
        it: Pair<ToolsSystemFirmwareFlashingSettingsModel, List<Int>>
    ) {
    }
}
