package com.ixsafen.directloader.ui.settings.acknowledgements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.databinding.ItemAcknowledgementBinding

class ItemAcknowledgementViewHolder(
  parent: ViewGroup,
  private val viewBinding: ItemAcknowledgementBinding = ItemAcknowledgementBinding.inflate(
    LayoutInflater.from(parent.context),
    parent,
    false
  )
) :
  RecyclerView.ViewHolder(viewBinding.root) {

  /**
   * Replaced on every bind, since holders are reused for other positions.
   */
  private var _currentAdapterItem: AcknowledgementsAdapter.AdapterItem.Acknowledgement? = null

  fun bind(adapterItem: AcknowledgementsAdapter.AdapterItem.Acknowledgement) {
    _currentAdapterItem = adapterItem
    // All three views are set on each bind, so a recycled holder keeps none of the previous row's
    // text.
    viewBinding.nameTextView.setText(adapterItem.model.name)
    viewBinding.licenseTextView.setText(adapterItem.model.license)
    viewBinding.copyrightTextView.setText(adapterItem.model.copyright)
  }
}
