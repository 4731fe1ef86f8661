/*
 * Classifies documents by case-insensitive substring checks on their type and description.
 */
@file:JvmName("ProductDocumentModelKt")

package com.ixsafen.directloaderrepository.model

val ProductDocumentModel.isInstallationGuide: Boolean
    get() {
        // Because && binds before ||, a single field must hold both words; for example, "Install
        // Guide" matches.
        return type.contains("guide", true) && type.contains("install", true) ||
                description.contains("guide", true) && description.contains("install", true)
    }

val ProductDocumentModel.isDirectWire: Boolean
    get() {
        return type.contains("directwire", true)
    }
