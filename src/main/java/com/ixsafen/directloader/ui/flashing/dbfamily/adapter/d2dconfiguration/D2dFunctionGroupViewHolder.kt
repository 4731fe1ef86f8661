/*
 * Renders one D2D function group row with a title, an optional description and separator, and a
 * checkmark. After bind stores the item, a tap on the row toggles the checkmark, copies the new
 * state into the bound item's `isSelected`, and then notifies the listener. Taps do nothing until
 * setOnD2dFunctionGroupSelectedChangedListener installs the click handler and bind supplies an
 * item.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily.adapter.d2dconfiguration

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ixsafen.directloader.databinding.ItemDbFamilyD2dFunctionGroupBinding
import com.ixsafen.directloader.ui.flashing.dbfamily.adapter.d2dconfiguration.D2dFunctionGroupConfigurationAdapter.AdapterItem
import com.ixsafen.directloader.ui.flashing.dbfamily.adapter.d2dconfiguration.D2dFunctionGroupConfigurationAdapter.OnD2dFunctionGroupSelectedChangedListener
import com.ixsafen.voxxuishared.util.extension.setWeakOnClickListener
import com.ixsafen.voxxuishared.util.extension.viewVisibleOrGone

/**
 * Class [D2dFunctionGroupViewHolder]
 *
 * View holder for a D2D function group item inside the list
 *
 */
class D2dFunctionGroupViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemDbFamilyD2dFunctionGroupBinding =
        ItemDbFamilyD2dFunctionGroupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
) : ViewHolder(viewBinding.root) {

    /**
     * Null until the first bind; a tap before then is ignored.
     */
    private var _currentItem: AdapterItem.D2dFunctionGroup? = null
    private var _onD2dFunctionGroupSelectedChangedListener: OnD2dFunctionGroupSelectedChangedListener? =
        null

    fun setOnD2dFunctionGroupSelectedChangedListener(listener: OnD2dFunctionGroupSelectedChangedListener?) {
        _onD2dFunctionGroupSelectedChangedListener = listener

        // The handler reaches the holder only through the reference passed in and skips the tap if
        // get() returns null.
        viewBinding.root.setWeakOnClickListener(this) { weakSelf ->
            weakSelf.get()?.let { ref ->
                ref._currentItem?.let { currentItemRef ->
                    ref.viewBinding.selectedCheckmarkView.isChecked =
                        !ref.viewBinding.selectedCheckmarkView.isChecked

                    // Order matters: the view is toggled first, then its state is copied to the
                    // item, and the listener reads the item. For example, unchecked becomes
                    // checked, `isSelected` becomes true, and onChanged receives true.
                    currentItemRef.isSelected = ref.viewBinding.selectedCheckmarkView.isChecked

                    ref._onD2dFunctionGroupSelectedChangedListener?.onChanged(
                        d2dFunctionGroup = currentItemRef.d2dFunctionGroupModel,
                        isSelected = currentItemRef.isSelected
                    )
                }
            }
        }
    }

    /**
     * Every visible field is reset here, so a recycled holder never shows the previous item's
     * title, description or check state.
     */
    fun bind(item: AdapterItem.D2dFunctionGroup) {
        this._currentItem = item

        viewBinding.titleTextView.text = item.d2dFunctionGroupModel.groupName

        val description = item.d2dFunctionGroupModel.groupDescription

        // Null, empty or whitespace-only descriptions such as "  " hide both the details text and
        // the separator together.
        viewBinding.detailsTextView.visibility =
            (!description.isNullOrBlank()).viewVisibleOrGone()
        viewBinding.separatorView.visibility =
            (!description.isNullOrBlank()).viewVisibleOrGone()

        // Null is shown as empty text so the recycled view never keeps an old description.
        viewBinding.detailsTextView.text = description ?: ""

        // Setting the check state here does not notify the listener, because notification only
        // comes from the root view's click handler.
        viewBinding.selectedCheckmarkView.isChecked = item.isSelected
    }
}
