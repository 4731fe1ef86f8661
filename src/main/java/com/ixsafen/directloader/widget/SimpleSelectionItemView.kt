/*
 * Builds a selectable list row with a title, an optional icon and an optional subtitle inside an
 * inflated content layout. The icon and subtitle start hidden and become visible only when their
 * XML attribute is present. Selection is stored on the inner content layout, not on this frame.
 * Enabling or disabling switches the root's alpha between two shared constants.
 */
package com.ixsafen.directloader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.WidgetSimpleSelectionItemViewBinding
import com.ixsafen.directloader.util.AppConstants

class SimpleSelectionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val viewBinding: WidgetSimpleSelectionItemViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        viewBinding = WidgetSimpleSelectionItemViewBinding.inflate(inflater, this)

        // Both start hidden, so a row declared without android:src or subtitleText shows just the
        // title.
        viewBinding.iconImageView.visibility = View.GONE
        viewBinding.subTitleTextView.visibility = View.GONE
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(
                attrs, R.styleable.SimpleSelectionItemView, defStyleAttr, defStyleRes
            )
            try {
                val attributesCount = attributes.indexCount
                for (i in 0 until attributesCount) {
                    val attributeIndex = attributes.getIndex(i)
                    if (attributeIndex == R.styleable.SimpleSelectionItemView_android_text) {
                        viewBinding.titleTextView.text = attributes.getString(attributeIndex)
                    } else if (attributeIndex == R.styleable.SimpleSelectionItemView_android_src) {
                        viewBinding.iconImageView.setImageResource(
                            attributes.getResourceId(attributeIndex, 0)
                        )
                        viewBinding.iconImageView.visibility = View.VISIBLE
                    } else if (attributeIndex == R.styleable.SimpleSelectionItemView_isSelected) {
                        // This goes through the setSelected override below, so the state lands on
                        // contentLayout.
                        isSelected = attributes.getBoolean(attributeIndex, false)
                    } else if (attributeIndex == R.styleable.SimpleSelectionItemView_subtitleText) {
                        viewBinding.subTitleTextView.text = attributes.getString(attributeIndex)
                        viewBinding.subTitleTextView.visibility = View.VISIBLE
                    } else if (attributeIndex == R.styleable.SimpleSelectionItemView_android_enabled) {
                        isEnabled = attributes.getBoolean(attributeIndex, true)
                    } else if (attributeIndex == R.styleable.SimpleSelectionItemView_android_textAlignment) {
                        // The alignment value decides the gravity. For example, center maps to
                        // Gravity.CENTER and text end to Gravity.END, while any other value,
                        // including the text-start default, falls back to Gravity.START. The raw
                        // alignment and the derived gravity are then both set on the title.
                        val alignedCenter = attributes.getInt(attributeIndex, TEXT_ALIGNMENT_TEXT_START)
                        val gravity = when (alignedCenter) {
                            TEXT_ALIGNMENT_TEXT_END -> Gravity.END
                            TEXT_ALIGNMENT_CENTER -> Gravity.CENTER
                            else -> Gravity.START
                        }
                        viewBinding.titleTextView.textAlignment = alignedCenter
                        viewBinding.titleTextView.gravity = gravity
                        viewBinding.titleTextView.invalidate()
                    }
                }
            } finally {
                attributes.recycle()
            }
        }
    }

    /**
     * Only the root's alpha changes; the child views keep their own enabled state, because
     * View.setEnabled does not pass the state down to children.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled.not()) {
            viewBinding.root.alpha = AppConstants.UI.ALPHA_DISABLED_STATE
        } else {
            viewBinding.root.alpha = AppConstants.UI.ALPHA_ENABLED_STATE
        }
    }

    /**
     * Selection is read from and written to contentLayout, so the selected state shown is the
     * inner layout's; this view's own selected flag is left unchanged.
     */
    override fun isSelected(): Boolean {
        return viewBinding.contentLayout.isSelected
    }

    override fun setSelected(selected: Boolean) {
        viewBinding.contentLayout.isSelected = selected
    }
}
