/*
 * Defines the closed set of settings menu entries: main-section items, debug-section items and a
 * logout entry, all as singleton data objects. Each section has its own SectionTitle object,
 * tagged with ISectionTitle so title entries from either section can be matched by one type check.
 */
package com.ixsafen.directloaderrepository.model

import java.util.UUID

sealed class SettingsMenuItemModel {
    /**
     * Assigned when each object is first created, so every entry keeps one id for the life of the
     * process, but the ids differ between runs.
     */
    val id: UUID = UUID.randomUUID()

    sealed class MainSection: SettingsMenuItemModel() {
        data object DirectLoader: MainSection()
        data object Tools: MainSection()
        data object BitWriter: MainSection()
        data object AppSettings: MainSection()
        data object Account: MainSection()
        data object SectionTitle: MainSection(), ISectionTitle
        data object Acknowledgements: MainSection()
        data object CountryRegion: MainSection()
        data object TermsAndConditions: MainSection()
    }
    sealed class DebugSection: SettingsMenuItemModel() {
        data object Debug: DebugSection()
        data object SectionTitle: DebugSection(), ISectionTitle
    }
    data object Logout: SettingsMenuItemModel()

    interface ISectionTitle
}
