package com.ixsafen.directloader

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's linked resources read through the given R class, with the ids that it pins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppResourcesTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun readsAStringAColourAndADimenOfTheApp() {
        val resources = context.resources
        assertEquals("Cancel", context.getString(R.string.cancel))
        assertEquals("rounded_layout_bottom_border_ratio", resources.getResourceEntryName(R.dimen.rounded_layout_bottom_border_ratio))
        assertEquals(0.2f, resources.getFloat(R.dimen.rounded_layout_bottom_border_ratio), 0f)
        assertEquals(0xFF000000.toInt(), context.getColor(R.color.black))
        assertEquals("black", resources.getResourceEntryName(R.color.black))
    }
}
