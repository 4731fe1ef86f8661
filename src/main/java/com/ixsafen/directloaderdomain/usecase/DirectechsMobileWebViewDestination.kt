/*
 * Web view destinations, each mapped to a controller and action string pair; guides and vehicle
 * applications share the Resources controller and differ only by action. Both when expressions are
 * exhaustive, so a new value must be added to both.
 */
package com.ixsafen.directloaderdomain.usecase

enum class DirectechsMobileWebViewDestination {
    HOME,
    RESOURCES_GUIDES,
    RESOURCES_VEHICLE_APPLICATIONS,
    SMARTSTART_INSTALLATION;

    fun getController(): String {
        return when (this) {
            HOME -> "Home"
            RESOURCES_GUIDES -> "Resources"
            RESOURCES_VEHICLE_APPLICATIONS -> "Resources"
            SMARTSTART_INSTALLATION -> "SmartStart"
        }
    }

    fun getAction(): String {
        return when (this) {
            HOME -> "Index"
            RESOURCES_GUIDES -> "Guides"
            RESOURCES_VEHICLE_APPLICATIONS -> "VAG"
            SMARTSTART_INSTALLATION -> "InstallSmartStart"
        }
    }
}
