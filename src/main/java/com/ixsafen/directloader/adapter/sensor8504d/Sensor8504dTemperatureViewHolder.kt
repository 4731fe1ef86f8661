/*
 * Shows one temperature reading as text in its own row.
 */
package com.ixsafen.directloader.adapter.sensor8504d

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixsafen.directloader.adapter.sensor8504d.Sensor8504dAdapter.AdapterItem
import com.ixsafen.directloader.databinding.ItemSensor8504dTemperatureBinding
import com.ixsafen.voxxcore.formatter.TemperatureFormatter

class Sensor8504dTemperatureViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemSensor8504dTemperatureBinding = ItemSensor8504dTemperatureBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(item: AdapterItem.Temperature) {
        // The model's raw value is turned into display text by TemperatureFormatter; no other
        // state is kept, so a rebind simply overwrites the text.
        viewBinding.temperatureTextView.text = TemperatureFormatter.format(item.model.value)
    }
}
