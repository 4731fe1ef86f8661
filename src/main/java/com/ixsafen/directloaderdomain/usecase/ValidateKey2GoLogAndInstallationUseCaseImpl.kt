/*
 * Switches the connected device into maintenance, takes the NVFS dump that call returns, stores it
 * on the installation and sorts it into one ValidateKey2GoLogAndInstallationUseCaseResult. Errors
 * from the device call become ErrorExtractingData instead of failing the Single, so subscribers
 * get a result value in that case too. The checks run in a fixed order, and the first one that
 * matches decides the result.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderdomain.usecase.ValidateKey2GoLogAndInstallationUseCaseResult.DataDifferentFromCurrentInstallation
import com.ixsafen.directloaderdomain.usecase.ValidateKey2GoLogAndInstallationUseCaseResult.ErrorExtractingData
import com.ixsafen.directloaderdomain.usecase.ValidateKey2GoLogAndInstallationUseCaseResult.ModuleDifferentFromCurrentInstallation
import com.ixsafen.directloaderdomain.usecase.ValidateKey2GoLogAndInstallationUseCaseResult.NoDataPresent
import com.ixsafen.directloaderdomain.usecase.ValidateKey2GoLogAndInstallationUseCaseResult.NoKey2GoKeyTypes
import com.ixsafen.directloaderdomain.usecase.ValidateKey2GoLogAndInstallationUseCaseResult.NoKey2GoLogPresent
import com.ixsafen.directloaderdomain.usecase.ValidateKey2GoLogAndInstallationUseCaseResult.Valid
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.util.ext.hasKey2GoLogNvfsEntry
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.installer.enumerator.NvfsVariable
import com.ixsafen.voxxblesdk.digital.installer.usecase.ChangeDigitalDeviceOsStateUseCase
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import io.reactivex.rxjava3.core.Single

internal class ValidateKey2GoLogAndInstallationUseCaseImpl(
    private val changeDigitalDeviceOsStateUseCase: ChangeDigitalDeviceOsStateUseCase,
) : ValidateKey2GoLogAndInstallationUseCase {
    override fun validate(
        connection: VoxxDigitalBleConnection,
        currentInstallation: DigitalDeviceInstallationDataModel
    ): Single<ValidateKey2GoLogAndInstallationUseCaseResult> = Single
        .defer {
            // The dump or the error is wrapped in SendCommandResult so the when below can branch
            // on both as plain values; onErrorReturn comes after map, so an error gives a result
            // with only the throwable set.
            changeDigitalDeviceOsStateUseCase.changeToMaintenance(connection)
                .map<SendCommandResult> { SendCommandResult(it, null) }
                .onErrorReturn { SendCommandResult(null, it) }
                .flatMap<ValidateKey2GoLogAndInstallationUseCaseResult> {
                    when {
                        it.throwable != null -> Single.just(ErrorExtractingData(it.throwable))
                        // Reached when the call succeeded but returned no dump model.
                        it.dumpResponseModel == null -> Single.just(NoDataPresent)
                        else -> {
                            val newResultKey2Go = it.dumpResponseModel

                            // The new dump is stored before any check, so it stays on the
                            // installation even when the result is not Valid; this changes the
                            // caller's object.
                            currentInstallation.dumpResultKey2Go = newResultKey2Go

                            when {
                                // Checks that read only installation fields come before the dump
                                // comparisons, so an installation with no key types or no Key2Go
                                // log entry gets those results whatever the dump holds.
                                currentInstallation.key2GoKeyTypes.isEmpty() -> Single.just(
                                    NoKey2GoKeyTypes
                                )

                                !currentInstallation.hasKey2GoLogNvfsEntry -> Single.just(
                                    NoKey2GoLogPresent
                                )

                                // The module is matched against the original dumpResult id, not
                                // the post-flashing one. If the ids match, kit ids are compared by
                                // content, and a missing entry on either side counts as an empty
                                // array: two missing entries therefore compare equal and give
                                // Valid.
                                newResultKey2Go.id != currentInstallation.dumpResult.id -> Single.just(
                                    ModuleDifferentFromCurrentInstallation
                                )


                                // The installation's kit id comes from the post-flashing dump if present, else from the original dump
                                (newResultKey2Go.entries[NvfsVariable.XPRESSKIT_ID.internalName]?.value
                                        ?: byteArrayOf()).contentEquals(
                                    currentInstallation.dumpResultAfterFlashing?.entries?.get(
                                        NvfsVariable.XPRESSKIT_ID.internalName
                                    )?.value ?: currentInstallation.dumpResult.entries[NvfsVariable.XPRESSKIT_ID.internalName]?.value
                                    ?: byteArrayOf()
                                ) -> Single.just(
                                    Valid
                                )

                                else -> Single.just(DataDifferentFromCurrentInstallation)
                            }
                        }
                    }
                }
        }

    /**
     * Holds either the dump or the error from the maintenance call; the when checks throwable
     * first, so a set throwable decides the result.
     */
    private class SendCommandResult(
        val dumpResponseModel: NvfsDumpResponseModel?,
        val throwable: Throwable?,
    )
}
