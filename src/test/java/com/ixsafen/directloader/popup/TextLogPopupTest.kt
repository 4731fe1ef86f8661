package com.ixsafen.directloader.popup

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ixsafen.directloader.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The log popup that the Sensor 8504D screens open from their "Show log" button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextLogPopupTest {

    /** Open when the phone is rotated, the popup is recreated by Android and still shows its log. */
    @Test
    fun keepsShowingTheLogAfterTheActivityIsRecreated() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        TextLogPopup(log = "Packet Written: AA 01 BB", filename = "Sensor8504d_Configuration_Log.txt")
            .showNow(controller.get().supportFragmentManager, "log")

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val popup = controller.get().supportFragmentManager.findFragmentByTag("log") as TextLogPopup
        assertEquals("Packet Written: AA 01 BB", popup.requireView().findViewById<TextView>(R.id.logEditText)!!.text.toString())
    }
}
