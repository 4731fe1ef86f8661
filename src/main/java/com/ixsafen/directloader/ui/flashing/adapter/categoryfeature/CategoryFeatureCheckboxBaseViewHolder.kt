package com.ixsafen.directloader.ui.flashing.adapter.categoryfeature

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixsafen.directloader.databinding.ItemCategoryFeatureCheckboxBinding
import com.ixsafen.directloaderrepository.model.FirmwareFeatureConfiguredValue
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel

import java.lang.ref.WeakReference

/**
 * Abstract base class that represents a list item that contains a switch as a control for the
 * change of a configured value.
 *
 * This view holder displays the name and the description of the feature in the form of title and
 * subtitle. On the right can be found text, that indicates the current selected value and a switch.
 *
 * This class expects 2 possible values for the [FirmwareFeatureModel.FirmwareFeatureBoolean] and
 * reports for any case the [FirmwareFeatureModel.FirmwareFeatureBoolean.trueValue] or
 * [FirmwareFeatureModel.FirmwareFeatureBoolean.falseValue].
 *
 * To initialize the object, the method [bind] must be used.
 *
 * To receive value changes, a listener must be attached by the method [setOnChangeListener].
 */
abstract class CategoryFeatureCheckboxBaseViewHolder(
    parent: ViewGroup,
    protected val viewBinding: ItemCategoryFeatureCheckboxBinding = ItemCategoryFeatureCheckboxBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(viewBinding.root) {
    /**
     * Lateinit: the switch listener reads this, so bind must run before the user can toggle the
     * switch.
     */
    private lateinit var _currentFeature: FirmwareFeatureModel.FirmwareFeatureBoolean
    private var _onChangeListener: CategoryFeatureAdapter.OnFeatureValueChangeListener? = null

    /** This flag indicates, that if true, the checkbox value was set internally */
    private var _isLoading = true

    /**
     * Binds the given [feature] to this view holder
     */
    fun bind(
        feature: FirmwareFeatureModel.FirmwareFeatureBoolean,
        configuredValue: FirmwareFeatureConfiguredValue.ModelValue
    ) {
        _currentFeature = feature
        // Setting isChecked below fires the switch listener; the flag keeps that internal change
        // from being reported as a user change.
        _isLoading = true

        try {
            // Any configured model other than trueValue shows the switch as unchecked.
            viewBinding.optionSwitch.isChecked = configuredValue.model == feature.trueValue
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

                // Without a description the subtitle is cleared and hidden, so a recycled holder
                // shows no stale text.
                null -> {
                    viewBinding.subTitleTextView.text = ""
                    viewBinding.subTitleTextView.visibility = View.GONE
                }
            }

            // Called explicitly because the listener may not be attached yet, or may not fire when
            // isChecked is unchanged.
            updateValueText()
        } finally {
            // Set loading false in any case, so normal operation can continue.
            _isLoading = false
        }
    }

    /**
     * Updates the text of the value text view with the current selected value of the switch. This
     * is different for any subclass.
     */
    protected abstract fun updateValueText()

    /**
     * Sets the given [onChangeListener] to its internal variable and also adds a change listener to
     * the internal switch element, that triggers the change of the [onChangeListener].
     * The switch listener also calls the [updateValueText] method to update the text of the text
     * view to the internal state of the switch
     */
    fun setOnChangeListener(onChangeListener: CategoryFeatureAdapter.OnFeatureValueChangeListener?) {
        _onChangeListener = onChangeListener
        val weakThis = WeakReference(this)
        // The listener captures only a weak reference to the holder, and it is replaced on each
        // call rather than stacked.
        viewBinding.optionSwitch.setOnCheckedChangeListener { _, isChecked ->
            val thisVH = weakThis.get() ?: return@setOnCheckedChangeListener
            // The value text is refreshed even while loading, so it always matches the switch
            // state.
            thisVH.updateValueText()

            if (thisVH._isLoading) {
                // If it is loading, it must be prohibited, that this method shall be executed
                return@setOnCheckedChangeListener
            }

            val onChangeListener = thisVH._onChangeListener ?: return@setOnCheckedChangeListener
            // Reports the feature's own trueValue or falseValue, never the configured model that
            // was bound.
            onChangeListener.onChanged(
                thisVH._currentFeature,
                if (isChecked) {
                    FirmwareFeatureConfiguredValue.ModelValue(thisVH._currentFeature.trueValue)
                } else {
                    FirmwareFeatureConfiguredValue.ModelValue(thisVH._currentFeature.falseValue)
                }
            )
        }
    }
}
