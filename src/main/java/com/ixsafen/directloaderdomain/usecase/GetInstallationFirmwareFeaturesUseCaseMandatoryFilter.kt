/*
 * Chooses which mandatory firmware features to keep: only unconfigured ones, or all of them.
 */
package com.ixsafen.directloaderdomain.usecase

enum class GetInstallationFirmwareFeaturesUseCaseMandatoryFilter {

    PENDING, ALL
}
