/*
 * A reusable row view that shows a property label, its value and a separator line beneath, built
 * from a bound layout inside this ConstraintLayout. The text and separator state live in the bound
 * child views, so the properties read and write those views directly, and the XML attributes read
 * in init go through the same setters.
 */
package com.ixsafen.directloader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.WidgetFlashingInfoPanelItemBinding
import com.ixsafen.voxxuishared.util.extension.viewVisibleOrInvisible

class FlashingInfoPanelItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The two-argument inflate attaches the layout's children directly to this view as their
     * parent, so no extra wrapper level is created.
     */
    private val viewBinding = WidgetFlashingInfoPanelItemBinding.inflate(LayoutInflater.from(context),
        this
    )

    var propertyText: CharSequence?
        get() = viewBinding.propertyTextView.text
        set(value) {
            viewBinding.propertyTextView.text = value
        }

    /**
     * Function form of [valueText] for Kotlin callers; the String parameter keeps its JVM
     * signature apart from the property setter's.
     */
    fun setValueText(text: String?) {
        valueText = text
    }

    var valueText: CharSequence?
        get() = viewBinding.valueTextView.text
        set(value) {
            viewBinding.valueTextView.text = value
        }

    /**
     * Defaults to true; the backing field keeps the last value while the setter switches the
     * separator view's visibility to match.
     */
    var shouldShowSeparator = true
        set(value) {
            field = value
            viewBinding.lineSeparatorView.visibility = value.viewVisibleOrInvisible()
        }

    init {
        attrs?.let {
            with(context.obtainStyledAttributes(
                it, R.styleable.FlashingInfoPanelItemView,
                defStyleAttr, defStyleRes)
            ) {
                try {
                    // Only attributes actually present in the XML or style are visited, so
                    // properties not set there keep their defaults.
                    for (index in 0 until indexCount) {
                        when (getIndex(index)) {
                            R.styleable.FlashingInfoPanelItemView_propertyText -> {
                                propertyText = getString(R.styleable.FlashingInfoPanelItemView_propertyText)
                            }
                            R.styleable.FlashingInfoPanelItemView_valueText -> valueText =
                                getString(R.styleable.FlashingInfoPanelItemView_valueText)
                            R.styleable.FlashingInfoPanelItemView_shouldShowSeparator -> {
                                shouldShowSeparator =
                                    getBoolean(R.styleable.FlashingInfoPanelItemView_shouldShowSeparator, true)
                            }
                        }
                    }
                } finally {
                    // Runs even if a getter throws, so the TypedArray is returned in every case.
                    recycle()
                }
            }
        }
    }
}
