/*
 * A full-screen overlay that inflates its layout into itself, dims everything behind it with
 * half-transparent black, and raises its elevation so it sits above sibling views. An optional
 * android:text attribute sets the title at construction. The text property reads and writes that
 * same title view afterwards.
 */
package com.ixsafen.voxxuishared.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixsafen.voxxuishared.R
import com.ixsafen.voxxuishared.databinding.ViewFullPageLoadingBinding

class FullPageLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {


    private val viewBinding: ViewFullPageLoadingBinding

    var text: String
        get() = viewBinding.titleTextView.text.toString()
        set(value) {
            viewBinding.titleTextView.text = value
        }

    init {
        // The two-argument inflate attaches the layout directly to this view.
        viewBinding = ViewFullPageLoadingBinding.inflate(LayoutInflater.from(context), this)
        // DEFAULT_ALPHA of 0.5 gives black at half opacity.
        setBackgroundColor(Color.valueOf(0f, 0f, 0f, DEFAULT_ALPHA).toArgb())
        elevation = DEFAULT_ELEVATION

        if (attrs != null) {
            val styledAttrs = context.obtainStyledAttributes(
                attrs,
                R.styleable.FullPageLoadingView,
                defStyleAttr,
                defStyleRes
            )

            try {
                for (i in 0 until styledAttrs.indexCount) {
                    when (val index = styledAttrs.getIndex(i)) {
                        R.styleable.FullPageLoadingView_android_text -> {
                            // A missing string sets the title to empty.
                            text = styledAttrs.getString(index) ?: ""
                        }
                    }
                }
            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute fails.
                styledAttrs.recycle()
            }
        }
    }

    companion object {
        const val DEFAULT_ALPHA = 0.5f
        const val DEFAULT_ELEVATION = 10f
    }

}
