package com.ixsafen.directloader.ui.flashing.adapter.categoryfeature

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.ixsafen.directloader.databinding.ItemCategorySelectorSliderBinding
import com.ixsafen.directloaderrepository.model.FirmwareFeatureConfiguredValue
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel

import java.lang.ref.WeakReference

/**
 * This view holder represents a view holder for a feature, that will be represented with a slider
 * so the data provided by [FirmwareFeatureConfiguredValue.IntValue] will be displayed and can be
 * changed.
 *
 * To receive the given [OnFeatureValueChangeListener] from the adapter, the method
 * [setUpAndAddOnChangeListener] must be used. To set the data to this holder, the method [bind]
 * must be used.
 */
open class CategoryFeatureSliderViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemCategorySelectorSliderBinding = ItemCategorySelectorSliderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(viewBinding.root) {
    private var _currentFeature: FirmwareFeatureModel.FirmwareFeatureIntRangeModel? = null
    private var _onChangeListener: CategoryFeatureAdapter.OnFeatureValueChangeListener? = null

    /**
     * This flag indicates, that nothing is allowed to execute on the
     * slider listener, as its value is currently set internally
     */
    private var _isLoading = true

    /**
     * Stores the given [onChangeListener] and attaches a change listener to the slider, that
     * forwards user changes to it. The slider only holds a weak reference to this holder.
     */
    fun setUpAndAddOnChangeListener(onChangeListener: CategoryFeatureAdapter.OnFeatureValueChangeListener?) {
        _onChangeListener = onChangeListener
        val thisWeakRef = WeakReference(this)
        // Only the final value of a user drag is reported; programmatic updates and intermediate
        // drag values are dropped.
        viewBinding.slider.setOnChangeListener { _, value, fromUser, isDragging ->
            if (!fromUser || isDragging) {
                // we only want to callback the on change on the listener
                // if the change was triggered by the user and the user is no longer
                // in dragging state
                return@setOnChangeListener
            }
            val thisVH = thisWeakRef.get() ?: return@setOnChangeListener
            val currentFeature = thisVH._currentFeature ?: return@setOnChangeListener
            if (thisVH._isLoading) {
                // If it is loading, it must be prohibited, that this method shall be executed
                return@setOnChangeListener
            }

            val onChangeListener = thisVH._onChangeListener ?: return@setOnChangeListener
            onChangeListener.onChanged(
                currentFeature,
                FirmwareFeatureConfiguredValue.IntValue(value.toInt())
            )
        }
    }

    /**
     * Sets the given [feature] information into the layout and also sets the current value that the
     * slider shall display. The range and steps of the slider will also be updated for the new data.
     */
    fun bind(
        feature: FirmwareFeatureModel.FirmwareFeatureIntRangeModel,
        configuredValue: FirmwareFeatureConfiguredValue.IntValue
    ) {
        _currentFeature = feature
        // Setting range, step and value below can fire the slider listener; this flag suppresses
        // those callbacks until bind finishes.
        _isLoading = true

        try {
            viewBinding.titleTextView.text = feature.publicName

            when (feature.verbose) {
                is FirmwareFeatureModel.Verbose.Text -> {
                    viewBinding.subTitleTextView.text = feature.verbose?.content
                    viewBinding.subTitleTextView.visibility = View.VISIBLE
                }

                is FirmwareFeatureModel.Verbose.Html -> {
                    viewBinding.subTitleTextView.text =
                        Html.fromHtml(feature.verbose?.content, Html.FROM_HTML_MODE_LEGACY)
                    viewBinding.subTitleTextView.visibility = View.VISIBLE
                }

                null -> {
                    viewBinding.subTitleTextView.text = ""
                    viewBinding.subTitleTextView.visibility = View.GONE
                }
            }

            // A missing min or max falls back to 1, so with both missing the range is 1..1.
            viewBinding.slider.valueFrom = feature.intMin?.toFloat() ?: 1f
            viewBinding.slider.valueTo = feature.intMax?.toFloat() ?: 1f

            // A configured value outside the slider range falls back to the default or the minimum
            val configuredValueInRange: Float? = configuredValue.value.toFloat().let {
                // Range check, e.g. range 0..10 with value 12 gives null, so the intDefault is
                // used, or valueFrom when that is missing.
                if (it < viewBinding.slider.valueFrom || it > viewBinding.slider.valueTo)
                    null
                else
                    it
            }
            // Falls back first to intDefault and then to valueFrom.
            val configuredValueFloat =
                configuredValueInRange ?: feature.intDefault?.toFloat() ?: viewBinding.slider.valueFrom

            // where we would exceed the max of the field we set the increment to 1
            // so that always the full count of intIncrement is included in the view
            val stepSize =
                if (viewBinding.slider.valueTo.toInt().mod(feature.intIncrement ?: 1) > 0) {
                    1F
                } else {
                    feature.intIncrement?.toFloat() ?: 1F
                }
            // The slider throws IllegalStateException when the value or range does not fit the
            // step size; this is logged and retried with step 1.
            try {
                // The step is set before the value so that the value is validated against the new
                // step.
                viewBinding.slider.stepSize = stepSize
                viewBinding.slider.value = configuredValueFloat
            } catch (e: IllegalStateException) {
                Firebase.crashlytics.log("IllegalStateException for Slider property. Feature: ${feature.privateName} - StepSize: $stepSize - Value: $configuredValueFloat \n ${e.message}")

                // fall back to a step size of 1 for an invalid step size
                viewBinding.slider.stepSize = 1F
                viewBinding.slider.value = configuredValueFloat
            }
        } finally {
            // Set loading false in any case, so normal operation can continue.
            _isLoading = false
        }
    }
}
