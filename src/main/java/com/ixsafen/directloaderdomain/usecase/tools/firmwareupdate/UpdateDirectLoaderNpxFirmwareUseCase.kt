/*
 * Declares an empty class with no members, constructor parameters or state.
 */
package com.ixsafen.directloaderdomain.usecase.tools.firmwareupdate

class UpdateDirectLoaderNpxFirmwareUseCase
