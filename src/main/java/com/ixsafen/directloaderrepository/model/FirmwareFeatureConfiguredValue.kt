package com.ixsafen.directloaderrepository.model

/**
 * Holds a feature's configured value, either as a raw integer or as a chosen option model;
 * toString shows the number or the option's publicName.
 */
sealed class FirmwareFeatureConfiguredValue {
    class IntValue (val value: Int): FirmwareFeatureConfiguredValue()
    class ModelValue (val model: FirmwareFeatureValueModel): FirmwareFeatureConfiguredValue()

    override fun toString(): String {
        return when (this) {
            is IntValue -> value.toString()
            is ModelValue -> model.publicName
        }
    }
}
