/*
 * Row view holder for one known device. bind stores the model and pushes its name and Bluetooth
 * compatibility flags into the row. The two listener setters route checkbox changes and delete
 * taps outward, each with whichever model was last bound.
 */
package com.ixsafen.directloader.ui.settings.knowndevices

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.databinding.ItemSettingsKnownDeviceBinding
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import java.lang.ref.WeakReference

class KnownDeviceViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemSettingsKnownDeviceBinding =
        ItemSettingsKnownDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Must be set by bind before either listener fires; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentModel: DeviceInfoModel

    fun setOnBleCompatibilityCheckedChanged(listener: KnownDevicesAdapter.OnCheckboxChangedListener?) {
        // The view's listener holds this holder only weakly and does nothing once the holder has
        // been collected.
        val weakRef = WeakReference(this)
        viewBinding.bleCompatibilityModeItem.setOnCheckedChangeListener { _, isChecked ->
            val self = weakRef.get() ?: return@setOnCheckedChangeListener
            val model = self.currentModel
            listener?.onChanged(model, isChecked)
        }
    }

    fun setOnDeleteClickListener(listener: KnownDevicesAdapter.OnItemClickListener?) {
        val weakRef = WeakReference(this)
        viewBinding.deleteImageView.setOnClickListener {
            val self = weakRef.get() ?: return@setOnClickListener
            listener?.onClick(self.currentModel)
        }
    }

    fun bind(model: DeviceInfoModel) {
        currentModel = model
        viewBinding.deviceNameTextView.text = model.deviceName
        // The checkbox can be toggled only when the device does not still need a compatibility
        // test.
        viewBinding.bleCompatibilityModeItem.isEnabled = !model.shouldTestForBleCompatibilityMode
        viewBinding.bleCompatibilityModeItem.isChecked = model.shouldUseBleCompatibilityMode
    }

}
