package com.ixsafen.directloaderdomain.provider

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderdomain.exception.InvalidInstallationObjectTypeException
import com.ixsafen.directloaderdomain.factory.InitializeDigitalDeviceInstallationFactoryDsFamily
import com.ixsafen.directloaderrepository.enumerator.FeatureCategory
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.FirmwareFeatureCategoryModel
import com.ixsafen.directloaderrepository.model.FirmwareFeatureConfiguredValue
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel.FirmwareFeatureIntRangeModel
import com.ixsafen.voxxblesdk.digital.enumerator.D2dSystemPort
import com.ixsafen.voxxblesdk.digital.installer.enumerator.NvfsVariable
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel.NvfsDumpItemValue
import com.ixsafen.voxxblesdk.digital.model.XPressKitId
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The DS family provider builds DS family installations only, and refuses another family's
 * installation as the current one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DsFamilyInstallationDataModelProviderTest {

    private val provider = DsFamilyInstallationDataModelProvider()

    @After
    fun tearDown() = provider.clear()

    private inline fun <reified T> fake(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    @Test
    fun newInstallationIsDsFamilyNewAndCurrent() {
        val installation = provider
            .createNewAndSetCurrent(NvfsDumpResponseModel.empty(), DeviceInfoModel.dummy(), CountryRegion.CANADA)
            .blockingGet()

        assertTrue(installation is DsFamilyInstallationDataModel)
        assertTrue((installation as DsFamilyInstallationDataModel).isNew)
        assertSame(installation, provider.get().blockingGet())
    }

    @Test
    fun anotherFamilyIsRefusedAsCurrent() {
        val dbFamily = DbFamilyInstallationDataModel(
            NvfsDumpResponseModel.empty(), DeviceInfoModel.dummy(), CountryRegion.CANADA
        )

        provider.setCurrent(dbFamily)
            .test()
            .assertError(InvalidInstallationObjectTypeException::class.java)
        provider.getMaybe().test().assertNoValues()
    }

    /**
     * A port changed on the clone made for editing leaves the installation it was cloned from as
     * it was, so reverting to that installation drops the edit.
     */
    @Test
    fun portChangedOnTheCloneLeavesTheOriginal() {
        val original = DsFamilyInstallationDataModel(DeviceInfoModel.dummy(), NvfsDumpResponseModel.empty(), CountryRegion.CANADA)
        original.ports.black1 = D2dSystemPort.EXTERNAL_BYPASS

        val clone = provider.cloneAndSetCurrent(original).blockingGet() as DsFamilyInstallationDataModel
        clone.ports.white = D2dSystemPort.SMART_START

        assertEquals(D2dSystemPort.EXTERNAL_BYPASS, clone.ports.black1)
        assertEquals(D2dSystemPort.CONTROL_CENTER_SENSORS, original.ports.white)
    }

    /**
     * Initialising from a dump whose FEAT_DEI value is shorter than the firmware's analog feature
     * list reads the values present and leaves the features past its end at their default.
     */
    @Test
    fun shortAnalogFeatureValueLeavesTheRestAtDefault() {
        fun analogFeature(featureId: Int, featureIndex: Int) = FirmwareFeatureIntRangeModel(
            featureId, featureIndex, "feature$featureId", "Feature $featureId", true,
            intMin = 0, intMax = 10, intIncrement = 1, intDefault = 0, intStartIndex = 0, totalOptions = 11,
            category = FirmwareFeatureCategoryModel(FeatureCategory.REMOTE_STARTER.id, "Remote starter"),
            verbose = null, defaultUsed = "", originalIndex = "", newIndex = "", isEnabled = true,
            optionDescription = null, appliesToOutputs = false, writeRequired = true, supportsTamper = null,
            isMandatory = false, connectorId = null, featureOrder = null
        )
        val features = listOf(analogFeature(101, 0), analogFeature(102, 1))
        val factory = InitializeDigitalDeviceInstallationFactoryDsFamily(
            installationProvider = provider,
            remoteBrandRepository = fake { null },
            remoteRepository = fake { null },
            nvfsVariableOptionsRepository = fake { null },
            vehicleFirmwareRepository = fake { Maybe.empty<Any>() },
            vehicleModelRepository = fake { Maybe.empty<Any>() },
            installationRepository = fake { Maybe.empty<Any>() },
            firmwareFeatureRepository = fake { Single.just(features) },
            key2GoKeyTypeRepository = fake { null }
        )
        val dump = NvfsDumpResponseModel(
            mapOf(
                NvfsVariable.XPRESSKIT_ID.internalName to NvfsDumpItemValue(XPressKitId(9101, 5001).toByteArray()),
                NvfsVariable.ANALOG_FEATURES.internalName to NvfsDumpItemValue(byteArrayOf(3))
            ),
            null, null, null, null
        )

        val installation = factory.initialize(dump, DeviceInfoModel.dummy(), CountryRegion.CANADA).blockingGet()

        assertEquals(
            mapOf(101 to 3),
            installation.configuredFeatures.mapValues { (it.value as FirmwareFeatureConfiguredValue.IntValue).value }
        )
    }
}
