/*
 * Pairs each emitted list of Int years with the settings captured at construction.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.model.ToolsSystemFirmwareFlashingSettingsModel

/**
 * Maps repository years with related settings.
 */
internal class YearsWithSettingsMapper(
    private val settings: ToolsSystemFirmwareFlashingSettingsModel
) : io.reactivex.rxjava3.functions.Function<List<Int>,
        Pair<ToolsSystemFirmwareFlashingSettingsModel, List<Int>>> {
    /**
     * Years pass through unchanged; YearsLoadedIgnorer takes this pair.
     */
    override fun apply(it: List<Int>):
            Pair<ToolsSystemFirmwareFlashingSettingsModel, List<Int>> = Pair(settings, it)
}
