/*
 * A circular checkmark indicator whose checked state selects between two background drawables,
 * showing a white checkmark image only when checked. State changes flow through the isChecked
 * setter into refreshImage, and the view always measures itself as a square whose side is one
 * fixed dimension.
 */
package com.ixsafen.directloader.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.use
import com.ixsafen.directloader.R

class RoundCheckmarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var isChecked: Boolean = false
        set(value) {
            field = value
            refreshImage()
        }

    /**
     * This is the fixed edge length, read from a dimension resource; onMeasure uses it for both
     * width and height whatever the measure specs say.
     */
    private val minSize: Int

    init {
        minSize = context.resources.getDimensionPixelSize(R.dimen.round_checkmark_view_size)
        val paddingSize = context.resources.getDimensionPixelSize(R.dimen.default_icon_padding_xlarge)
        // Equal padding on all sides insets the checkmark image within the round background.
        setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
        attrs?.let {
            val attributesArray = context.obtainStyledAttributes(it,
                R.styleable.RoundCheckmarkView, defStyleAttr, defStyleRes
            )
            attributesArray.use {
                for (i in 0 until it.indexCount) {
                    when (it.getIndex(i)) {
                        R.styleable.RoundCheckmarkView_android_checked ->
                            isChecked = it.getBoolean(R.styleable.RoundCheckmarkView_android_checked, false)
                    }
                }
            }
        }

        requestLayout()
        // This is called once more after the attributes, so the unchecked background is applied
        // even when android:checked is absent and the setter never ran.
        refreshImage()
    }

    // Both dimensions are clamped to minSize
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        // The spec mode is ignored. For example, if minSize were 48px, a 100px spec yields 48 and
        // a 20px spec also yields 48.
        if (width < minSize) {
            width = minSize
        }
        if (width > minSize) {
            width = minSize
        }
        if (height < minSize) {
            height = minSize
        }
        if (height > minSize) {
            height = minSize
        }
        setMeasuredDimension(width, height)
    }

    private fun refreshImage() {
        if (isChecked) {
            setBackgroundResource(R.drawable.bg_checkmark_view_checked)
            setImageResource(R.drawable.ic_checkmark)
            // The white filter tints the checkmark drawable; the unchecked branch clears the
            // image, so it has nothing to tint.
            setColorFilter(Color.WHITE)
        } else {
            setBackgroundResource(R.drawable.bg_checkmark_view_unchecked)
            setImageDrawable(null)
        }
        invalidate()
    }
}
