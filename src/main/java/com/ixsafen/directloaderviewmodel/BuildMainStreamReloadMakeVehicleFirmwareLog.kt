/*
 * Writes a Timber debug line each time reloaded settings pass through, without reading the
 * settings value itself.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.model.ToolsSystemFirmwareFlashingSettingsModel

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Logs that the settings were reloaded
 */
internal object BuildMainStreamReloadMakeVehicleFirmwareLog : Consumer<ToolsSystemFirmwareFlashingSettingsModel> {
    override fun accept(t: ToolsSystemFirmwareFlashingSettingsModel) {
        Timber.d("Here, did reload settings")
    }
}
