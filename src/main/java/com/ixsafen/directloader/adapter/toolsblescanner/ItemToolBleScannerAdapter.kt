package com.ixsafen.directloader.adapter.toolsblescanner

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ixsafen.directloaderrepository.model.DeviceScanModel
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

/**
 * Devices found by a BLE scan. With selection not allowed the rows ignore taps.
 */
class ItemToolBleScannerAdapter : ListAdapter<DeviceScanModel, ItemToolBleScannerViewHolder>(
    AsyncDifferConfig.Builder(createDiffUtilItemCallback())
        .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
        .build()
) {

    /**
     * Called with the tapped device, and only while selection is allowed.
     */
    fun interface OnItemClickListener {
        fun onClick(item: DeviceScanModel)
    }

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Starts true, so rows are clickable until setAllowSelection(false) is called.
     */
    private var isSelectionAllowed = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemToolBleScannerViewHolder {
        val holder = ItemToolBleScannerViewHolder(parent)
        // A click on a holder that outlives the adapter is dropped instead of keeping the adapter
        // alive.
        val weakAdapter = WeakReference(this)
        holder.setOnItemClickListener { item ->
            val adapter = weakAdapter.get() ?: return@setOnItemClickListener
            // Checked again at click time, so a tap that lands before the rows are rebound is
            // still ignored.
            if (!adapter.isSelectionAllowed) return@setOnItemClickListener
            adapter.onItemClickListener?.onClick(item)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ItemToolBleScannerViewHolder, position: Int) {
        // Each bind reads the current flag, which is how setAllowSelection reaches every row.
        holder.bind(getItem(position), isSelectionAllowed)
    }

    /**
     * Replaces the shown devices with [devices], in their order.
     */
    fun update(devices: List<DeviceScanModel>) {
        // Diffing runs on the background executor. Submitting the same list instance again is
        // ignored, so pass a new list after changing one.
        submitList(devices)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAllowSelection(isAllowed: Boolean) {
        // An unchanged value returns early and avoids a full rebind.
        if (isSelectionAllowed == isAllowed) return
        isSelectionAllowed = isAllowed
        // Every row's clickability changes at once.
        notifyDataSetChanged()
    }

    companion object {
        fun createDiffUtilItemCallback(): DiffUtil.ItemCallback<DeviceScanModel> {
            return object : DiffUtil.ItemCallback<DeviceScanModel>() {
                override fun areItemsTheSame(oldItem: DeviceScanModel, newItem: DeviceScanModel): Boolean {
                    // A device is identified by MAC address, so seeing it again updates its row
                    // instead of adding one.
                    return oldItem.macAddress == newItem.macAddress
                }

                override fun areContentsTheSame(oldItem: DeviceScanModel, newItem: DeviceScanModel): Boolean {
                    // A new scan result may change the advertised states with the same name and
                    // RSSI, so the advertisement bytes are compared too.
                    return oldItem.name == newItem.name &&
                        oldItem.rssi == newItem.rssi &&
                        oldItem.scanResult.scanRecord.bytes.contentEquals(newItem.scanResult.scanRecord.bytes)
                }
            }
        }
    }
}
