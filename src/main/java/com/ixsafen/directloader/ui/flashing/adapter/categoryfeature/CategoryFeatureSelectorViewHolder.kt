/*
 * Shows a feature whose value is picked from a set of options: its title, an optional subtitle and
 * the public name of the configured option. The holder never changes the value itself. A tap on
 * the content layout only passes the bound feature to the click listener that the adapter supplies
 * through setOnClickListener. bind and setOnClickListener can be called in either order, because
 * the tap handler reads the feature and the listener from fields at tap time.
 */
package com.ixsafen.directloader.ui.flashing.adapter.categoryfeature

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixsafen.directloader.databinding.ItemCategoryFeatureSelectorBinding
import com.ixsafen.directloaderrepository.model.FirmwareFeatureConfiguredValue
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel

import java.lang.ref.WeakReference

class CategoryFeatureSelectorViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemCategoryFeatureSelectorBinding = ItemCategoryFeatureSelectorBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(viewBinding.root) {
    /**
     * Stays null until bind runs, so a tap before the first bind does nothing.
     */
    private var _currentFeature: FirmwareFeatureModel.FirmwareFeatureIntIndexModel? = null
    private var _onFeatureClickedListener: CategoryFeatureAdapter.OnFeatureClickListener? = null

    /**
     * Attaches the [OnFeatureClickListener] to the internally used layout that contains the selector
     * widget.
     *
     * The internal layout only holds a weak reference to the Holder itself.
     */
    fun setOnClickListener(onFeatureClickedListener: CategoryFeatureAdapter.OnFeatureClickListener?) {
        // Passing null clears the listener, so later taps are ignored, while the layout keeps its
        // click handler.
        _onFeatureClickedListener = onFeatureClickedListener
        val thisWeakRef = WeakReference(this)
        // The handler holds only a weak reference to the holder, so the layout's listener does not
        // keep it reachable. If the holder is gone, or no feature or listener is set, the tap is
        // dropped.
        viewBinding.contentLayout.setOnClickListener {
            val thisVH = thisWeakRef.get() ?: return@setOnClickListener
            val currentFeature = thisVH._currentFeature ?: return@setOnClickListener
            val onFeatureClickedListener =
                thisVH._onFeatureClickedListener ?: return@setOnClickListener
            onFeatureClickedListener.onClick(currentFeature)
        }
    }

    /**
     * Binds the given [feature] to this view holder
     */
    fun bind(
        feature: FirmwareFeatureModel.FirmwareFeatureIntIndexModel,
        configuredValue: FirmwareFeatureConfiguredValue.ModelValue
    ) {
        _currentFeature = feature
        viewBinding.titleTextView.text = feature.publicName
        // Text content is shown as is, and Html content is parsed in legacy mode. With no verbose
        // content, the subtitle is cleared and set to GONE, so it takes no space and a recycled
        // row shows no old subtitle.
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
        // The value text comes from the configured option's model, and it is written on every
        // bind.
        viewBinding.valueTextView.text = configuredValue.model.publicName
    }
}
