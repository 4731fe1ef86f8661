/*
 * Two module configuration kinds with no data beyond name and ordinal.
 */
package com.ixsafen.directloaderrepository.enumerator

enum class ModuleConfigurationType {
    DIGITAL,
    ANALOG
}
