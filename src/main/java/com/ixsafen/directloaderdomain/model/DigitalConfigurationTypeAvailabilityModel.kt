/*
 * Pairs a module configuration type with a flag that says whether it is enabled.
 */
package com.ixsafen.directloaderdomain.model

import com.ixsafen.directloaderrepository.enumerator.ModuleConfigurationType

data class DigitalConfigurationTypeAvailabilityModel(
	val configurationType: ModuleConfigurationType,
	val isEnabled: Boolean
)
