/*
 * Two install types with no data beyond name and ordinal.
 */
package com.ixsafen.directloaderrepository.enumerator

enum class DbFamilyInstallType {
    STANDARD,
    RSR
}
