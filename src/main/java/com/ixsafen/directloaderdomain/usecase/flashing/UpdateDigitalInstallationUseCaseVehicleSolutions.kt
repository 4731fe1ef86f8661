/*
 * Vehicle-solutions form of the installation update contract, adding no members.
 */
package com.ixsafen.directloaderdomain.usecase.flashing

interface UpdateDigitalInstallationUseCaseVehicleSolutions : UpdateDigitalInstallationUseCase
