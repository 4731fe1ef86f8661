/*
 * A labelled on/off row: a title next to a switch, set from XML attributes and afterwards through
 * the title and isChecked properties, which read and write the child views directly. Overriding
 * setEnabled keeps the inner switch's enabled state in step with the row and dims both children
 * using the alpha constants.
 */
package com.ixsafen.directloader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.WidgetDirectloaderSwitchBinding
import com.ixsafen.directloader.util.AppConstants

class DirectLoaderSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * This is declared before init so the attribute loop and setEnabled can reach the child views.
     */
    private val viewBinding = WidgetDirectloaderSwitchBinding.inflate(LayoutInflater.from(context), this)

    init {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.DirectLoaderSwitch, defStyleAttr, defStyleRes).apply {
                try {
                    for (i in 0 until getIndexCount()) {
                        when (val attr = getIndex(i)) {

                            R.styleable.DirectLoaderSwitch_titleText -> title = getString(attr) ?: ""
                            R.styleable.DirectLoaderSwitch_android_checked -> isChecked = getBoolean(attr, false)
                            // This calls the overridden setEnabled, so the dimming is applied at
                            // inflation too.
                            R.styleable.DirectLoaderSwitch_android_enabled -> setEnabled(getBoolean(attr, true))
                        }
                    }
                } finally {
                    recycle()
                }
            }
        }
    }

    var isChecked: Boolean
        get() = viewBinding.optionSwitch.isChecked
        set(value) {
            viewBinding.optionSwitch.isChecked = value
        }
    var title: String
        get() = viewBinding.titleTextView.text.toString()
        set(value) {
            viewBinding.titleTextView.text = value
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        viewBinding.optionSwitch.isEnabled = enabled

        // The enabled state is read back from the view after super has stored it, rather than
        // taken from the argument.
        if (this.isEnabled) {
            viewBinding.titleTextView.alpha = AppConstants.UI.ALPHA_ENABLED_STATE
            viewBinding.optionSwitch.alpha = AppConstants.UI.ALPHA_ENABLED_STATE
        } else {
            viewBinding.titleTextView.alpha = AppConstants.UI.ALPHA_DISABLED_STATE
            viewBinding.optionSwitch.alpha = AppConstants.UI.ALPHA_DISABLED_STATE
        }
    }
}
