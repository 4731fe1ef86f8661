/*
 * Shows a single section title in this frame, taken from android:text in XML or from the text
 * property in code.
 */
package com.ixsafen.directloader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.ItemDashboardDefaultSectionHeaderBinding

class SettingsSectionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * The binding is inflated and attached in the property initializer, which runs before init, so
     * the text setter used there already has its title view.
     */
    private val viewBinding =
        ItemDashboardDefaultSectionHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    var text: CharSequence
        get() = viewBinding.titleTextView.text
        set(value) {
            viewBinding.titleTextView.text = value
        }

    init {
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.SettingsSectionHeaderView,
                defStyleAttr, defStyleRes
            )
            try {
                val attributesCount = attributes.indexCount
                for (i in 0 until attributesCount) {
                    val attributeIndex = attributes.getIndex(i)
                    if (attributeIndex == R.styleable.SettingsSectionHeaderView_android_text) {
                        // Only android:text is read; a missing string sets the title to "" rather
                        // than leaving the layout's default text.
                        text = attributes.getString(attributeIndex) ?: ""
                    }
                }
            } finally {
                attributes.recycle()
            }
        }
    }
}
