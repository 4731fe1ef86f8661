/*
 * A plain view whose background is a left-to-right gradient, fading from a start color through a
 * middle color to an end color, for use as a soft divider line. The defaults are transparent black
 * at both ends and black at 20% opacity in the middle. The startColor, middleColor and endColor
 * attributes override these before the drawable is built once in init.
 */
package com.ixsafen.voxxuishared.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import com.ixsafen.voxxuishared.R

class GradientLineSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    private var startColor: Int = Color.argb(0f, 0f, 0f, 0f)
    private var middleColor: Int = Color.argb(0.2f, 0f, 0f, 0f)
    private var endColor: Int = Color.argb(0f, 0f, 0f, 0f)

    init {
        if (attrs != null) {
            val styledAttrs = context.obtainStyledAttributes(
                attrs,
                R.styleable.GradientLineSeparator,
                defStyleAttr,
                defStyleRes
            )
            try {
                for (i in 0 until styledAttrs.indexCount) {
                    when (val index = styledAttrs.getIndex(i)) {
                        R.styleable.GradientLineSeparator_startColor -> {
                            startColor = styledAttrs.getColor(index, 0)
                        }
                        R.styleable.GradientLineSeparator_middleColor -> {
                            middleColor = styledAttrs.getColor(index, 0)
                        }
                        R.styleable.GradientLineSeparator_endColor -> {
                            endColor = styledAttrs.getColor(index, 0)
                        }
                    }
                }
            } finally {
                styledAttrs.recycle()
            }
        }
        background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(startColor, middleColor, middleColor, middleColor, middleColor, endColor)
        )
    }

}
