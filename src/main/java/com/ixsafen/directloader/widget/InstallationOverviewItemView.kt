/*
 * A row showing a title, a value and an optional right-hand area holding an icon and/or a
 * clickable link, with a separator below. Its children come from a bound layout. The text
 * properties write into those children and then request layout and a redraw on both the child and
 * this container, so that changed text lengths resize the row. Init sets a minimum height from a
 * dimension resource and then applies XML attributes, where the icon and link attributes also
 * decide whether the right-hand container is visible.
 */
package com.ixsafen.directloader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.WidgetInstallationOverviewItemViewBinding
import com.ixsafen.voxxuishared.util.extension.viewVisibleOrGone

class InstallationOverviewItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val viewBinding: WidgetInstallationOverviewItemViewBinding =
        WidgetInstallationOverviewItemViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The setter requests layout and a redraw on both the text view and this row, since a longer
     * or shorter title can change the row's size.
     */
    var titleText: CharSequence?
        get() = viewBinding.titleTextView.text
        set(value) {
            with(viewBinding) {
                titleTextView.text = value
                titleTextView.requestLayout()
                titleTextView.invalidate()
                this@InstallationOverviewItemView.requestLayout()
                this@InstallationOverviewItemView.invalidate()
            }
        }

    /**
     * Function form of [valueText] for Kotlin callers; the String parameter keeps its JVM
     * signature apart from the property setter's.
     */
    fun setValueText(text: String?) {
        valueText = text
    }

    var valueText: CharSequence?
        get() = viewBinding.valueTextView.text
        set(value) {
            with(viewBinding) {
                valueTextView.text = value
                valueTextView.requestLayout()
                valueTextView.invalidate()
                this@InstallationOverviewItemView.requestLayout()
                this@InstallationOverviewItemView.invalidate()
            }
        }

    /**
     * Setting this only replaces the text; whether the link and the right container are shown is
     * decided only by the rightLinkText attribute handled in init.
     */
    var linkText: CharSequence
        get() = viewBinding.linkTextView.text
        set(value) {
            with(viewBinding) {
                linkTextView.text = value
                linkTextView.requestLayout()
                linkTextView.invalidate()
                this@InstallationOverviewItemView.requestLayout()
                this@InstallationOverviewItemView.invalidate()
            }
        }

    /**
     * The listener is attached to the link text view alone, so taps elsewhere on the row do not
     * reach it; passing null clears it.
     */
    fun setOnLinkClickListener(listener: OnClickListener?) {
        viewBinding.linkTextView.setOnClickListener(listener)
    }

    /**
     * Defaults to true; the setter keeps the separator view's visibility in step with the flag.
     */
    var shouldShowSeparator = true
        set(value) {
            field = value
            viewBinding.lineSeparatorView.visibility = value.viewVisibleOrGone()
        }

    init {
        // This is set before the attributes are read, so an android:minHeight in the XML or style
        // overrides this dimension.
        minHeight = context.resources.getDimensionPixelSize(R.dimen.item_installation_overview_min_height)
        attrs?.let {
            with(
                context.obtainStyledAttributes(
                    it, R.styleable.InstallationOverviewItemView,
                    defStyleAttr, defStyleRes
                )
            ) {
                try {
                    for (index in 0 until indexCount) {
                        when (getIndex(index)) {
                            R.styleable.InstallationOverviewItemView_titleText ->
                                titleText = getString(R.styleable.InstallationOverviewItemView_titleText)
                            R.styleable.InstallationOverviewItemView_valueText ->
                                valueText = getString(R.styleable.InstallationOverviewItemView_valueText)
                            R.styleable.InstallationOverviewItemView_shouldShowSeparator -> {
                                shouldShowSeparator =
                                    getBoolean(R.styleable.InstallationOverviewItemView_shouldShowSeparator, true)
                            }
                            R.styleable.InstallationOverviewItemView_android_enabled -> {
                                shouldShowSeparator =
                                    getBoolean(R.styleable.InstallationOverviewItemView_android_enabled, true)
                            }
                            R.styleable.InstallationOverviewItemView_android_minHeight -> {
                                // This branch is reached only when the attribute is present, so
                                // the fallback 0 does not normally replace the default set above.
                                minHeight =
                                    getDimensionPixelSize(R.styleable.InstallationOverviewItemView_android_minHeight, 0)
                            }
                            R.styleable.InstallationOverviewItemView_rightIcon -> {
                                // A resource id of 0 means no icon: the image view is hidden and
                                // its drawable cleared. Otherwise the drawable is loaded and
                                // shown.
                                val resId = getResourceId(R.styleable.InstallationOverviewItemView_rightIcon, 0)
                                with(viewBinding) {
                                    rightImageView.visibility = (resId != 0).viewVisibleOrGone()
                                    // Both the icon branch and the link branch recompute the
                                    // container from the two children, so whichever attribute is
                                    // processed last gives the combined result. For example, an
                                    // icon set with a blank link leaves the container visible.
                                    rightContentLayout.visibility = (
                                        rightImageView.isVisible || linkTextView.isVisible
                                    ).viewVisibleOrGone()
                                    if (resId != 0) {
                                        rightImageView.setImageResource(resId)
                                    } else {
                                        rightImageView.setImageDrawable(null)
                                    }
                                }
                            }
                            R.styleable.InstallationOverviewItemView_rightIconTint -> {
                                // The tint is applied as a colour filter on the icon, with the
                                // secondary_text colour passed to getColor as the fallback.
                                viewBinding.rightImageView.setColorFilter(
                                    getColor(R.styleable.InstallationOverviewItemView_rightIconTint,
                                        context.getColor(R.color.secondary_text)
                                    )
                                )
                            }
                            R.styleable.InstallationOverviewItemView_rightLinkText -> {
                                val text = getString(R.styleable.InstallationOverviewItemView_rightLinkText)
                                with(viewBinding) {
                                    // A null, empty or whitespace-only link text hides the link;
                                    // null is stored as an empty string so the text view never
                                    // receives null.
                                    linkTextView.visibility = (!text.isNullOrBlank()).viewVisibleOrGone()
                                    rightContentLayout.visibility = (
                                        rightImageView.isVisible || linkTextView.isVisible
                                    ).viewVisibleOrGone()
                                    linkTextView.text = text ?: ""
                                }
                            }
                        }
                    }
                } finally {
                    // Returns the TypedArray to the system even if reading an attribute throws.
                    recycle()
                }
            }
        }
    }
}
