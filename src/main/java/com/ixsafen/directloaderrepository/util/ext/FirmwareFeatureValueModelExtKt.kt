/*
 * Finds a feature's on, off, enabled or disabled value by featureId and public name.
 */
package com.ixsafen.directloaderrepository.util.ext

import com.ixsafen.directloaderrepository.model.FirmwareFeatureValueModel

private const val ON_FEATURE_NAME = "On"
private const val OFF_FEATURE_NAME = "Off"
private const val ENABLED_FEATURE_NAME = "Enabled"
private const val DISABLED_FEATURE_NAME = "Disabled"

/**
 * Name matching ignores case, so "ON" and "on" both match. The first match is returned, and null
 * comes back when the feature has no such value. The three functions below work the same way.
 */
internal fun filterOnValue(values: List<FirmwareFeatureValueModel>, featureId: Int) = values.firstOrNull { it.featureId == featureId && it.publicName.equals(ON_FEATURE_NAME, true) }

internal fun filterOffValue(values: List<FirmwareFeatureValueModel>, featureId: Int) = values.firstOrNull { it.featureId == featureId && it.publicName.equals(OFF_FEATURE_NAME, true) }

internal fun filterEnabledValue(values: List<FirmwareFeatureValueModel>, featureId: Int) = values.firstOrNull { it.featureId == featureId && it.publicName.equals(ENABLED_FEATURE_NAME, true) }

internal fun filterDisabledValue(values: List<FirmwareFeatureValueModel>, featureId: Int) = values.firstOrNull { it.featureId == featureId && it.publicName.equals(DISABLED_FEATURE_NAME, true) }
