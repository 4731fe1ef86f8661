/*
 * A settings row made of an inflated layout with a title, an optional subtitle, optional value
 * text, and left and right icons. The constructor reads the view's styled attributes and sends
 * each one to a property setter or straight to a bound child view. Callers later use the same
 * properties and the setRightImage overloads. No setter keeps state of its own: each writes
 * through to the child views, so the getters report what those views currently hold. The subtitle,
 * the value text and the right icon hide themselves when given blank text or a null drawable.
 */
package com.ixsafen.directloader.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.WidgetDefaultSettingsItemViewBinding

class DefaultSettingsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * This must be declared above the init block because initializers run in source order. The
     * attribute loop below writes to these child views and would hit an uninitialized binding if
     * this line moved under it.
     */
    private val viewBinding = WidgetDefaultSettingsItemViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        attrs?.let { attributeSet ->
            val styledAttributes = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.DefaultSettingsItemView,
                defStyleAttr,
                defStyleRes
            )
            try {
                styledAttributes.apply {
                    // Only attributes present in the set are visited, in the order the TypedArray
                    // reports them. Attributes that are absent leave the layout's defaults in
                    // place.
                    for (i in 0 until indexCount) {
                        val attr = getIndex(i)
                        when (attr) {
                            R.styleable.DefaultSettingsItemView_android_text -> {
                                text = getString(attr) ?: ""
                            }
                            R.styleable.DefaultSettingsItemView_android_textAppearance -> {
                                // A resource id of 0 means no style was given, so the title keeps
                                // its current appearance.
                                getResourceId(attr, 0).takeIf { it != 0 }?.let {
                                    viewBinding.titleTextView.setTextAppearance(it)
                                }
                            }
                            R.styleable.DefaultSettingsItemView_rightIcon -> {
                                // A non-zero id shows that image. An id of 0 falls to the Drawable
                                // overload with null, which hides the right icon; the cast selects
                                // that overload.
                                getResourceId(attr, 0).takeIf { it != 0 }?.let {
                                    setRightImage(it)
                                } ?: setRightImage(null as Drawable?)
                            }
                            R.styleable.DefaultSettingsItemView_leftIcon -> {
                                // The left icon is made visible only when a drawable resolves.
                                // Otherwise its visibility stays as the layout sets it.
                                getDrawable(attr)?.let {
                                    viewBinding.leftImageView.visibility = View.VISIBLE
                                    viewBinding.leftImageView.setImageDrawable(it)
                                }
                            }
                            // The tint is applied as a colour filter, with the secondary_text
                            // colour as getColor's default.
                            R.styleable.DefaultSettingsItemView_leftIconTint -> viewBinding.leftImageView.setColorFilter(
                                getColor(
                                    attr,
                                    context.getColor(R.color.secondary_text)
                                )
                            )
                            R.styleable.DefaultSettingsItemView_rightIconTint -> viewBinding.rightImageView.apply {
                                setColorFilter(
                                    getColor(
                                        attr,
                                        context.getColor(R.color.secondary_text)
                                    )
                                )
                                invalidate()
                            }
                            // The same pixel size pads all four sides; 8dp on a density-2 screen
                            // gives 16px per side. apply returns the int, so it is used here only
                            // for its side effect.
                            R.styleable.DefaultSettingsItemView_rightIconPadding -> getDimensionPixelSize(
                                attr,
                                0
                            )
                                .apply { viewBinding.rightImageView.setPadding(this, this, this, this) }
                            R.styleable.DefaultSettingsItemView_subtitleText -> {
                                subTitleText = getString(attr)
                            }
                            R.styleable.DefaultSettingsItemView_subtitleTextColor -> {
                                subTitleTextColor = getColor(
                                    attr,
                                    context.getColor(R.color.secondary_text)
                                )
                            }
                            R.styleable.DefaultSettingsItemView_valueText -> {
                                valueText = getString(attr)
                            }
                        }
                    }
                }
            } finally {
                // The TypedArray is recycled even if reading an attribute throws.
                styledAttributes.recycle()
            }
        }
    }

    var text: CharSequence
        get() = viewBinding.titleTextView.text
        set(value) {
            viewBinding.titleTextView.text = value
        }

    /**
     * Function form of [valueText] for Kotlin callers; the String parameter keeps its JVM
     * signature apart from the property setter's.
     */
    fun setValueText(text: String?) {
        valueText = text
    }

    /**
     * Function form of [subTitleText] for Kotlin callers; the String parameter keeps its JVM
     * signature apart from the property setter's.
     */
    fun setSubTitleText(text: String?) {
        subTitleText = text
    }

    var valueText: CharSequence?
        get() = viewBinding.valueTextView.text
        set(value) {
            viewBinding.valueTextView.text = value
            // The view is shown only for non-null text containing a non-whitespace character. For
            // example, "  " is stored but hidden, and the getter still returns it.
            viewBinding.valueTextView.isVisible = value?.isNotBlank() == true
            viewBinding.valueTextView.invalidate()
        }

    var subTitleText: CharSequence?
        get() = viewBinding.subTitleTextView.text
        set(value) {
            viewBinding.subTitleTextView.text = value
            viewBinding.subTitleTextView.isVisible = value?.isNotBlank() == true
            viewBinding.subTitleTextView.invalidate()
        }
    var subTitleTextColor: Int
        get() = viewBinding.subTitleTextView.currentTextColor
        set(value) {
            viewBinding.subTitleTextView.setTextColor(value)
            viewBinding.subTitleTextView.invalidate()
        }

    fun setRightImage(@DrawableRes drawableRes: Int) {
        viewBinding.rightImageView.setImageResource(drawableRes)
        // The image is shown unconditionally, unlike the Drawable overload, which hides the image
        // on null.
        viewBinding.rightImageView.isVisible = true
        viewBinding.rightImageView.invalidate()
    }

    /**
     * The argument is a colour int; null removes any tint.
     */
    fun setRightImageTint(@ColorInt color: Int?) {
        color?.let { viewBinding.rightImageView.setColorFilter(color) }
            ?: viewBinding.rightImageView.clearColorFilter()
        viewBinding.rightImageView.invalidate()
    }

    fun setRightImage(drawable: Drawable?) {
        viewBinding.rightImageView.setImageDrawable(drawable)
        viewBinding.rightImageView.isVisible = drawable != null
        viewBinding.rightImageView.invalidate()
    }
}
