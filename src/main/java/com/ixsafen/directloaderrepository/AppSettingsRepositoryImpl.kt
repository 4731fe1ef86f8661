/*
 * Implements the settings repository on the Room settings DAO. Reads map database rows to domain
 * models, and writes map domain models or enum codes to DAO calls. get() also pushes the logging
 * flag from each emitted settings value into the shared API logger.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase
import com.ixsafen.directloaderpersistence.database.model.AppSettingsDbModel
import com.ixsafen.directloaderrepository.model.AppSettingsModel
import com.ixsafen.directloaderrepository.util.ext.db.toDomain
import com.ixsafen.directloaderrepository.util.ext.toDbModel
import com.ixsafen.voxxcore.enumerator.DistanceUnit
import com.ixsafen.voxxcore.enumerator.TemperatureUnit
import com.ixsafen.voxxcore.enumerator.TirePressureUnit
import com.ixsafen.voxxcore.util.RxUtil
import com.ixsafen.voxxcoreapi.IVoxxApiLogger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

class AppSettingsRepositoryImpl(
    private val database: DirectLoaderDatabase,
    private val voxxApiLogger: IVoxxApiLogger,
) : AppSettingsRepository {

    override fun get(): Observable<AppSettingsModel> {
        val maybe = database.appSettingsDao().getMaybe().map { it.toDomain() }
        val observable = database.appSettingsDao().getObservable().map { it.toDomain() }
        // RxUtil receives a one-shot read, a live read and an insert of
        // AppSettingsDbModel.defaultSettings(); RxUtil decides whether and when that insert runs.
        return RxUtil.getWithMaybeAndObservable(
            maybe = maybe,
            observable = observable,
            insertFunction = { database.appSettingsDao().insert(AppSettingsDbModel.defaultSettings()) },
        ).doOnNext {
            // The logger follows the stored flag only while something is subscribed to get();
            // getMaybe and the update methods do not touch it.
            voxxApiLogger.shouldLogApiCalls = it.shouldLogApiCalls
        }
    }

    override fun getMaybe(): Maybe<AppSettingsModel> {
        return database.appSettingsDao().getMaybe().map { it.toDomain() }
    }

    override fun update(model: AppSettingsModel): Completable {
        return database.appSettingsDao().update(model.toDbModel())
    }

    override fun updateSelectedDirectLoaderDevice(macAddress: String?, deviceName: String?): Completable {
        // The DAO takes the name first while this method takes the MAC address first, both
        // nullable strings, so the named arguments keep them from being swapped.
        return database.appSettingsDao().updateSelectedDirectLoader(
            name = deviceName,
            macAddress = macAddress,
        )
    }

    override fun updateSensorScannerDuration(duration: Int): Completable {
        return database.appSettingsDao().updateSensorScannerDuration(duration)
    }

    /**
     * Only the enum's code is stored; the temperature and tire pressure updates follow the same
     * pattern.
     */
    override fun updateDistanceUnit(unit: DistanceUnit): Completable {
        return database.appSettingsDao().updateDistanceUnit(unit.code)
    }

    override fun updateTemperatureUnit(unit: TemperatureUnit): Completable {
        return database.appSettingsDao().updateTemperatureUnit(unit.code)
    }

    override fun updateTirePressureUnit(unit: TirePressureUnit): Completable {
        return database.appSettingsDao().updateTirePressureUnit(unit.code)
    }
}
