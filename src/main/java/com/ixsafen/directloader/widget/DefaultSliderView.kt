/*
 * A slider row that pairs a Material Slider with a numeric label and decrease and increase
 * buttons, reporting changes to a single OnChangeListener. The first init block wires the slider
 * and button callbacks before the second applies XML attributes, so the label is already filled
 * when an attribute sets the value. Assigning the value property suppresses the listener through a
 * flag, while setValue with shouldTriggerOnChange true lets it fire. Each callback reaches the
 * view through a WeakReference and returns early once the reference is cleared.
 */
package com.ixsafen.directloader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.slider.Slider
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.WidgetDefaultSliderViewBinding
import com.ixsafen.voxxuishared.util.extension.setWeakOnClickListener
import java.lang.ref.WeakReference

class DefaultSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    fun interface OnChangeListener {
        fun onChange(slider: Slider, value: Float, fromUser: Boolean, isUserTouchingSlider: Boolean)
    }

    private val viewBinding =
        WidgetDefaultSliderViewBinding.inflate(LayoutInflater.from(context), this)
    internal var _onChangeListener: OnChangeListener? = null
    /**
     * Holds the value captured when a drag starts; it is -1 while no drag is in progress.
     */
    internal var _valueOnTouch: Float = -1f
    internal var _isUserTouchingSlider = false
    /**
     * True only while the value property assigns to the slider, so the change listener skips the
     * callback.
     */
    private var _isSettingValue: Boolean = false
    // Marks changes made by the decrease/increase buttons as user changes
    private var _overrideIsFromUser: Boolean = false

    init {
        val weakSliderView = WeakReference(this)
        viewBinding.valueSlider.apply {
            addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                    val sliderView = weakSliderView.get() ?: return
                    sliderView._valueOnTouch = sliderView.value
                    sliderView._isUserTouchingSlider = true
                }

                override fun onStopTrackingTouch(slider: Slider) {
                    val sliderView = weakSliderView.get() ?: return
                    // After a drag, the listener gets one final call with fromUser true and
                    // isUserTouchingSlider false, but only if the value ended away from where the
                    // drag began. A drag that returns to its start reports nothing here.
                    if (sliderView._valueOnTouch != sliderView.value)
                        sliderView._onChangeListener?.onChange(sliderView.viewBinding.valueSlider, sliderView.value, true, false)
                    sliderView._valueOnTouch = -1f
                    sliderView._isUserTouchingSlider = false
                }
            })
            addOnChangeListener { slider, value, fromUser ->
                val sliderView = weakSliderView.get() ?: return@addOnChangeListener
                // The label updates even when the callback is suppressed. toInt truncates, so 2.7
                // shows as "2".
                sliderView.viewBinding.valueTextView.text = value.toInt().toString()
                if (sliderView._isSettingValue)
                    return@addOnChangeListener
                // During a drag this fires for each change with isUserTouchingSlider true. Button
                // presses report fromUser true through the override flag.
                sliderView._onChangeListener?.onChange(slider, value, fromUser || sliderView._overrideIsFromUser, sliderView._isUserTouchingSlider)
            }
        }
        viewBinding.decreaseImageView.setWeakOnClickListener(this) { weak ->
            val sliderView = weak.get() ?: return@setWeakOnClickListener
            // No step is taken once the slider is at or below its lower bound.
            if (sliderView.viewBinding.valueSlider.value <= sliderView.viewBinding.valueSlider.valueFrom)
                return@setWeakOnClickListener
            // The flag wraps only the assignment, whose change callback runs synchronously and so
            // reports fromUser true.
            sliderView._overrideIsFromUser = true
            sliderView.viewBinding.valueSlider.value -= sliderView.viewBinding.valueSlider.stepSize
            sliderView._overrideIsFromUser = false
        }
        viewBinding.increaseImageView.setWeakOnClickListener(this) { weak ->
            val sliderView = weak.get() ?: return@setWeakOnClickListener
            if (sliderView.viewBinding.valueSlider.value >= sliderView.viewBinding.valueSlider.valueTo)
                return@setWeakOnClickListener
            sliderView._overrideIsFromUser = true
            sliderView.viewBinding.valueSlider.value += sliderView.viewBinding.valueSlider.stepSize
            sliderView._overrideIsFromUser = false
        }
    }

    init {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.DefaultSliderView, defStyleAttr, defStyleRes).apply {
                try {
                    for (i in 0 until indexCount) {
                        when (val attr = getIndex(i)) {
                            // This goes through the value property, so no listener call is made
                            // here; none is registered yet anyway.
                            R.styleable.DefaultSliderView_android_value -> value = getFloat(attr, 0f)
                            R.styleable.DefaultSliderView_android_valueFrom -> valueFrom = getFloat(attr, 0f)
                            R.styleable.DefaultSliderView_android_valueTo -> valueTo = getFloat(attr, 0f)
                            R.styleable.DefaultSliderView_android_stepSize -> stepSize = getFloat(attr, 0f)
                        }
                    }
                } finally {
                    recycle()
                }
            }
        }
    }

    var valueFrom: Float
        get() = viewBinding.valueSlider.valueFrom
        set(value) {
            viewBinding.valueSlider.valueFrom = value
        }
    var valueTo: Float
        get() = viewBinding.valueSlider.valueTo
        set(value) {
            viewBinding.valueSlider.valueTo = value
        }
    var stepSize: Float
        get() = viewBinding.valueSlider.stepSize
        set(value) {
            viewBinding.valueSlider.stepSize = value
        }
    var value: Float
        get() = viewBinding.valueSlider.value
        set(value) {
            _isSettingValue = true
            viewBinding.valueSlider.value = value
            _isSettingValue = false
        }

    /**
     * With false, this is the same as assigning value. With true, it sets the slider directly so
     * the listener fires with the fromUser flag the slider reports.
     */
    fun setValue(value: Float, shouldTriggerOnChange: Boolean) {
        if (!shouldTriggerOnChange) {
            this.value = value
            return
        }

        viewBinding.valueSlider.value = value
    }

    fun setOnChangeListener(listener: OnChangeListener?) {
        _onChangeListener = listener
    }
}
