/*
 * Shows one installation's vehicle name and image in a RecyclerView row. The row's layout is
 * inflated from the parent's context unless a binding is passed in.
 */
package com.ixsafen.directloader.ui.flashing.adapter.shared

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.ixsafen.directloader.databinding.ItemFlashingSharedMainVehicleInfoBinding
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel

class FlashingSharedMainVehicleInfoViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemFlashingSharedMainVehicleInfoBinding = ItemFlashingSharedMainVehicleInfoBinding.inflate(
        LayoutInflater.from(
            parent.context
        ), parent, false
    )
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(installation: DigitalDeviceInstallationDataModel) {
        // A null vehicle name is shown as empty text.
        viewBinding.vehicleNameTextView.text = installation.vehicleName ?: ""
        // Picasso is asked to load only when the URL has text. Otherwise the image view is left as
        // it is.
        if (!installation.vehicleImageUrl.isNullOrBlank()) {
            Picasso.get().load(installation.vehicleImageUrl).into(viewBinding.vehicleImageView)
        }
    }
}
