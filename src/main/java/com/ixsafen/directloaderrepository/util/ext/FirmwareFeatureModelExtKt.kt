/*
 * Picks firmware features by configuration flag and orders them by featureIndex.
 */
package com.ixsafen.directloaderrepository.util.ext

import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel

internal fun List<FirmwareFeatureModel>.analogFeatures() = filter { it.isAnalog }.sortedBy { it.featureIndex }

private const val DIGITAL_FEATURE_FIRST_FEATURE_INDEX = 9

/**
 * Keeps digital features that need writing and have at least one value, then places featureIndex 9
 * first and the rest in ascending order, so indices 3, 9, 12 come out as 9, 3, 12.
 */
internal fun List<FirmwareFeatureModel>.digitalFeatures(): List<FirmwareFeatureModel> {
    val features = this.filter { it.isDigitalFeatureConfiguration && it.writeRequired && it.values.any() }
    val firstFeatures = features.filter { it.featureIndex == DIGITAL_FEATURE_FIRST_FEATURE_INDEX }
    val sortedFeatures = features.filter { it.featureIndex != DIGITAL_FEATURE_FIRST_FEATURE_INDEX }.sortedBy { it.featureIndex }
    return firstFeatures + sortedFeatures
}

internal fun List<FirmwareFeatureModel>.rsrFeatures() = filter { it.isRsrFeatureConfiguration }.sortedBy { it.featureIndex }
