/*
 * Binds one sensor channel row: a sensitivity slider plus start-test, stop-test and configure
 * buttons. Listeners are attached once, and bind stores the channel in currentItem, which each
 * click and slider callback reads at the moment it fires. A recycled holder therefore reports
 * whichever channel it currently shows, and callbacks do nothing until bind has run.
 */
package com.ixsafen.directloader.adapter.sensor8504d

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixsafen.directloader.adapter.sensor8504d.Sensor8504dAdapter.AdapterItem
import com.ixsafen.directloader.adapter.sensor8504d.Sensor8504dAdapter.OnChannelItemButtonClickListener
import com.ixsafen.directloader.adapter.sensor8504d.Sensor8504dAdapter.OnChannelSensitivityValueChangedListener
import com.ixsafen.directloader.databinding.ItemSensor8504dChannelBinding

import java.lang.ref.WeakReference

class Sensor8504dChannelViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemSensor8504dChannelBinding = ItemSensor8504dChannelBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(viewBinding.root) {
    /**
     * Null until the first bind and replaced on every rebind.
     */
    private var currentItem: AdapterItem.Channel? = null

    fun setOnEnableTestModeClickListener(listener: OnChannelItemButtonClickListener) {
        // The click lambda reaches the holder only through a weak reference and returns without
        // calling the listener if the holder is gone or has no channel yet; the stop-test and
        // configure setters repeat this pattern.
        val weakReference = WeakReference(this)
        viewBinding.startTestModeButton.setOnClickListener {
            val channelHolder = weakReference.get() ?: return@setOnClickListener
            val notNullItem = channelHolder.currentItem ?: return@setOnClickListener
            listener.onClick(notNullItem)
        }
    }

    fun setOnDisableTestModeClickListener(listener: OnChannelItemButtonClickListener) {
        val weakReference = WeakReference(this)
        viewBinding.stopTestModeButton.setOnClickListener {
            val channelHolder = weakReference.get() ?: return@setOnClickListener
            val notNullItem = channelHolder.currentItem ?: return@setOnClickListener
            listener.onClick(notNullItem)
        }
    }

    fun setOnConfigureChannelClickListener(listener: OnChannelItemButtonClickListener) {
        val weakReference = WeakReference(this)
        viewBinding.configureAlertButton.setOnClickListener {
            val channelHolder = weakReference.get() ?: return@setOnClickListener
            val notNullItem = channelHolder.currentItem ?: return@setOnClickListener
            listener.onClick(notNullItem)
        }
    }

    fun setOnSliderValueChangedListener(listener: OnChannelSensitivityValueChangedListener) {
        val weakReference = WeakReference(this)
        viewBinding.valueSlider.setOnChangeListener { _, value, fromUser, isTouching ->
            // Value update from user actions
            if (fromUser && !isTouching) {
                // The callback goes through only when it reports a user change with isTouching
                // false, so changes reported while touching are ignored; the reported value is
                // passed along with the channel.
                val channelHolder = weakReference.get() ?: return@setOnChangeListener
                val notNullItem = channelHolder.currentItem ?: return@setOnChangeListener
                listener.onChanged(notNullItem, value)
            }
        }
    }

    fun bind(item: AdapterItem.Channel) {
        currentItem = item

        // Bind value slider
        viewBinding.valueSlider.value = item.model.currentValue

        // Bind the enabled state of the test mode buttons
        viewBinding.startTestModeButton.isEnabled = !item.model.statusReport.testMode
        // Exactly one of the two buttons is enabled: with testMode true only stop is usable, and
        // with false only start is.
        viewBinding.stopTestModeButton.isEnabled = item.model.statusReport.testMode
    }
}
