/*
 * Lists the values of a firmware feature option, each marked as selected or not. The ListAdapter
 * diffs new lists on its own single-thread executor. Each view holder forwards clicks to the
 * adapter-level listener, which is read at click time, so setOnItemClickListener works whether it
 * is called before or after rows exist. Binding also picks a background based on where the row
 * sits: single, top, middle or bottom.
 */
package com.ixsafen.directloader.ui.flashing.adapter.featurecategoryoption

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ixsafen.directloader.R
import com.ixsafen.directloaderrepository.model.FirmwareFeatureValueModel
import java.util.concurrent.Executors

/**
 * Adapter listing the selectable values of a firmware feature option.
 *
 * Each row is drawn with a background matching its position in the list.
 * */
class FeatureCategoryOptionAdapter :
    ListAdapter<FeatureCategoryOptionAdapter.AdapterItem, FeatureCategoryOptionValueViewHolder>(
        AsyncDifferConfig.Builder(diffUtil)
            .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
            .build()
    ) {

    companion object {
        /**
         * The callback lives in the companion object, so it already exists when the ListAdapter
         * constructor receives it.
         */
        private val diffUtil: DiffUtil.ItemCallback<AdapterItem> =
            object : DiffUtil.ItemCallback<AdapterItem>() {
                // Every entry is an AdapterItem, so this returns true for any pair. Rows are
                // therefore matched by position, and a row whose contents differ is rebound in
                // place rather than moved.
                override fun areItemsTheSame(
                    oldItem: AdapterItem, newItem: AdapterItem
                ): Boolean = oldItem.javaClass == newItem.javaClass

                // Selection state is compared along with the value, so toggling isSelected alone
                // triggers a rebind.
                override fun areContentsTheSame(
                    oldItem: AdapterItem, newItem: AdapterItem
                ): Boolean = (oldItem.value == newItem.value && oldItem.isSelected == newItem.isSelected)
            }
    }

    fun interface OnItemClickListener {
        fun onClick(value: FirmwareFeatureValueModel)
    }

    private var _onItemClickListener: OnItemClickListener? = null


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeatureCategoryOptionValueViewHolder = FeatureCategoryOptionValueViewHolder(parent)
        .apply {
            // The lambda reads _onItemClickListener on every click, so a listener set or replaced
            // after the holder was created still takes effect.
            setOnItemClickListener { value ->
                _onItemClickListener?.also { it.onClick(value) }
            }
        }

    override fun onBindViewHolder(holder: FeatureCategoryOptionValueViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item.value, item.isSelected)

        // With itemCount 3, position 0 gets the top background, 1 the middle one and 2 the bottom
        // one. With itemCount 1 the single-item background wins before the other cases are
        // checked.
        val rowDrawableResource = when {
            itemCount == 1 -> R.drawable.bg_feature_item_value_single_item
            position == 0 && itemCount > 1 -> R.drawable.bg_feature_item_value_top
            position == itemCount - 1 -> R.drawable.bg_feature_item_value_bottom
            else -> R.drawable.bg_feature_item_value_middle
        }
        holder.itemView.setBackgroundResource(rowDrawableResource)
    }


    fun setOnItemClickListener(listener: OnItemClickListener?) {
        _onItemClickListener = listener
    }

    /**
     * AdapterItem does not override equals, so the diff callback compares value and isSelected
     * field by field.
     */
    class AdapterItem(
        val value: FirmwareFeatureValueModel,
        val isSelected: Boolean
    )
}
