/*
 * Maps each feature category configuration subtype to its section title through is-checks. The
 * when has no else, so the type is sealed, and a new subtype must be added here before the code
 * compiles.
 */
package com.ixsafen.directloader.util.extension

import com.ixsafen.directloader.R
import com.ixsafen.directloaderrepository.model.FeatureCategoryConfigurationModel

/**
 * DataConfigurationAndSpecial and DataConfiguration share one title string, and System is shown
 * under the convenience title.
 */
val FeatureCategoryConfigurationModel.localizedStringId
    get() = when (this) {
        is FeatureCategoryConfigurationModel.Security -> R.string.security
        is FeatureCategoryConfigurationModel.System -> R.string.convenience
        is FeatureCategoryConfigurationModel.DataConfigurationAndSpecial -> R.string.data_feature_configuration
        is FeatureCategoryConfigurationModel.ProgrammableInputsOutputs -> R.string.input_output
        is FeatureCategoryConfigurationModel.RemoteStarter -> R.string.remote_starter
        is FeatureCategoryConfigurationModel.SenseConfig -> R.string.data_sense_configuration
        is FeatureCategoryConfigurationModel.DataConfiguration -> R.string.data_feature_configuration
        is FeatureCategoryConfigurationModel.RsrOptions -> R.string.rsr_options
    }

/**
 * Function form of [localizedStringId].
 */
@JvmName("getLocalizedStringIdOf")
fun FeatureCategoryConfigurationModel.getLocalizedStringId(): Int = localizedStringId
