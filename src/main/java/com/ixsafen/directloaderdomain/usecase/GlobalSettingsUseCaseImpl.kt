/*
 * Copies the temperature, distance and tire pressure units from app settings into shared formatter
 * state. listenAndUpdateSingletons uses concatMap to apply each repository emission in order, then
 * maps to a never-emitting stream, so it emits no items and runs until it is disposed or fails.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.AppSettingsRepository
import com.ixsafen.directloaderrepository.model.AppSettingsModel
import com.ixsafen.voxxcore.formatter.DistanceFormatter
import com.ixsafen.voxxcore.formatter.TemperatureFormatter
import com.ixsafen.voxxcore.formatter.TirePressureFormatter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.Optional
import kotlin.jvm.optionals.getOrNull

class GlobalSettingsUseCaseImpl(
    private val appSettingsRepository: AppSettingsRepository
) : GlobalSettingsUseCase {

    // MARK: - GlobalSettingsUseCase

    override fun listenAndUpdateSingletons(): Observable<Void> =
        appSettingsRepository
            .get()
            .concatMap { appSettings -> update(appSettings).toSingleDefault(Unit).toObservable() }
            .flatMap { Observable.never<Void>() }

    override fun update(appSettings: AppSettingsModel): Completable =
        Completable.fromAction {
            // These assignments change formatter state shared by every user of these formatters,
            // and they happen only once the Completable is subscribed.
            TemperatureFormatter.currentUnit = appSettings.temperatureUnit
            DistanceFormatter.currentUnit = appSettings.distanceUnit
            TirePressureFormatter.currentUnit = appSettings.tirePressureUnit
        }

    override fun updateIfAppSettingsPresent(): Completable =
        appSettingsRepository
            .getMaybe()
            .map { Optional.of(it) }
            .defaultIfEmpty(Optional.empty())
            .flatMapCompletable {
                // An empty Maybe becomes Optional.empty, so without stored settings this completes
                // without touching the formatters.
                when (val appSettings = it.getOrNull()) {
                    null -> Completable.complete()
                    else -> update(appSettings)
                }
            }
}
