/*
 * Maps numeric configuration group ids to one or more FeatureCategory values. Each subclass fixes
 * its id and its categories in the constructor. from() turns a stored code back into a new
 * instance. Because the subclasses are plain classes, two instances with the same id are not
 * equal; compare id instead.
 */
package com.ixsafen.directloaderrepository.model

import com.ixsafen.directloaderrepository.enumerator.FeatureCategory

/**
 * The vararg categories are copied into an immutable list, so categories keeps the order the
 * subclass passes them in.
 */
sealed class FeatureCategoryConfigurationModel(val id: Int, vararg categoryArray: FeatureCategory) {
    val categories = categoryArray.toList()

    companion object {
        // Codes 1 to 8 map to an instance; any other code returns null.
        fun from(code: Int): FeatureCategoryConfigurationModel? {
            return when (code) {
                // Each call builds a new object; for example, from(1) twice gives two Security
                // instances that are not equal to each other.
                ID_SECURITY -> Security()
                ID_REMOTE_STARTER -> RemoteStarter()
                ID_SYSTEM -> System()
                ID_SENSE_CONFIG -> SenseConfig()
                ID_PROGRAMMABLE_INPUTS_OUTPUTS -> ProgrammableInputsOutputs()
                ID_DATA_CONFIGURATION_AND_SPECIAL -> DataConfigurationAndSpecial()
                ID_DATA_CONFIGURATION -> DataConfiguration()
                ID_RSR_OPTIONS -> RsrOptions()
                else -> null
            }
        }

        const val ID_SECURITY = 1
        const val ID_REMOTE_STARTER = 2
        const val ID_SYSTEM = 3
        const val ID_SENSE_CONFIG = 4
        const val ID_PROGRAMMABLE_INPUTS_OUTPUTS = 5
        const val ID_DATA_CONFIGURATION_AND_SPECIAL = 6
        const val ID_DATA_CONFIGURATION = 7
        const val ID_RSR_OPTIONS = 8
    }

    class Security : FeatureCategoryConfigurationModel(
        id = ID_SECURITY,
        FeatureCategory.SECURITY
    )

    class RsrOptions : FeatureCategoryConfigurationModel(
        id = ID_RSR_OPTIONS,
        FeatureCategory.RSR_OPTIONS
    )

    class RemoteStarter : FeatureCategoryConfigurationModel(
        id = ID_REMOTE_STARTER,
        FeatureCategory.REMOTE_STARTER
    )

    class System : FeatureCategoryConfigurationModel(
        id = ID_SYSTEM,
        FeatureCategory.SYSTEM
    )

    class SenseConfig : FeatureCategoryConfigurationModel(
        id = ID_SENSE_CONFIG,
        FeatureCategory.SENSE_CONFIG
    )

    class ProgrammableInputsOutputs : FeatureCategoryConfigurationModel(
        id = ID_PROGRAMMABLE_INPUTS_OUTPUTS,
        FeatureCategory.PROGRAMMABLE_INPUTS_OUTPUTS
    )

    /**
     * This group covers two categories, so DATA_CONFIGURATION belongs to both id 6 and id 7.
     */
    class DataConfigurationAndSpecial : FeatureCategoryConfigurationModel(
        id = ID_DATA_CONFIGURATION_AND_SPECIAL, FeatureCategory.DATA_CONFIGURATION, FeatureCategory.SPECIAL
    )

    class DataConfiguration : FeatureCategoryConfigurationModel(
        id = ID_DATA_CONFIGURATION, FeatureCategory.DATA_CONFIGURATION
    )

}
