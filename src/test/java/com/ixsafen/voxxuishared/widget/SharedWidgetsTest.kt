package com.ixsafen.voxxuishared.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import com.ixsafen.voxxuishared.R
import com.ixsafen.voxxuishared.databinding.ViewFullPageLoadingBinding
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The shared widgets built from XML attributes, as a layout inflates them: each reads its own
 * attributes through the styleables of the shared R class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharedWidgetsTest {

    // TextInputLayout insists on a Material theme.
    private val context: Context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_Material3_Light_NoActionBar
    )

    @Test
    fun aLayoutWithTheSharedWidgetsReadsTheirAttributes() {
        // The values are strings, as a layout's XML would give them.
        val separatorAttrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.startColor, "#ff0000ff")
            .addAttribute(R.attr.middleColor, "#ff00ff00")
            .addAttribute(R.attr.endColor, "#ffff0000")
            .build()
        val inputAttrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.hint, "email")
            .addAttribute(R.attr.hintTextAllCaps, "true")
            .addAttribute(R.attr.isRequiredField, "true")
            .build()
        val layout = LinearLayout(context).apply {
            addView(GradientLineSeparator(context, separatorAttrs))
            addView(VoxxTextInputLayout(context, inputAttrs))
        }

        val separator = layout.getChildAt(0) as GradientLineSeparator
        val blue = Color.BLUE
        val green = Color.GREEN
        // The gradient has six stops: start, the middle color four times, then end.
        assertArrayEquals(
            intArrayOf(blue, green, green, green, green, Color.RED),
            (separator.background as GradientDrawable).colors
        )
        val input = layout.getChildAt(1) as VoxxTextInputLayout
        // With hintTextAllCaps the hint is uppercased first, then " *" is added because the field
        // is required.
        assertEquals("EMAIL *", input.hint.toString())
    }

    @Test
    fun theSeparatorWithoutAttributesFadesFromTransparentToTwentyPercentBlack() {
        val separator = GradientLineSeparator(context)

        // Without attributes, the colors fade from transparent to 20% black and back to
        // transparent.
        val clear = Color.argb(0f, 0f, 0f, 0f)
        val grey = Color.argb(0.2f, 0f, 0f, 0f)
        assertArrayEquals(
            intArrayOf(clear, grey, grey, grey, grey, clear),
            (separator.background as GradientDrawable).colors
        )
    }

    @Test
    fun theHintKeepsItsCaseWhenOnlyRequired() {
        val inputAttrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.isRequiredField, "true")
            .build()
        val input = VoxxTextInputLayout(context, inputAttrs)

        // A hint set after construction still gets the required marker. Its case is kept because
        // hintTextAllCaps is not set.
        input.hint = "Password"

        assertEquals("Password *", input.hint.toString())
    }

    @Test
    fun theLoadingViewInflatesItsLayoutAndShowsItsText() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.text, "Loading")
            .build()
        val loadingView = FullPageLoadingView(context, attrs)

        // The text attribute reaches both the view's text and the inflated title TextView.
        assertEquals("Loading", loadingView.text)
        assertEquals(
            "Loading",
            ViewFullPageLoadingBinding.bind(loadingView).titleTextView.text.toString()
        )
    }
}
