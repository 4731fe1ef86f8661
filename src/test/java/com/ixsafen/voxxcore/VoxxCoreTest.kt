package com.ixsafen.voxxcore

import com.ixsafen.voxxcore.enumerator.DistanceUnit
import com.ixsafen.voxxcore.enumerator.TemperatureUnit
import com.ixsafen.voxxcore.enumerator.TirePressureUnit
import com.ixsafen.voxxcore.formatter.TemperatureFormatter
import com.ixsafen.voxxcore.util.conversion.DistanceConversion
import com.ixsafen.voxxcore.util.conversion.TirePressureConversion
import com.ixsafen.voxxcore.util.extension.decodeToMap
import com.ixsafen.voxxcore.util.extension.encode
import com.ixsafen.voxxcore.util.extension.fixIso8601Format
import com.ixsafen.voxxcore.util.extension.toInstantFromIso8601UtcString
import java.time.Instant
import java.util.Locale
import kotlin.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** Unit conversions and formatting, DTC decoding, the stop watch and the API date/map text. */
class VoxxCoreTest {

    /**
     * The default locale is captured when the test class is built so that restoreLocale can put it
     * back. Several tests change this process-wide default.
     */
    private val locale: Locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    private fun dtc(vararg values: Int) = DtcCode(ByteArray(values.size) { values[it].toByte() })

    @Test
    fun temperatureConvertsOnceAndFormatsWithItsUnit() {
        // A US locale makes the formatted decimals use a dot ("21.13"), not a comma.
        Locale.setDefault(Locale.US)
        val celsius = TemperatureValue.Celsius(100.0)
        // When the value is already in the target unit, the same instance comes back and no new
        // value is built.
        assertSame(celsius, celsius.convertIfNeeded(TemperatureUnit.CELSIUS))
        // 100 °C × 9/5 + 32 = 212 °F.
        assertEquals(212.0, celsius.convertIfNeeded(TemperatureUnit.FAHRENHEIT).value, 1e-9)
        assertEquals(-40.0, TemperatureValue.Fahrenheit(-40.0).toCelsius().value, 1e-9)
        assertEquals(0.0, TemperatureValue.Fahrenheit(32.0).convertIfNeeded(TemperatureUnit.CELSIUS).value, 1e-9)

        // The test expects 21.125 to show as "21.13", so it demands rounding half up to two
        // places.
        assertEquals("21.13°C", TemperatureFormatter.format(TemperatureValue.Celsius(21.125), TemperatureUnit.CELSIUS))
        assertEquals("212°F", TemperatureFormatter.format(celsius, TemperatureUnit.FAHRENHEIT))
        // formatAsInt rounds 22.5 up to 23.
        assertEquals("23°C", TemperatureFormatter.formatAsInt(TemperatureValue.Celsius(22.5), TemperatureUnit.CELSIUS))
        // formatAsInt converts before rounding, so 32 °F shows as 0 °C.
        assertEquals("0°C", TemperatureFormatter.formatAsInt(TemperatureValue.Fahrenheit(32.0), TemperatureUnit.CELSIUS))
    }

    @Test
    fun distanceAndTirePressureConvertAndParse() {
        // Each conversion is rounded to four places: 1.609344 km gives 1.6094. The delta of 0.0
        // demands that exact rounded value.
        assertEquals(1.6094, DistanceConversion.mileToKilometer(1.0), 0.0)
        assertEquals(0.6214, DistanceConversion.kilometerToMile(1.0), 0.0)
        assertEquals(6.8948, TirePressureConversion.psiToKilopascal(1.0), 0.0)
        // 6.8947572932 kPa, the inverse of 1 psi, must round back to exactly 1.0.
        assertEquals(1.0, TirePressureConversion.kilopascalToPsi(6.8947572932), 0.0)
        assertTrue(DistanceValue.create(5, DistanceUnit.MILE) is DistanceValue.Mile)

        val kpa = TirePressureValue.from("K230.5")
        assertTrue(kpa is TirePressureValue.Kpa && kpa.value == 230.5)
        assertEquals("K230.5", kpa.toString())
        val psi = TirePressureValue.from(TirePressureValue.create(32.0, TirePressureUnit.PSI).toString())
        assertTrue(psi is TirePressureValue.Psi && psi.value == 32.0)
        // A known unit letter with an unreadable number gives 0.0, not InvalidValue.
        assertEquals(0.0, TirePressureValue.from("Kabc").value, 0.0)
        assertEquals(TirePressureValue.InvalidValue, TirePressureValue.from(" "))
        assertEquals(TirePressureValue.InvalidValue, TirePressureValue.from("X30"))
    }

