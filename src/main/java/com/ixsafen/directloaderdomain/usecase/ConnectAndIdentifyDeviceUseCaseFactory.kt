/*
 * Factory kinds keyed by a name string; from returns the entry whose name matches exactly, or null
 * when none does.
 */
package com.ixsafen.directloaderdomain.usecase

enum class ConnectAndIdentifyDeviceUseCaseFactory(val factoryName: String) {
    DIGITAL("DIGITAL"),
    BITWRITER("BITWRITER"),
    AUTO("AUTO")
    ;

    companion object {
        fun from(factoryName: String) = entries.firstOrNull { it.factoryName == factoryName }
    }
}
