/*
 * Shows a property label next to its value, each held in its own text view of the inflated
 * binding. Both can be set as CharSequence properties, from string resources through the two set
 * functions, or from the propertyText and valueText XML attributes read in the constructor. The
 * resource and property forms write to the same views, so whichever is called last wins.
 */
package com.ixsafen.directloader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.WidgetSimplePropertyValueBinding

class SimplePropertyValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    var propertyText: CharSequence?
        get() = viewBinding.propertyTextView.text
        set(value) {
            viewBinding.propertyTextView.text = value
        }

    var valueText: CharSequence?
        get() = viewBinding.valueTextView.text
        set(value) {
            viewBinding.valueTextView.text = value
        }

    /**
     * Resource form of propertyText; the text view resolves the id itself, and reading
     * propertyText afterwards returns the resolved text.
     */
    fun setPropertyText(@StringRes textResource: Int) {
        viewBinding.propertyTextView.setText(textResource)
    }

    fun setValueText(@StringRes textResource: Int) {
        viewBinding.valueTextView.setText(textResource)
    }

    private val viewBinding: WidgetSimplePropertyValueBinding

    init {
        val inflater = LayoutInflater.from(context)
        // The binding must be assigned before the attribute loop, because propertyText and
        // valueText have no backing field and write straight to the bound views.
        viewBinding = WidgetSimplePropertyValueBinding.inflate(inflater, this)

        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.SimplePropertyValueView,
                defStyleAttr, defStyleRes
            )
            try {
                val attributesCount = attributes.indexCount
                for (i in 0 until attributesCount) {
                    val attributeIndex = attributes.getIndex(i)
                    if (attributeIndex == R.styleable.SimplePropertyValueView_propertyText) {
                        // A missing string passes null through, which leaves that text view empty.
                        propertyText = attributes.getString(attributeIndex)
                    } else if (attributeIndex == R.styleable.SimplePropertyValueView_valueText) {
                        valueText = attributes.getString(attributeIndex)
                    }
                }
            } finally {
                attributes.recycle()
            }
        }
    }
}
