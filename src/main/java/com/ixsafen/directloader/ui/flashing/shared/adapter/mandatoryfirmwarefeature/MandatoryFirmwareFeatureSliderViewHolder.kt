/*
 * Gives the mandatory firmware feature list its own slider row type, reusing
 * CategoryFeatureSliderViewHolder unchanged.
 */
package com.ixsafen.directloader.ui.flashing.shared.adapter.mandatoryfirmwarefeature

import android.view.ViewGroup

import com.ixsafen.directloader.ui.flashing.adapter.categoryfeature.CategoryFeatureSliderViewHolder

internal class MandatoryFirmwareFeatureSliderViewHolder(parent: ViewGroup) : CategoryFeatureSliderViewHolder(parent)
