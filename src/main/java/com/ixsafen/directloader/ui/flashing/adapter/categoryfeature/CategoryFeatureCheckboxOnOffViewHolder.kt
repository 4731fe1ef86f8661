/*
 * Switch row whose value label shows the on or off string to match the switch. The base class
 * calls updateValueText on bind and from the switch listener.
 */
package com.ixsafen.directloader.ui.flashing.adapter.categoryfeature

import android.view.ViewGroup

import com.ixsafen.directloader.R

class CategoryFeatureCheckboxOnOffViewHolder(parent: ViewGroup) :
    CategoryFeatureCheckboxBaseViewHolder(parent) {

    override fun updateValueText() {
        viewBinding.valueTextView.setText(
            if (viewBinding.optionSwitch.isChecked) {
                R.string.on
            } else {
                R.string.off
            }
        )
    }
}
