/*
 * Shows a selectable list of D2D function groups and reports each selection toggle to a single
 * listener that the adapter holds. Items are diffed on one dedicated background thread through
 * AsyncDifferConfig. Each created view holder forwards its toggles to whatever listener the
 * adapter holds at tap time, so the listener can be set before or after the rows exist. The holder
 * flips `isSelected` on the bound item in place, so the submitted list object itself records the
 * user's choices.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily.adapter.d2dconfiguration

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ixsafen.directloaderrepository.model.D2dFunctionGroupModel
import java.util.concurrent.Executors

/**
 * The executor is created once per adapter instance, so list diffs for this adapter run one at a
 * time on its own thread.
 */
class D2dFunctionGroupConfigurationAdapter : ListAdapter<D2dFunctionGroupConfigurationAdapter.AdapterItem, ViewHolder>(
    AsyncDifferConfig.Builder<AdapterItem>(createDiffUtilItemCallback())
        .setBackgroundThreadExecutor(
            Executors.newSingleThreadExecutor()
        )
        .build()
) {
    companion object {
        fun createDiffUtilItemCallback(): DiffUtil.ItemCallback<AdapterItem> {
            return object : DiffUtil.ItemCallback<AdapterItem>() {
                override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
                    // Identity is the runtime class only, and D2dFunctionGroup is the sole
                    // subtype, so any two group items count as the same item and every difference
                    // is decided by areContentsTheSame.
                    return oldItem::class.java == newItem::class.java
                }

                override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
                    return when {
                        (oldItem is AdapterItem.D2dFunctionGroup && newItem is AdapterItem.D2dFunctionGroup) -> {
                            // Only id, name, description and selection are compared, so a change
                            // in any other model field does not trigger a rebind. Mixed or
                            // non-group pairs always count as changed.
                            oldItem.d2dFunctionGroupModel.d2dGroupId == newItem.d2dFunctionGroupModel.d2dGroupId &&
                                    oldItem.d2dFunctionGroupModel.groupName == newItem.d2dFunctionGroupModel.groupName &&
                                    oldItem.d2dFunctionGroupModel.groupDescription == newItem.d2dFunctionGroupModel.groupDescription &&
                                    oldItem.isSelected == newItem.isSelected
                        }
                        else -> false
                    }
                }
            }
        }
    }

    fun interface OnD2dFunctionGroupSelectedChangedListener {
        fun onChanged(d2dFunctionGroup: D2dFunctionGroupModel, isSelected: Boolean)
    }

    /**
     * Class [AdapterItem]  represent base class for any item of [D2dFunctionGroupConfigurationAdapter]
     *
     */
    sealed class AdapterItem {
        /**
         * `isSelected` is mutable because D2dFunctionGroupViewHolder writes the toggled state back
         * into this object.
         */
        class D2dFunctionGroup(
            val d2dFunctionGroupModel: D2dFunctionGroupModel,
            var isSelected: Boolean
        ) : AdapterItem()
    }

    /**
     * Null means taps still toggle the checkmark and item, but nobody is notified.
     */
    private var _onD2dFunctionGroupSelectedChangedListener: OnD2dFunctionGroupSelectedChangedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return D2dFunctionGroupViewHolder(parent = parent).apply {
            // The adapter field is read when the tap happens, not when the holder is created, so a
            // later call to setOnD2dFunctionGroupSelectedChangedListener reaches existing rows
            // too.
            setOnD2dFunctionGroupSelectedChangedListener { d2dFunctionGroup, isSelected ->
                this@D2dFunctionGroupConfigurationAdapter._onD2dFunctionGroupSelectedChangedListener?.onChanged(
                    d2dFunctionGroup = d2dFunctionGroup,
                    isSelected = isSelected
                )
            }
        }
    }

    /**
     * Both casts rely on the list holding only D2dFunctionGroup items and on onCreateViewHolder
     * always building D2dFunctionGroupViewHolder; any other item type would throw here.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        (holder as D2dFunctionGroupViewHolder).bind(item as AdapterItem.D2dFunctionGroup)
    }

    /**
     * Passing null detaches the listener without touching existing holders.
     */
    fun setOnD2dFunctionGroupSelectedChangedListener(listener: OnD2dFunctionGroupSelectedChangedListener?) {
        _onD2dFunctionGroupSelectedChangedListener = listener
    }
}
