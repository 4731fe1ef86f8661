/*
 * Shows a toast-style panel with a message, an optional progress bar and a countdown of at most
 * two digits, all inflated from one binding into this FrameLayout. XML attributes set the message
 * and the progress bar once, at construction. After that, callers control the text and the
 * countdown through the public members.
 */
package com.ixsafen.directloader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.WidgetDirectloaderToastViewBinding

class DirectLoaderToastView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
	/**
	 * Inflating with this view as the parent attaches the layout's views as children at once, so
	 * the init block below can already write to them.
	 */
	private val viewBinding = WidgetDirectloaderToastViewBinding.inflate(LayoutInflater.from(context), this)

	var text: String
		get() = viewBinding.titleTextView.text.toString()
		set(value) {
			viewBinding.titleTextView.setText(value)
		}

	init {
		elevation = DEFAULT_ELEVATION
		attrs?.let {
			context.obtainStyledAttributes(
				it,
				R.styleable.DirectLoaderToastView,
				defStyleAttr,
				defStyleRes
			).apply {
				try {
					// Only the attributes actually set in XML or in the style are visited, so any
					// that are absent leave the layout's defaults in place.
					for (i in 0 until indexCount) {
						val index = getIndex(i)
						when (index) {
							R.styleable.DirectLoaderToastView_android_text -> {
								text = getString(index) ?: ""
							}
							R.styleable.DirectLoaderToastView_shouldShowProgressBar -> {
								viewBinding.scanningProgressBar.visibility = if (getBoolean(index, false)) View.VISIBLE else View.GONE
							}
						}
					}
				} finally {
					recycle()
				}
			}
		}
	}

	/**
	 * The Int parameter gives this function a JVM signature apart from the String property setter,
	 * so both can exist side by side.
	 */
	fun setText(stringResId: Int) {
		text = context.getString(stringResId)
	}

	fun hideCountdown() {
		viewBinding.countdownTextView.visibility = View.GONE
		viewBinding.countdownTextView.text = ""
	}

	fun showCountdown(seconds: Int) {
		viewBinding.countdownTextView.visibility = if(seconds > 0) View.VISIBLE else View.GONE
		// Clamps the value into 0..MAX_COUNTDOWN. For example, 150 shows "99", and -3 stores "0"
		// while the view is already gone.
		val secondsStr = seconds.coerceAtMost(MAX_COUNTDOWN).coerceAtLeast(0).toString()
		viewBinding.countdownTextView.text = secondsStr
	}

	companion object {
		const val DEFAULT_ELEVATION = 10.0f
		const val MAX_COUNTDOWN = 99
	}
}
