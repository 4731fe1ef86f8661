/*
 * Marks the Cm800 family update use case, adding no operations to the shared contract.
 */
package com.ixsafen.directloaderdomain.usecase.flashing

interface UpdateDigitalInstallationUseCaseCm800Family : UpdateDigitalInstallationUseCase
