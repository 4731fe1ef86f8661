/*
 * Adapter for the known-device list. submitList diffs the new list against the current one and
 * then swaps it in, and onBindViewHolder fills rows by position. onCreateViewHolder wires each new
 * row's checkbox and delete callbacks to the adapter's own listener fields. Because rows read
 * those fields only when an event fires, listeners set after rows exist still take effect.
 */
package com.ixsafen.directloader.ui.settings.knowndevices

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import java.lang.ref.WeakReference

class KnownDevicesAdapter : RecyclerView.Adapter<KnownDeviceViewHolder>() {

    private var _items = listOf<DeviceInfoModel>()
    val items get() = _items

    private var _onBleCompatibilityCheckedChanged: OnCheckboxChangedListener? = null
    private var _onDeleteItemClickListener: OnItemClickListener? = null

    fun submitList(newItems: List<DeviceInfoModel>) {
        // The callback reads _items as the old list, so the diff has to be computed before _items
        // is replaced below.
        val callBack = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = _items.size
            override fun getNewListSize(): Int = newItems.size

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Only deviceName is compared. With lists of the same size, going from [A, B] to
                // [A, C] yields one change at position 1. A change only in the compatibility flags
                // produces no row update.
                return _items[oldItemPosition].deviceName == newItems[newItemPosition].deviceName
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Items are matched by position; only their contents are compared.
                return true
            }
        }
        DiffUtil.calculateDiff(callBack).dispatchUpdatesTo(this)
        _items = newItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KnownDeviceViewHolder {
        // Row callbacks hold the adapter weakly and drop the event once it has been collected; a
        // null listener field also drops it.
        val weakRef = WeakReference(this)
        return KnownDeviceViewHolder(parent).apply {
            setOnBleCompatibilityCheckedChanged { model, isChecked ->
                val self = weakRef.get() ?: return@setOnBleCompatibilityCheckedChanged
                self._onBleCompatibilityCheckedChanged?.onChanged(model, isChecked)
            }
            setOnDeleteClickListener { model ->
                val self = weakRef.get() ?: return@setOnDeleteClickListener
                self._onDeleteItemClickListener?.onClick(model)
            }
        }
    }

    override fun onBindViewHolder(holder: KnownDeviceViewHolder, position: Int) {
        holder.bind(_items[position])
    }

    override fun getItemCount(): Int = _items.size

    fun setOnBleCompatibilityCheckedChanged(listener: OnCheckboxChangedListener?) {
        _onBleCompatibilityCheckedChanged = listener
    }

    fun setOnDeleteItemClickListener(listener: OnItemClickListener?) {
        _onDeleteItemClickListener = listener
    }

    fun interface OnCheckboxChangedListener {
        fun onChanged(model: DeviceInfoModel, isChecked: Boolean)
    }

    fun interface OnItemClickListener {
        fun onClick(model: DeviceInfoModel)
    }

}
