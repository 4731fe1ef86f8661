/*
 * Shows acknowledgement models in a RecyclerView. ListAdapter diffs each submitted list on a
 * single-thread executor created for this adapter, using the callback below, and binds every row
 * through ItemAcknowledgementViewHolder.
 */
package com.ixsafen.directloader.ui.settings.acknowledgements

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloaderrepository.model.AcknowledgementModel
import java.util.concurrent.Executors

class AcknowledgementsAdapter :
  ListAdapter<AcknowledgementsAdapter.AdapterItem, RecyclerView.ViewHolder>(
  AsyncDifferConfig.Builder(createDiffUtilItemCallback())
    .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
    .build()
) {

  companion object {
    fun createDiffUtilItemCallback() = object : DiffUtil.ItemCallback<AdapterItem>() {
      override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem) =
        oldItem::class.java == newItem::class.java

      override fun areContentsTheSame(
        oldItem: AdapterItem,
        newItem: AdapterItem
      ) = oldItem is AdapterItem.Acknowledgement &&
          newItem is AdapterItem.Acknowledgement &&
          oldItem.model.name == newItem.model.name

    }
  }

  sealed class AdapterItem {
    class Acknowledgement(val model: AcknowledgementModel) : AdapterItem()
  }

  /**
   * There is one view type, so every holder is an ItemAcknowledgementViewHolder.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    ItemAcknowledgementViewHolder(parent)

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    // The cast holds because Acknowledgement is the only AdapterItem subclass.
    when (holder) {
      is ItemAcknowledgementViewHolder ->
        holder.bind(getItem(position) as AdapterItem.Acknowledgement)
    }
  }
}
