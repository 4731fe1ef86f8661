/*
 * Shows a titled on/off switch row whose value label reads textOn or textOff to match the switch.
 * Every path that can change the label ends in updateOnOffText, which reads the switch state: the
 * two text setters, the isChecked setter and the switch's own listener. Outside callers get change
 * events through a listener kept in this class, because the view itself occupies the switch's
 * listener slot.
 */
package com.ixsafen.directloader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.WidgetFeatureCheckboxBinding
import com.ixsafen.voxxuishared.util.extension.viewVisibleOrGone

class FeatureCheckboxView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
	private val viewBinding: WidgetFeatureCheckboxBinding = WidgetFeatureCheckboxBinding.inflate(LayoutInflater.from(context), this)

	var textOn: String = context.getString(R.string.on)
		set(value) {
			field = value
			updateOnOffText()
		}

	var textOff: String = context.getString(R.string.off)
		set(value) {
			field = value
			updateOnOffText()
		}

	private var _checkedListener: CompoundButton.OnCheckedChangeListener? = null

	var titleText: CharSequence
		get() = viewBinding.titleTextView.text
		set(value) {
			viewBinding.titleTextView.text = value
		}

	var subTitleText: CharSequence
		get() = viewBinding.subTitleTextView.text
		set(value) {
			viewBinding.subTitleTextView.text = value
			// A blank subtitle hides its view, so the row collapses to the title alone.
			viewBinding.subTitleTextView.visibility = value.isNotBlank().viewVisibleOrGone()
		}

	var isChecked: Boolean
		get() = viewBinding.optionSwitch.isChecked
		set(value) {
			// After init, a change made here also fires the switch listener, so the outside
			// listener hears programmatic changes too. CompoundButton calls it only when the state
			// actually differs.
			viewBinding.optionSwitch.isChecked = value
			updateOnOffText()
		}

	private fun updateOnOffText() {
		if (isChecked) {
			viewBinding.valueTextView.text = textOn
		} else {
			viewBinding.valueTextView.text = textOff
		}
	}

	init {
		attrs?.let {
			context.obtainStyledAttributes(
				it,
				R.styleable.FeatureCheckboxView,
				defStyleAttr,
				defStyleRes
			).apply {
				try {
					for (i in 0 until indexCount) {
						val index = getIndex(i)
						when (index) {
							R.styleable.FeatureCheckboxView_titleText -> {
								titleText = getString(index) ?: ""
							}
							R.styleable.FeatureCheckboxView_subtitleText -> {
								subTitleText = getString(index) ?: ""
							}
							R.styleable.FeatureCheckboxView_android_textOn -> {
								// If the textOn attribute resolves to null, the default on string
								// is used instead.
								textOn = getString(index) ?: context.getString(R.string.on)
							}
							R.styleable.FeatureCheckboxView_android_textOff -> {
								textOff = getString(index) ?: context.getString(R.string.off)
							}
							R.styleable.FeatureCheckboxView_android_checked -> {
								isChecked = getBoolean(index, false)
								updateOnOffText()
							}
						}
					}
				} finally {
					recycle()
				}
			}
		}
		// This is attached after the attribute loop, so setting checked from XML reaches no
		// listener. The label is refreshed before the outside listener sees the new state.
		viewBinding.optionSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
			updateOnOffText()
			_checkedListener?.onCheckedChanged(buttonView, isChecked)
		}
	}

	fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
		_checkedListener= listener
	}

	/**
	 * Passes the jump on to the switch, so its thumb snaps to the current state instead of
	 * animating.
	 */
	override fun jumpDrawablesToCurrentState() {
		super.jumpDrawablesToCurrentState()
		viewBinding.optionSwitch.jumpDrawablesToCurrentState()
	}
}
