/*
 * Gives the mandatory firmware feature list its own title row type, reusing
 * DefaultItemSelectionTitleViewHolder unchanged.
 */
package com.ixsafen.directloader.ui.flashing.shared.adapter.mandatoryfirmwarefeature

import android.view.ViewGroup

import com.ixsafen.directloader.adapter.itemselection.DefaultItemSelectionTitleViewHolder

internal class MandatoryFirmwareFeatureTitleViewHolder(parent: ViewGroup) : DefaultItemSelectionTitleViewHolder(parent)
