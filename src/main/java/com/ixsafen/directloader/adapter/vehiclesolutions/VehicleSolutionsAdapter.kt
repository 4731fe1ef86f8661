package com.ixsafen.directloader.adapter.vehiclesolutions

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.adapter.itemselection.ItemSelectionAdapter
import com.ixsafen.directloader.adapter.itemselection.SquareItemSelectionImageViewHolder
import com.ixsafen.directloaderrepository.model.VehicleSolutionsSearchModel
import com.ixsafen.voxxuishared.model.ImageSource
import java.util.concurrent.Executors

/**
 * Grid of the solutions found for a vehicle, one square tile with product image and SKU each.
 */
class VehicleSolutionsAdapter : ListAdapter<VehicleSolutionsAdapter.AdapterItem, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(createDiffUtilItemCallback())
        .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
        .build()
) {

    /**
     * Sealed, so the diff callback and bind work with a closed set of item types.
     * VehicleSolutionsItem is the only one.
     */
    sealed class AdapterItem {
        class VehicleSolutionsItem(val model: VehicleSolutionsSearchModel.SolutionModel) : AdapterItem()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // There is a single item type, so viewType is not read.
        return SquareItemSelectionImageViewHolder(parent)
    }

    /**
     * Reuses the item-selection tile, with the SKU as title, the short description as subtitle and
     * the product image loaded from its URL.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // VehicleSolutionsItem is the only item type.
        val model = (getItem(position) as AdapterItem.VehicleSolutionsItem).model
        (holder as SquareItemSelectionImageViewHolder).bind(
            ItemSelectionAdapter.AdapterItem.SelectionItem.SquareItemSelectionImage(
                model = model,
                title = model.productSku,
                subTitle = model.shortDescription,
                imageSource = ImageSource.Url(model.productImageUrl)
            )
        )
    }

    companion object {
        fun createDiffUtilItemCallback(): DiffUtil.ItemCallback<AdapterItem> {
            return object : DiffUtil.ItemCallback<AdapterItem>() {
                override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
                    // Items of different types are never treated as the same row.
                    if (oldItem !is AdapterItem.VehicleSolutionsItem || newItem !is AdapterItem.VehicleSolutionsItem) {
                        return false
                    }
                    // Identity is product ID plus solution category ID, so one product under two
                    // categories gives two tiles.
                    return oldItem.model.productId == newItem.model.productId &&
                        oldItem.model.solutionCategoryId == newItem.model.solutionCategoryId
                }

                override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
                    if (oldItem !is AdapterItem.VehicleSolutionsItem || newItem !is AdapterItem.VehicleSolutionsItem) {
                        return false
                    }
                    // Compares the whole model with equals, so any difference it reports rebinds
                    // the tile.
                    return oldItem.model == newItem.model
                }
            }
        }
    }
}
