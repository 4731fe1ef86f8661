package com.ixsafen.directloader.ui.flashing.adapter.seeallchanges

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.adapter.itemselection.DefaultItemSelectionTitleViewHolder
import com.ixsafen.directloaderdomain.model.ModifiedFirmwareFeatureModel
import com.ixsafen.directloaderrepository.model.FirmwareFeatureCategoryModel
import java.util.concurrent.Executors

/**
 * Lists every modified feature, each category as a title row followed by its features.
 */
class FlashingAllChangesAdapter : ListAdapter<FlashingAllChangesAdapter.AdapterItem, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(createDiffUtilItemCallback())
        .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
        .build()
) {

    /**
     * Ints come from getItemViewType and are turned back into entries by from(); the two must
     * match.
     */
    enum class ViewType(val viewType: Int) {
        CATEGORY(0),
        MODIFIED_FEATURE(1);

        companion object {
            /**
             * Throws NoSuchElementException for any int no entry has, such as from(2).
             */
            fun from(value: Int): ViewType = values().first { it.viewType == value }
        }
    }

    /**
     * Plain classes without equals; the diff callback compares their fields instead.
     */
    sealed class AdapterItem {
        class Category(val category: FirmwareFeatureCategoryModel) : AdapterItem()
        class ModifiedFeature(val modifiedFeature: ModifiedFirmwareFeatureModel) : AdapterItem()
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is AdapterItem.Category -> ViewType.CATEGORY
        is AdapterItem.ModifiedFeature -> ViewType.MODIFIED_FEATURE
    }.viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ViewType.from(viewType)) {
            // Categories reuse the shared item-selection title holder and show just the category
            // name.
            ViewType.CATEGORY -> DefaultItemSelectionTitleViewHolder(parent)
            ViewType.MODIFIED_FEATURE -> FlashingModifiedFeatureViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType having chosen this holder type for the item at the
        // position.
        when (holder) {
            is DefaultItemSelectionTitleViewHolder -> holder.bind((getItem(position) as AdapterItem.Category).category.name)
            is FlashingModifiedFeatureViewHolder -> holder.bind((getItem(position) as AdapterItem.ModifiedFeature).modifiedFeature)
        }
    }

    companion object {
        fun createDiffUtilItemCallback(): DiffUtil.ItemCallback<AdapterItem> {
            // These run on the adapter's own single background thread, so they must not touch
            // views.
            return object : DiffUtil.ItemCallback<AdapterItem>() {
                override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
                    return when {
                        // Categories are the same item when their ids match, whatever their names.
                        oldItem is AdapterItem.Category && newItem is AdapterItem.Category ->
                            oldItem.category.id == newItem.category.id
                        // Features are matched on the feature field alone, not on their category,
                        // so the same feature under two categories counts as one item to the diff.
                        oldItem is AdapterItem.ModifiedFeature && newItem is AdapterItem.ModifiedFeature ->
                            oldItem.modifiedFeature.feature == newItem.modifiedFeature.feature
                        else -> false
                    }
                }

                override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
                    return when {
                        oldItem is AdapterItem.Category && newItem is AdapterItem.Category ->
                            oldItem.category == newItem.category
                        // Only the two values are compared. A change elsewhere in the model, with
                        // both values equal, leaves the row as it was bound.
                        oldItem is AdapterItem.ModifiedFeature && newItem is AdapterItem.ModifiedFeature ->
                            oldItem.modifiedFeature.currentValue == newItem.modifiedFeature.currentValue &&
                                oldItem.modifiedFeature.defaultValue == newItem.modifiedFeature.defaultValue
                        else -> false
                    }
                }
            }
        }
    }
}
