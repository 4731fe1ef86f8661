/*
 * Draws one processing step as a row: a left icon, a title, a determinate progress bar and a
 * status slot. The status slot shows either a rotating spinner or a waiting, error or success
 * icon. Layout XML can set the title, icon, tint, colours, visibility of the bar and separator,
 * and the starting status. After that, callers drive the row through the setStatus methods and
 * setProgress. All status changes share one rotation animation, which every non-progress state
 * stops before showing its icon.
 */
package com.ixsafen.directloader.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.WidgetDefaultProcessingItemProgressBinding
import com.ixsafen.voxxuishared.util.extension.viewVisibleOrGone

import kotlin.math.roundToInt

class DefaultProcessingItemProgressItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * These are the values the initialState XML attribute is compared against. Any other value
     * leaves the status as the layout defines it.
     */
    companion object {
        const val INITIAL_STATE_WAITING = "0"
        const val INITIAL_STATE_PROGRESS = "1"
        const val INITIAL_STATE_ERROR = "2"
        const val INITIAL_STATE_SUCCESS = "3"
        const val INITIAL_STATE_HIDDEN = "4"
    }

    /**
     * This and the animation must stay declared above the init block. The init block calls the
     * status methods, and property initializers run in declaration order, so a property moved
     * below it would not yet be set.
     */
    private val viewBinding =
        WidgetDefaultProcessingItemProgressBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A single instance is reused for every spin, so each start cancels it first.
     */
    private val animation = AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise).apply {
        duration = 1000
    }

    var title: CharSequence
        get() = viewBinding.titleTextView.text
        set(value) {
            viewBinding.titleTextView.text = value
        }

    init {

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.DefaultProcessingItemProgressItemView,
                defStyleAttr,
                defStyleRes
            )
            // The finally block recycles the array even if applying an attribute throws.
            try {
                val count = typedArray.indexCount
                for (i in 0 until count) {
                    val attr = typedArray.getIndex(i)

                    // Both the platform text attribute and titleText set the title. If both are
                    // present, the one whose index comes later wins.
                    if (attr == R.styleable.DefaultProcessingItemProgressItemView_android_text
                        || attr == R.styleable.DefaultProcessingItemProgressItemView_titleText
                    ) {
                        this.title = typedArray.getString(attr).orEmpty()

                    } else if (attr == R.styleable.DefaultProcessingItemProgressItemView_leftIcon) {
                        // The fallback icon is used only when the attribute's value is not a
                        // resource reference.
                        viewBinding.leftImageView.setImageResource(
                            typedArray.getResourceId(
                                attr,
                                R.drawable.ic_directloader
                            )
                        )
                    } else if (attr == R.styleable.DefaultProcessingItemProgressItemView_leftIconTint) {
                        val iconTint = typedArray.getColor(attr, Color.BLACK)
                        viewBinding.leftImageView.setColorFilter(iconTint)

                    } else if (attr == R.styleable.DefaultProcessingItemProgressItemView_shouldShowProgressBar) {
                        // Visibility defaults to shown when the boolean cannot be read.
                        viewBinding.progressLayout.visibility = typedArray.getBoolean(attr, true).viewVisibleOrGone()

                    } else if (attr == R.styleable.DefaultProcessingItemProgressItemView_shouldShowSeparator) {
                        viewBinding.separatorView.visibility = typedArray.getBoolean(attr, true).viewVisibleOrGone()

                    } else if (attr == R.styleable.DefaultProcessingItemProgressItemView_titleTextColor) {
                        viewBinding.titleTextView.setTextColor(typedArray.getColor(attr, Color.BLACK))
                    } else if (attr == R.styleable.DefaultProcessingItemProgressItemView_initialState) {
                        // The raw text is matched against the string constants, so initialState
                        // must be written as one of those exact values.
                        when (typedArray.getText(attr)) {
                            INITIAL_STATE_WAITING -> setStatusWaiting()
                            INITIAL_STATE_PROGRESS -> setStatusProgress()
                            INITIAL_STATE_ERROR -> setStatusError()
                            INITIAL_STATE_SUCCESS -> setStatusSuccess()
                            INITIAL_STATE_HIDDEN -> hideStatus()
                        }
                    }
                }
            } finally {
                typedArray.recycle()
            }
        }
    }

    /**
     * This reads back the bar as a percentage through getProgressPercentage, not its raw value.
     */
    val progress: Double
        get() = viewBinding.progressBar.getProgressPercentage()

    /**
     * Waiting is the only status that also resets the bar. It sets it to 0 with animation.
     */
    fun setStatusWaiting() {
        hideIndeterminateProgress()

        viewBinding.statusLayout.visibility = VISIBLE
        viewBinding.statusImageView.visibility = VISIBLE
        viewBinding.statusImageView.setImageResource(R.drawable.ic_status_waiting)
        viewBinding.statusImageView.setColorFilter(context.getColor(R.color.secondary_text))
        viewBinding.statusImageView.invalidate()
        setProgress(0.0)
    }


    /**
     * The spinner replaces the status icon. The icon is set to GONE rather than hidden, so only
     * the spinner takes up the slot.
     */
    fun setStatusProgress() {
        viewBinding.statusProgressImageView.visibility = VISIBLE
        // Cancelling before startAnimation makes a repeated call restart the spin, not stack a
        // second one.
        animation.cancel()

        viewBinding.statusLayout.visibility = VISIBLE
        viewBinding.statusProgressImageView.invalidate()
        viewBinding.statusProgressImageView.startAnimation(animation)

        viewBinding.statusImageView.visibility = GONE
        viewBinding.statusImageView.invalidate()
    }

    /**
     * The value is a percentage from 0 to 100, scaled to the bar's max by setProgressPercentage.
     */
    fun setProgress(progressValue: Double, shouldAnimate: Boolean = true) {
        viewBinding.progressBar.setProgressPercentage(progressValue, shouldAnimate)
        invalidate()
    }

    fun setStatusError() {
        hideIndeterminateProgress()

        viewBinding.statusLayout.visibility = VISIBLE
        viewBinding.statusImageView.visibility = VISIBLE
        viewBinding.statusImageView.setImageResource(R.drawable.ic_error)
        viewBinding.statusImageView.setColorFilter(context.getColor(R.color.danger))
        viewBinding.statusImageView.invalidate()
    }


    fun setStatusSuccess() {
        hideIndeterminateProgress()

        viewBinding.statusLayout.visibility = VISIBLE
        viewBinding.statusImageView.visibility = VISIBLE
        viewBinding.statusImageView.setImageResource(R.drawable.ic_success)
        viewBinding.statusImageView.setColorFilter(context.getColor(R.color.success))
        viewBinding.statusImageView.invalidate()
    }

    /**
     * INVISIBLE keeps the status slot's space, so the title and bar do not shift when the status
     * reappears.
     */
    fun hideStatus() {
        hideIndeterminateProgress()
        viewBinding.statusLayout.visibility = INVISIBLE
    }

    /**
     * This stops the shared animation and detaches it from the view, so a hidden spinner keeps no
     * running animation.
     */
    private fun hideIndeterminateProgress() {
        animation.cancel()
        viewBinding.statusProgressImageView.visibility = GONE
        viewBinding.statusProgressImageView.clearAnimation()
        viewBinding.statusProgressImageView.invalidate()
    }
}

/**
 * Shows [percentage] (0 to 100) on this bar, scaled to its max; values outside the range are
 * clamped to it.
 */
private fun ProgressBar.setProgressPercentage(percentage: Double, shouldAnimate: Boolean) {
    // With max 1000, 42.5 becomes 425. An input of 150 is clamped to 100 and fills the bar. An
    // input of -5 becomes 0.
    val value = (percentage.coerceIn(0.0, 100.0) * max / 100.0).roundToInt()
    setProgress(value, shouldAnimate)
}

/**
 * The bar's progress as a percentage (0 to 100) of its max.
 */
private fun ProgressBar.getProgressPercentage(): Double =
    if (max == 0) 0.0 else progress * 100.0 / max
