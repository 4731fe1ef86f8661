package com.ixsafen.directloaderdomain.provider

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderdomain.exception.InvalidInstallationObjectTypeException
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The DS family provider builds DS family installations only, and refuses another family's
 * installation as the current one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DsFamilyInstallationDataModelProviderTest {

    private val provider = DsFamilyInstallationDataModelProvider()

    /**
     * Clears the provider's current installation after each test.
     */
    @After
    fun tearDown() = provider.clear()

    @Test
    fun newInstallationIsDsFamilyNewAndCurrent() {
        val installation = provider
            .createNewAndSetCurrent(NvfsDumpResponseModel.empty(), DeviceInfoModel.dummy(), CountryRegion.CANADA)
            .blockingGet()

        // The new installation must be the DS family type and be marked new.
        assertTrue(installation is DsFamilyInstallationDataModel)
        assertTrue((installation as DsFamilyInstallationDataModel).isNew)
        // The created instance is itself made current, so get() returns that same object by
        // identity.
        assertSame(installation, provider.get().blockingGet())
    }

    @Test
    fun anotherFamilyIsRefusedAsCurrent() {
        // This is a DB family installation, which this provider must not accept as current.
        val dbFamily = DbFamilyInstallationDataModel(
            NvfsDumpResponseModel.empty(), DeviceInfoModel.dummy(), CountryRegion.CANADA
        )

        // setCurrent reports the wrong type as an error instead of storing it. getMaybe completing
        // empty shows nothing was made current.
        provider.setCurrent(dbFamily)
            .test()
            .assertError(InvalidInstallationObjectTypeException::class.java)
        provider.getMaybe().test().assertNoValues()
    }
}
