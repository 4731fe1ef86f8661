package com.ixsafen.directloadercore

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloadercore.enumerator.Language
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The codes stored for users and devices, and the region chosen when none is stored. */
class DirectLoaderCoreTest {

    @Test
    fun storedCodesMapToTheirValues() {
        // Stored numeric codes map back to regions. An unknown code such as 1 gives null rather
        // than a default.
        assertEquals(
            listOf(CountryRegion.CANADA, CountryRegion.UNITED_STATES, CountryRegion.EUROPE, CountryRegion.ASIA),
            listOf(38, 223, 240, 244).map { CountryRegion.from(it) }
        )
        assertNull(CountryRegion.from(1))
        // Several countries fold into one region: PR goes to UNITED_STATES, FR to EUROPE and JP to
        // ASIA.
        assertEquals(
            listOf(CountryRegion.UNITED_STATES, CountryRegion.UNITED_STATES, CountryRegion.CANADA, CountryRegion.EUROPE, CountryRegion.ASIA),
            listOf("US", "PR", "CA", "FR", "JP").map { CountryRegion.from(it) }
        )
        // Country codes are matched case-sensitively, and unlisted countries give null.
        assertNull(CountryRegion.from("us"))
        assertNull(CountryRegion.from("BR"))

        assertEquals(Language.FRENCH, Language.from(2))
        assertNull(Language.from(3))
        assertEquals(Language.ENGLISH, Language.default)
        assertEquals(listOf(71, 72), DirectLoaderErrorCode.entries.map { it.code })
    }

    @Test
    fun defaultRegionFollowsTheDeviceCountry() {
        val locale = Locale.getDefault()
        // Locale.getDefault is process-wide, so it is restored in finally even when the assertion
        // fails, keeping other tests unaffected.
        try {
            // BR has no region of its own by code, yet the default still falls back to
            // UNITED_STATES for it.
            val regions = listOf("CA", "DE", "JP", "US", "BR").map {
                Locale.setDefault(Locale("en", it))
                CountryRegion.default
            }
            assertEquals(
                listOf(CountryRegion.CANADA, CountryRegion.EUROPE, CountryRegion.ASIA, CountryRegion.UNITED_STATES, CountryRegion.UNITED_STATES),
                regions
            )
        } finally {
            Locale.setDefault(locale)
        }
    }
}
