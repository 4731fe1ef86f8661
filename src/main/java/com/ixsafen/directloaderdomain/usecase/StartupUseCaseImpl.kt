/*
 * Builds the startup model by checking whether auth data is stored. Only when auth data is present
 * does it run the global settings update before emitting the model.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderrepository.IAuthRepository
import com.ixsafen.directloaderrepository.IBleScannerRepository
import com.ixsafen.directloaderrepository.model.StartupDataModel
import com.ixsafen.voxxcore.util.extension.getOrNull

import io.reactivex.rxjava3.core.Single

import java.util.Optional

internal class StartupUseCaseImpl(
    private val authRepository: IAuthRepository,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val api: IDirectLoaderApi,
    private val bleScannerRepository: IBleScannerRepository,
    private val globalSettingsUseCase: GlobalSettingsUseCase
) : StartupUseCase {

    override fun loadStartupData(): Single<StartupDataModel> {
        // Wrapping the result in an Optional and defaulting to empty turns an empty auth result
        // into a value, so the chain always produces one model; with no stored credentials, for
        // example, hasAuthInfo is false.
        return authRepository.getAuthData().map { Optional.of(it) }
            .defaultIfEmpty(Optional.empty())
            .map { StartupDataModel(hasAuthInfo = it.getOrNull() != null) }
            .flatMap { model ->
                if (model.hasAuthInfo) {
                    // An error from the settings update fails the whole startup Single; on success
                    // the same model is emitted unchanged.
                    globalSettingsUseCase.updateIfAppSettingsPresent()
                        .toSingleDefault(model)
                } else {
                    Single.just(model)
                }
            }
    }
}
