/*
 * Gives the mandatory firmware feature list its own item-selection row type, reusing
 * InlineItemSelectionViewHolder unchanged.
 */
package com.ixsafen.directloader.ui.flashing.shared.adapter.mandatoryfirmwarefeature

import android.view.ViewGroup

import com.ixsafen.directloader.adapter.itemselection.InlineItemSelectionViewHolder

internal class MandatoryFirmwareFeatureItemSelectionViewHolder(parent: ViewGroup) : InlineItemSelectionViewHolder(parent)
