/*
 * Groups a firmware feature with its current configured value and its default value.
 */
package com.ixsafen.directloaderdomain.model

import com.ixsafen.directloaderrepository.model.FirmwareFeatureConfiguredValue
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel

class ModifiedFirmwareFeatureModel(
	val feature: FirmwareFeatureModel,
	val currentValue: FirmwareFeatureConfiguredValue,
	val defaultValue: FirmwareFeatureConfiguredValue,
)
