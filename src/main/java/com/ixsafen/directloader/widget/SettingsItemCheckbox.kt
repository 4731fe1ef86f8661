/*
 * Builds a settings row that holds a title, an optional info line, a separator and a switch, all
 * inflated into this frame from one binding. XML attributes are applied in the constructor through
 * the same property setters that callers use, so hiding empty info text and dimming a disabled row
 * work the same either way. The switch's own listener forwards each change to the listener set
 * with setOnCheckedChangeListener. The one exception is while isChecked is being assigned in code:
 * a flag then suppresses the forward.
 */
package com.ixsafen.directloader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.WidgetSettingsItemCheckboxBinding
import java.lang.ref.WeakReference

class SettingsItemCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    var title: CharSequence
        get() = viewBinding.titleTextView.text
        set(value) {
            viewBinding.titleTextView.text = value
        }

    /**
     * Setting null, empty or blank text, such as "  ", hides the info view with GONE so it takes
     * no space; any other text shows it.
     */
    var infoText: CharSequence?
        get() = viewBinding.infoTextView.text
        set(value) {
            viewBinding.infoTextView.text = value
            if (value.isNullOrBlank()) {
                viewBinding.infoTextView.visibility = View.GONE
            } else {
                viewBinding.infoTextView.visibility = View.VISIBLE
            }
        }

    /**
     * Disabling turns off the switch and fades the switch and both texts to half opacity, e.g.
     * false gives 0.5f. The row's own enabled state is updated last through super.
     */
    override fun setEnabled(enabled: Boolean) {
        viewBinding.optionSwitch.apply {
            isEnabled = enabled
        }
        val alpha = if (enabled) 1.0f
        else 0.5f

        viewBinding.optionSwitch.alpha = alpha
        viewBinding.titleTextView.alpha = alpha
        viewBinding.infoTextView.alpha = alpha

        super.setEnabled(enabled)
    }

    /**
     * The setter clears the callback flag around the assignment, so the forwarded listener does
     * not fire for changes made in code. jumpDrawablesToCurrentState skips the toggle animation,
     * so the switch shows the new state at once.
     */
    var isChecked: Boolean
        get() {
            return viewBinding.optionSwitch.isChecked
        }
        set(value) {
            _shouldTriggerSwitchCallback = false
            viewBinding.optionSwitch.isChecked = value
            viewBinding.optionSwitch.jumpDrawablesToCurrentState()
            _shouldTriggerSwitchCallback = true
        }

    /**
     * This is called only from the switch listener installed in init; null means that changes are
     * not forwarded anywhere.
     */
    private var _onCheckChangedListener: CompoundButton.OnCheckedChangeListener? = null

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        _onCheckChangedListener = listener
    }

    private val viewBinding: WidgetSettingsItemCheckboxBinding

    // Cleared while the checked state is changed programmatically so the listener only sees user changes
    private var _shouldTriggerSwitchCallback: Boolean

    init {
        val inflater = LayoutInflater.from(context)
        // The binding is inflated before any attribute is read, because the title, infoText,
        // isEnabled and isChecked setters used below all reach into the bound child views.
        viewBinding = WidgetSettingsItemCheckboxBinding.inflate(inflater, this)
        _shouldTriggerSwitchCallback = true
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(
                attrs, R.styleable.SettingsItemCheckbox, defStyleAttr, defStyleRes
            )
            try {
                val attributesCount = attributes.indexCount
                for (i in 0 until attributesCount) {
                    val attributeIndex = attributes.getIndex(i)
                    if (attributeIndex == R.styleable.SettingsItemCheckbox_titleText) {
                        title = attributes.getString(attributeIndex) ?: ""
                    } else if (attributeIndex == R.styleable.SettingsItemCheckbox_infoText) {
                        // A missing infoText string becomes "", which the setter treats as blank,
                        // so the info view is hidden.
                        infoText = attributes.getString(attributeIndex) ?: ""
                    } else if (attributeIndex == R.styleable.SettingsItemCheckbox_android_enabled) {
                        isEnabled = attributes.getBoolean(attributeIndex, true)
                    } else if (attributeIndex == R.styleable.SettingsItemCheckbox_android_checked) {
                        isChecked = attributes.getBoolean(attributeIndex, false)
                    } else if (attributeIndex == R.styleable.SettingsItemCheckbox_infoTextColor) {
                        // The secondary_text colour is the fallback when the attribute holds no
                        // colour.
                        @ColorInt
                        val defColor: Int = context.getColor(R.color.secondary_text)
                        viewBinding.infoTextView.setTextColor(
                            attributes.getColor(attributeIndex, defColor)
                        )
                    } else if (attributeIndex == R.styleable.SettingsItemCheckbox_shouldShowSeparator) {
                        viewBinding.separatorView.visibility =
                            if (attributes.getBoolean(attributeIndex, false))
                                View.VISIBLE
                            else
                                View.GONE
                    }
                }
            } finally {
                attributes.recycle()
            }
        }
        // The listener is attached only after the attributes are applied, so a checked state from
        // XML never reaches it. It reads this view through a weak reference and returns if that
        // reference is gone.
        val weakThis = WeakReference(this)
        viewBinding.optionSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            val self = weakThis.get() ?: return@setOnCheckedChangeListener
            if (!self._shouldTriggerSwitchCallback) return@setOnCheckedChangeListener
            val onCheckedChangeListener = self._onCheckChangedListener
            onCheckedChangeListener?.onCheckedChanged(buttonView, isChecked)
        }
    }
}
