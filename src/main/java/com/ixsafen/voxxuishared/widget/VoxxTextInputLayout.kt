package com.ixsafen.voxxuishared.widget

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.R
import com.google.android.material.textfield.TextInputLayout

import java.util.Locale

/**
 * Class that extends the TextInputLayout with some extra capabilities:
 *        - Can set the hint text to ALL CAPS.
 *        - Can set hint text with an (*) asterisk for required fields
 */
class VoxxTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : TextInputLayout(
    context,
    attrs,
    R.attr.textInputStyle
) {

    private var _hintTextAllCaps = false
    private var _isRequiredField = false

    init {
        // Some custom attributes need to be handled
        if (attrs != null) {
            val styledAttrs = context.obtainStyledAttributes(
                attrs,
                com.ixsafen.voxxuishared.R.styleable.VoxxTextInputLayout,
                defStyleAttr,
                defStyleRes
            )
            try {
                for (i in 0 until styledAttrs.indexCount) {
                    when (val index = styledAttrs.getIndex(i)) {
                        com.ixsafen.voxxuishared.R.styleable.VoxxTextInputLayout_hintTextAllCaps -> {
                            _hintTextAllCaps = styledAttrs.getBoolean(index, false)
                        }
                        com.ixsafen.voxxuishared.R.styleable.VoxxTextInputLayout_isRequiredField -> {
                            _isRequiredField = styledAttrs.getBoolean(index, false)
                        }
                    }
                }
            } finally {
                styledAttrs.recycle()
            }
        }

        // Setting the hint will trigger the setHint() method
        // which required some additional formatting
        setHint(hint)
    }

    /**
     * Null stays null and gets no asterisk. "email" with both flags becomes "EMAIL *". The text is
     * taken as raw and is never checked for an existing " *".
     */
    override fun setHint(text: CharSequence?) {
        var hintText: String? = if (_hintTextAllCaps) {
            // Locale.ROOT keeps the uppercasing the same whatever the device language is.
            text?.toString()?.uppercase(Locale.ROOT)?.let { it + (if (_isRequiredField) " *" else "") }
        } else {
            text?.toString()?.let { it + (if (_isRequiredField) " *" else "") }
        }
        super.setHint(hintText)
    }

    /**
     * Resource hints go through the string overload so they get the same formatting.
     */
    override fun setHint(res: Int) {
        this.setHint(context.getString(res))
    }
}
