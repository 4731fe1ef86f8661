/*
 * Shows a title and value pair, with an optional line separator, in a row whose default minimum
 * height comes from a dimension resource. Both texts can be set in code or from XML attributes
 * read in the constructor. Each text change asks the changed text view and this layout to
 * re-measure and redraw, so the row resizes to fit the new content.
 */
package com.ixsafen.directloader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.WidgetWireInfoItemViewBinding
import com.ixsafen.voxxuishared.util.extension.viewVisibleOrGone

class WireInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val viewBinding: WidgetWireInfoItemViewBinding

    var titleText: CharSequence?
        get() = viewBinding.titleTextView.text
        set(value) {
            viewBinding.titleTextView.text = value
            // Layout is requested on both the text view and this layout, so a longer or shorter
            // title changes the row's measured height, not only the drawn text.
            viewBinding.titleTextView.requestLayout()
            viewBinding.titleTextView.invalidate()
            requestLayout()
            invalidate()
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
            viewBinding.valueTextView.requestLayout()
            viewBinding.valueTextView.invalidate()
            requestLayout()
            invalidate()
        }

    /**
     * The initializer writes the field directly without running the setter, so the separator keeps
     * the layout's own visibility until the property is assigned in code or from XML.
     */
    var shouldShowSeparator = true
        set(value) {
            field = value
            // The visibility comes from the viewVisibleOrGone extension applied to the flag.
            viewBinding.lineSeparatorView.visibility =
                value.viewVisibleOrGone()
        }

    init {
        val inflater = LayoutInflater.from(context)
        viewBinding = WidgetWireInfoItemViewBinding.inflate(inflater, this)
        // This default is applied before the attributes are read, so an android:minHeight in XML
        // replaces it; if that attribute has no value, the minimum height becomes 0.
        setMinHeight(context.resources.getDimensionPixelSize(R.dimen.item_installation_overview_min_height))
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(
                attrs, R.styleable.WireInfoItemView, defStyleAttr, defStyleRes
            )
            try {
                val attributesCount = attributes.indexCount
                for (i in 0 until attributesCount) {
                    val attributeIndex = attributes.getIndex(i)
                    if (attributeIndex == R.styleable.WireInfoItemView_titleText) {
                        titleText = attributes.getString(attributeIndex)
                    } else if (attributeIndex == R.styleable.WireInfoItemView_valueText) {
                        valueText = attributes.getString(attributeIndex)
                    } else if (attributeIndex == R.styleable.WireInfoItemView_shouldShowSeparator) {
                        shouldShowSeparator = attributes.getBoolean(attributeIndex, true)
                    } else if (attributeIndex == R.styleable.WireInfoItemView_android_enabled) {
                        shouldShowSeparator = attributes.getBoolean(attributeIndex, true)
                    } else if (attributeIndex == R.styleable.WireInfoItemView_android_minHeight) {
                        this.setMinHeight(attributes.getDimensionPixelSize(attributeIndex, 0))
                    }
                }
            } finally {
                attributes.recycle()
            }
        }
    }
}
