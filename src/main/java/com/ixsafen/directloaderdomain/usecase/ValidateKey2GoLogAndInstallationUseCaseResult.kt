/*
 * Lists each outcome of the Key2Go log check as a sealed hierarchy, so a when over it can be
 * exhaustive; only ErrorExtractingData carries data, and the rest are singletons.
 */
package com.ixsafen.directloaderdomain.usecase

sealed class ValidateKey2GoLogAndInstallationUseCaseResult {
    data object Valid : ValidateKey2GoLogAndInstallationUseCaseResult()

    class ErrorExtractingData(
        val throwable: Throwable,
    ) : ValidateKey2GoLogAndInstallationUseCaseResult()

    data object NoDataPresent : ValidateKey2GoLogAndInstallationUseCaseResult()
    data object NoKey2GoKeyTypes : ValidateKey2GoLogAndInstallationUseCaseResult()
    data object NoKey2GoLogPresent : ValidateKey2GoLogAndInstallationUseCaseResult()
    data object ModuleDifferentFromCurrentInstallation : ValidateKey2GoLogAndInstallationUseCaseResult()
    data object DataDifferentFromCurrentInstallation : ValidateKey2GoLogAndInstallationUseCaseResult()
}
