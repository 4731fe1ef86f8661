/*
 * Holds reified, inline helpers that check an InstallationDataModel against a concrete subtype and
 * throw InvalidInstallationObjectTypeException on a mismatch. The annotation fixes the JVM class
 * name that Java callers use to reach them.
 */
@file:JvmName("InstallationDataModelProviderKt")

package com.ixsafen.directloaderdomain.provider

import com.ixsafen.directloaderdomain.exception.InvalidInstallationObjectTypeException
import com.ixsafen.directloaderrepository.model.InstallationDataModel

@Throws(InvalidInstallationObjectTypeException::class)
inline fun <reified T: InstallationDataModel> InstallationDataModel.cast(): T =
    this as? T ?: throw InvalidInstallationObjectTypeException(T::class.java, this::class.java)

/**
 * Returns normally only when the installation is a T.
 */
@Throws(InvalidInstallationObjectTypeException::class)
inline fun <reified T: InstallationDataModel> validateInstallationObject(installation: InstallationDataModel) {
    if (installation !is T)
        throw InvalidInstallationObjectTypeException(T::class.java, installation::class.java)
}

@Throws(InvalidInstallationObjectTypeException::class)
inline fun <reified T: InstallationDataModel> validateInstallationObjectForReverting(
    currentInstallation: InstallationDataModel,
    previousInstallationDataModel: InstallationDataModel)
{
    // Both models must be a T; the exception then reports the two actual classes, current and
    // previous, rather than the expected type.
    if (currentInstallation !is T || previousInstallationDataModel !is T)
        throw InvalidInstallationObjectTypeException(currentInstallation::class.java, previousInstallationDataModel::class.java)
}