    @Test
    fun unitCodesAndCountryDefaults() {
        // Temperature and distance codes accept either case, but a tire pressure code must be
        // uppercase.
        assertEquals(TemperatureUnit.FAHRENHEIT, TemperatureUnit.from("f"))
        assertEquals(DistanceUnit.KILOMETER, DistanceUnit.from("k"))
        assertEquals(TirePressureUnit.KPA, TirePressureUnit.from("K"))
        assertEquals(null, TirePressureUnit.from("k"))
        assertEquals(null, DistanceUnit.from("X"))

        fun defaultsIn(country: String): List<Enum<*>> {
            Locale.setDefault(Locale("en", country))
            return listOf(TemperatureUnit.default(), DistanceUnit.default(), TirePressureUnit.default())
        }
        assertEquals(listOf(TemperatureUnit.FAHRENHEIT, DistanceUnit.MILE, TirePressureUnit.PSI), defaultsIn("US"))
        assertEquals(listOf(TemperatureUnit.CELSIUS, DistanceUnit.KILOMETER, TirePressureUnit.PSI), defaultsIn("CA"))
        assertEquals(listOf(TemperatureUnit.CELSIUS, DistanceUnit.MILE, TirePressureUnit.PSI), defaultsIn("LR"))
        // Of the countries checked, only FR gets kilopascals. US and LR use miles, and only US
        // uses Fahrenheit.
        assertEquals(listOf(TemperatureUnit.CELSIUS, DistanceUnit.KILOMETER, TirePressureUnit.KPA), defaultsIn("FR"))
    }

    @Test
    fun dtcCodeDecodesTheLastTwoBytes() {
        // The top two bits of the first byte pick P/C/B/U (0xC1 gives U) and the next two bits
        // give one digit. The low nibble prints in decimal, so 0x5A yields "C1" then "10". The
        // second byte prints as two hex digits.
        assertEquals("P0012", dtc(0x00, 0x12).toString())
        assertEquals("U0123", dtc(0xC1, 0x23).toString())
        assertEquals("C110AB", dtc(0x5A, 0xAB).toString())
        assertEquals("B2000", dtc(0xA0, 0x00).toString())
        // 0x44 is 01 00 0100: chassis, generic SAE source, subsystem 4.
        val code = dtc(0x44, 0x03)
        assertEquals(DtcCode.System.CHASSIS, code.system)
        assertEquals(DtcCode.Source.GENERIC_SAE, code.source)
        assertEquals(DtcCode.SubSystem.AUXILIARY_EMISSION_CONTROLS, code.subSystem)

        // Only the last two bytes count, so a leading 0xAA changes neither equality nor the hash.
        assertEquals(dtc(0x00, 0x12), dtc(0xAA, 0x00, 0x12))
        assertEquals(setOf(dtc(0x00, 0x12)), setOf(dtc(0x00, 0x12), dtc(0x00, 0x12).clone()))
        assertNotEquals(dtc(0x00, 0x12), dtc(0x00, 0x13))
        // Fewer than two bytes throws.
        assertThrows(Exception::class.java) { dtc(0x01) }
        assertTrue(dtc(0x00, 0x00).isEmptyDtcCode())

        assertTrue(DtcCode.isValidData(byteArrayOf(0x01, 0x00)))
        assertFalse(DtcCode.isValidData(byteArrayOf(0x00, 0x00)))
        assertFalse(DtcCode.isValidData(byteArrayOf(-1, -1)))
        // isValidData wants exactly two bytes, though the constructor accepts three.
        assertFalse(DtcCode.isValidData(byteArrayOf(0x00, 0x01, 0x02)))
        assertEquals(DtcCode.System.BODY, DtcCode.System.from("B"))
        // An unknown letter throws instead of giving null.
        assertThrows(NoSuchElementException::class.java) { DtcCode.System.from("X") }
    }

    @Test
    fun stopWatchCountsOnlyWhileRunning() {
        val watch = StopWatch()
        assertEquals(Duration.ZERO, watch.elapsed)
        watch.restart()
        // restart on a watch that never started leaves it stopped at zero.
        assertFalse(watch.isRunning)
        assertEquals(Duration.ZERO, watch.elapsed)

        watch.start()
        Thread.sleep(30)
        // A second start while running does not reset the count, so elapsed stays at least 30 ms.
        watch.start()
        val elapsed = watch.stopAndGetElapsedMilliseconds()
        assertTrue("elapsed $elapsed", elapsed >= 30)
        Thread.sleep(20)
        watch.stop()
        // Once stopped, the 20 ms sleep adds nothing and a second stop keeps the value.
        assertEquals(elapsed, watch.elapsedMilliseconds)

        watch.resetAndStart()
        assertTrue(watch.isRunning)
        // resetAndStart counts from zero again, so it reads below the earlier 30+ ms.
        assertTrue(watch.elapsedMilliseconds < elapsed)
        watch.reset()
        assertEquals(Duration.ZERO, watch.elapsed)
    }

    @Test
    fun apiDatesAndMapTextRoundTrip() {
        // The fraction is padded to three digits and "Z" is appended when missing.
        assertEquals("2020-01-01T10:00:00.500Z", "2020-01-01T10:00:00.5Z".fixIso8601Format())
        assertEquals("2020-01-01T10:00:00.050Z", "2020-01-01T10:00:00.05".fixIso8601Format())
        assertEquals("2020-01-01T10:00:00.000Z", "2020-01-01T10:00:00Z".fixIso8601Format())
        assertEquals(Instant.parse("2020-01-01T10:00:00.500Z"), "2020-01-01T10:00:00.5Z".toInstantFromIso8601UtcString())

        val map = mapOf("a" to "1", "b" to "x:y")
        // Pairs are joined as key:value with ", ". Decoding splits each pair at its first colon,
        // so "x:y" survives as a value.
        assertEquals("a:1, b:x:y", map.encode())
        assertEquals(map, map.encode().decodeToMap())
        // Blank text decodes to an empty map.
        assertEquals(emptyMap<String, String>(), " ".decodeToMap())
    }
}
