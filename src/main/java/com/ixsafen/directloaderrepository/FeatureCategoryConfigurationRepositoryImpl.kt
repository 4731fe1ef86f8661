/*
 * Chooses the configuration categories for an installation by branching on its concrete model
 * type. DS family installations get each of six categories only when a visible firmware feature
 * belongs to it, and RemoteStarter also needs a system type that supports remote start. DB family
 * installations always get DataConfiguration, plus RsrOptions for RSR installs. CM800
 * installations get an empty list, and any other type fails with UnsupportedInstallationType. Each
 * list is built when the method is called and wrapped with Single.just.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.enumerator.DbFamilyInstallType
import com.ixsafen.directloaderrepository.exception.UnsupportedInstallationType
import com.ixsafen.directloaderrepository.model.Cm800FamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.FeatureCategoryConfigurationModel
import io.reactivex.rxjava3.core.Single

class FeatureCategoryConfigurationRepositoryImpl : FeatureCategoryConfigurationRepository {

    override fun getConfigurationCategories(
        installation: DigitalDeviceInstallationDataModel
    ): Single<List<FeatureCategoryConfigurationModel>> = when (installation) {
        is DsFamilyInstallationDataModel -> Single.just(
            listOfNotNull(
                FeatureCategoryConfigurationModel.Security().takeIfAnyFeaturePresent(installation),
                FeatureCategoryConfigurationModel.System().takeIfAnyFeaturePresent(installation),
                FeatureCategoryConfigurationModel.RemoteStarter().takeIfAnyFeaturePresent(installation) { installation.systemType.supportsRemoteStart },
                FeatureCategoryConfigurationModel.ProgrammableInputsOutputs().takeIfAnyFeaturePresent(installation),
                FeatureCategoryConfigurationModel.SenseConfig().takeIfAnyFeaturePresent(installation),
                FeatureCategoryConfigurationModel.DataConfigurationAndSpecial().takeIfAnyFeaturePresent(installation)
            )
        )
        is DbFamilyInstallationDataModel -> {
            val optionsNeeded = mutableListOf<FeatureCategoryConfigurationModel>(
                FeatureCategoryConfigurationModel.DataConfiguration()
            )

            if (installation.installType == DbFamilyInstallType.RSR) {
                optionsNeeded.add(FeatureCategoryConfigurationModel.RsrOptions())
            }

            Single.just(optionsNeeded)
        }
        is Cm800FamilyInstallationDataModel -> Single.just(listOf())
        else -> Single.error(UnsupportedInstallationType(installation::class.java.simpleName))
    }

    /**
     * Returns the receiver only if a visible firmware feature has a category id among the
     * receiver's category ids and andOther also accepts it. Otherwise it returns null, so
     * listOfNotNull drops the category. For example, a category with ids 3 and 4 is kept when a
     * visible feature has category id 4, and dropped if that feature is not visible.
     */
    private fun <T : FeatureCategoryConfigurationModel> T.takeIfAnyFeaturePresent(
        installation: DigitalDeviceInstallationDataModel,
        andOther: (T) -> Boolean = { true }
    ): T? {
        val ids = categories.map { it.id }
        val anyPresent = installation
            .firmwareFeatures
            .any { it.isVisible && ids.contains(it.category.id) }
        if (anyPresent && andOther(this)) return this
        return null
    }
}
