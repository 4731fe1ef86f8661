/*
 * Contract for reading the stored app settings and for updating them whole or one field at a time,
 * each write returning a Completable.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.AppSettingsModel
import com.ixsafen.voxxcore.enumerator.DistanceUnit
import com.ixsafen.voxxcore.enumerator.TemperatureUnit
import com.ixsafen.voxxcore.enumerator.TirePressureUnit
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

interface AppSettingsRepository {
    /**
     * The Observable allows repeated emissions, whereas getMaybe yields at most one value or
     * completes empty.
     */
    fun get(): Observable<AppSettingsModel>

    fun getMaybe(): Maybe<AppSettingsModel>

    fun update(model: AppSettingsModel): Completable

    fun updateSelectedDirectLoaderDevice(macAddress: String?, deviceName: String?): Completable

    fun updateSensorScannerDuration(duration: Int): Completable

    fun updateDistanceUnit(unit: DistanceUnit): Completable

    fun updateTemperatureUnit(unit: TemperatureUnit): Completable

    fun updateTirePressureUnit(unit: TirePressureUnit): Completable
}
