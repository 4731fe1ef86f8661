/*
 * Shows one feature value row: a selection image, the value's public name, and a default marker.
 * The marker's text is set once when the holder is created. The click handler reads the most
 * recently bound value and listener at click time. A click therefore does nothing until bind has
 * run and a listener is set.
 */
package com.ixsafen.directloader.ui.flashing.adapter.featurecategoryoption

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.ItemFeatureCategoryOptionValueBinding
import com.ixsafen.directloaderrepository.model.FirmwareFeatureValueModel
import com.ixsafen.voxxuishared.util.extension.setWeakOnClickListener
import com.ixsafen.voxxuishared.util.extension.viewVisibleOrGone

/**
 * Row showing one feature value with its selection and default markers.
 * */
class FeatureCategoryOptionValueViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemFeatureCategoryOptionValueBinding = ItemFeatureCategoryOptionValueBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(viewBinding.root) {

    private var _onItemClickListener: FeatureCategoryOptionAdapter.OnItemClickListener? = null

    /**
     * This stays null until the first bind, and clicks made before then are ignored.
     */
    private var currentValue: FirmwareFeatureValueModel? = null

    /**
     * The marker text does not depend on the value, so it is set once here, and bind only toggles
     * its visibility.
     */
    init {
        viewBinding.defaultValueTextView.text =
            parent.context.getString(R.string.default_value_fmt, "*")
    }

    fun setOnItemClickListener(listener: FeatureCategoryOptionAdapter.OnItemClickListener?) {
        _onItemClickListener = listener
        // The callback gets a reference to this holder and reads its fields through it instead of
        // capturing them, so it always sees the current value and listener. If get() returns null,
        // the click is dropped.
        viewBinding.root.setWeakOnClickListener(this) { weak ->
            val holder = weak.get() ?: return@setWeakOnClickListener
            holder.currentValue?.also { value ->
                holder._onItemClickListener?.also { listener ->
                    listener.onClick(value)
                }
            }
        }
    }


    fun bind(
        value: FirmwareFeatureValueModel,
        isSelected: Boolean
    ) {
        currentValue = value
        // The selection image's visibility follows isSelected on every bind, so a recycled row
        // never keeps the previous row's state.
        viewBinding.itemImageView.visibility = isSelected.viewVisibleOrGone()
        viewBinding.titleImageView.text = value.publicName
        // The default marker appears only for values flagged as default.
        viewBinding.defaultValueTextView.isVisible = value.isDefault
    }
}
