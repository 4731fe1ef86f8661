/*
 * Shows a connected device's main module details as a nested vertical list of key and value rows.
 * By default the holder inflates its own binding from the parent. At creation it wires one
 * KeyValueInfoAdapter with a linear layout and gradient separators. Each bind call then rebuilds
 * the whole row list from a ConnectedDeviceModel and submits it.
 */
package com.ixsafen.directloader.ui.tools.connected.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.keyvalueinfo.KeyValueInfoAdapter
import com.ixsafen.directloader.adapter.keyvalueinfo.KeyValueInfoAdapter.AdapterItem
import com.ixsafen.directloader.adapter.keyvalueinfo.KeyValueInfoAdapter.AdapterItem.KeyInfo
import com.ixsafen.directloader.databinding.ItemToolsConnectedMainModuleInfoBinding
import com.ixsafen.directloader.util.extension.localizedStringId
import com.ixsafen.directloaderrepository.model.ConnectedDeviceModel
import com.ixsafen.voxxuishared.util.GradientLineSeparatorDecoration

class ToolsConnectedMainModuleInfoViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemToolsConnectedMainModuleInfoBinding = ItemToolsConnectedMainModuleInfoBinding
        .inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(viewBinding.root) {
  private val adapter: KeyValueInfoAdapter = KeyValueInfoAdapter()

  init {
    with(viewBinding) {
      recyclerView.adapter = adapter
      recyclerView.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.VERTICAL, false)
      recyclerView.addItemDecoration(GradientLineSeparatorDecoration(parent.context))
    }
  }

  /**
   * Rows come in a fixed order: name, platform, family, then firmware and firmware version. Each
   * firmware row appears only when the dump response is present and that value is not blank.
   */
  fun bind(connectedDeviceModel: ConnectedDeviceModel) {
    with(itemView.context) {
      adapter.submitList(mutableListOf<AdapterItem>().apply {
        add(KeyInfo(getString(R.string.device_name), connectedDeviceModel.deviceName))

        with(connectedDeviceModel.deviceInfoModel) {
          // The platform shows as its name with the code in brackets, so a platform named X with
          // code 5 renders as "X (5)".
          add(KeyInfo(getString(R.string.platform), "${platform.name} (${platform.code})"))
          add(KeyInfo(getString(R.string.device_family), getString(deviceFamily.localizedStringId)))
        }

        connectedDeviceModel.nvfsDumpResponseModel?.run {
          if (!this.firmwareName.isNullOrBlank()) {
            add(KeyInfo(getString(R.string.firmware), this.firmwareName.orEmpty()))
          }
          if (!this.firmwareVersion.isNullOrBlank()) {
            add(KeyInfo(getString(R.string.firmware_version), this.firmwareVersion.orEmpty()))
          }
        }
      })
    }
  }
}
