/*
 * Carries a flag for whether auth info is present, and withoutAuthInfo builds the false case.
 */
package com.ixsafen.directloaderrepository.model

data class StartupDataModel(
    val hasAuthInfo: Boolean
) {
    companion object {
        fun withoutAuthInfo() = StartupDataModel(
            hasAuthInfo = false
        )
    }
}
