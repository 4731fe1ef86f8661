/*
 * Shows a row with a title, a value and an optional subtitle, each backed by a TextView in one
 * inflated binding. The title and subtitle hide their views when given blank text. The value
 * setter never changes visibility. During init, XML attributes feed these same setters.
 */
package com.ixsafen.directloader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.WidgetFeatureSelectorBinding
import com.ixsafen.voxxuishared.util.extension.viewVisibleOrGone

class FeatureSelectorView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
	private val viewBinding: WidgetFeatureSelectorBinding = WidgetFeatureSelectorBinding.inflate(LayoutInflater.from(context), this)

	/**
	 * Function form of [titleText] for Kotlin callers; the String parameter keeps its JVM
	 * signature apart from the property setter's.
	 */
	fun setTitleText(text: String) {
		titleText = text
	}

	/**
	 * Function form of [valueText] for Kotlin callers; the String parameter keeps its JVM
	 * signature apart from the property setter's.
	 */
	fun setValueText(text: String) {
		valueText = text
	}

	var titleText: CharSequence
		get() = viewBinding.titleTextView.text
		set(value) {
			viewBinding.titleTextView.text = value
			// Whitespace-only titles such as " " count as blank and hide the view as well.
			viewBinding.titleTextView.visibility = value.isNotBlank().viewVisibleOrGone()
			viewBinding.titleTextView.invalidate()
		}

	var valueText: CharSequence
		get() = viewBinding.valueTextView.text
		set(value) {
			viewBinding.valueTextView.text = value
			viewBinding.valueTextView.invalidate()
		}

	var subTitleText: CharSequence
		get() = viewBinding.subTitleTextView.text
		set(value) {
			viewBinding.subTitleTextView.text = value
			viewBinding.subTitleTextView.visibility = value.isNotBlank().viewVisibleOrGone()
		}

	init {
		attrs?.let {
			context.obtainStyledAttributes(
				it,
				R.styleable.FeatureSelectorView,
				defStyleAttr,
				defStyleRes
			).apply {
				try {
					// Only the attributes present in XML or in the style are visited, so any that
					// are absent keep the layout's text and visibility.
					for (i in 0 until indexCount) {
						val index = getIndex(i)
						when (index) {
							R.styleable.FeatureSelectorView_titleText -> {
								// A null string becomes empty, and the setter then hides the title
								// view.
								titleText = getString(index) ?: ""
							}
							R.styleable.FeatureSelectorView_subtitleText -> {
								subTitleText = getString(index) ?: ""
							}
							R.styleable.FeatureSelectorView_valueText -> {
								valueText = getString(index) ?: ""
							}
						}
					}
				} finally {
					recycle()
				}
			}
		}
	}
}
