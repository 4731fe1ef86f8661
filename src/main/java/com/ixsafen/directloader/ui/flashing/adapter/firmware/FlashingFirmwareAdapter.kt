package com.ixsafen.directloader.ui.flashing.adapter.firmware

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloaderrepository.model.DigitalSystemVehicleFirmwareModel
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

/**
 * Firmware grid: section titles and one cell per firmware. Holders read the click listener from
 * this adapter when the click happens, so a listener set after holders exist still receives
 * clicks.
 */
class FlashingFirmwareAdapter : ListAdapter<FlashingFirmwareAdapter.AdapterItem, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(createDiffUtilItemCallback())
        .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
        .build()
) {

    /**
     * Receives only the firmware model, so the listener cannot tell a DsFamily cell from a
     * DbFamily one.
     */
    fun interface OnFirmwareClickedListener {
        fun onClick(firmware: DigitalSystemVehicleFirmwareModel)
    }

    /**
     * Ints come from getItemViewType and are turned back into entries by from(); the two must
     * match.
     */
    enum class ViewType(val viewType: Int) {
        TITLE(0),
        FIRMWARE(1);

        companion object {
            /**
             * Throws NoSuchElementException for an int no entry uses, for example from(2).
             */
            fun from(value: Int): ViewType = values().first { it.viewType == value }
        }
    }

    /**
     * These are plain classes without equals. The diff callback below compares their fields, never
     * the items themselves.
     */
    sealed class AdapterItem {
        class Title(val title: String) : AdapterItem()

        /**
         * The family only tells which flashing flow the firmware belongs to; both are shown the
         * same way.
         */
        sealed class Firmware(val firmware: DigitalSystemVehicleFirmwareModel) : AdapterItem() {
            class DsFamily(firmware: DigitalSystemVehicleFirmwareModel) : Firmware(firmware)
            class DbFamily(firmware: DigitalSystemVehicleFirmwareModel) : Firmware(firmware)
        }
    }

    /**
     * Starts null, and while it is null every firmware click is dropped.
     */
    private var onFirmwareClickedListener: OnFirmwareClickedListener? = null

    /**
     * The when must cover every AdapterItem subclass, so adding one fails to compile until it is
     * given a view type here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is AdapterItem.Title -> ViewType.TITLE
        is AdapterItem.Firmware -> ViewType.FIRMWARE
    }.viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ViewType.from(viewType)) {
            ViewType.TITLE -> FlashingFirmwareTypeViewHolder(parent)
            ViewType.FIRMWARE -> FlashingVehicleFirmwareViewHolder(parent).also { holder ->
                // A click on a holder that outlives the adapter is dropped instead of keeping the
                // adapter alive.
                val weakAdapter = WeakReference(this)
                holder.setOnFirmwareClickedListener { firmware ->
                    weakAdapter.get()?.onFirmwareClickedListener?.onClick(firmware)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType having chosen this holder type for the item at the
        // position.
        when (holder) {
            is FlashingFirmwareTypeViewHolder -> holder.bind((getItem(position) as AdapterItem.Title).title)
            is FlashingVehicleFirmwareViewHolder -> holder.bind((getItem(position) as AdapterItem.Firmware).firmware)
        }
    }

    fun setOnFirmwareClickedListener(listener: OnFirmwareClickedListener?) {
        onFirmwareClickedListener = listener
    }

    companion object {
        /**
         * With the background executor set in the constructor, these checks run off the main
         * thread, one diff at a time, and must not touch views.
         */
        fun createDiffUtilItemCallback(): DiffUtil.ItemCallback<AdapterItem> {
            return object : DiffUtil.ItemCallback<AdapterItem>() {
                override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
                    return when {
                        // Titles have no ID, so the text is their identity: a renamed section is
                        // removed and inserted rather than changed.
                        oldItem is AdapterItem.Title && newItem is AdapterItem.Title -> oldItem.title == newItem.title
                        // Comparing javaClass keeps a DsFamily and a DbFamily with the same
                        // firmwareId apart.
                        oldItem is AdapterItem.Firmware && newItem is AdapterItem.Firmware ->
                            oldItem.javaClass == newItem.javaClass && oldItem.firmware.firmwareId == newItem.firmware.firmwareId
                        else -> false
                    }
                }

                override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
                    return when {
                        oldItem is AdapterItem.Title && newItem is AdapterItem.Title -> oldItem.title == newItem.title
                        oldItem is AdapterItem.Firmware && newItem is AdapterItem.Firmware -> oldItem.firmware == newItem.firmware
                        else -> false
                    }
                }
            }
        }
    }
}
