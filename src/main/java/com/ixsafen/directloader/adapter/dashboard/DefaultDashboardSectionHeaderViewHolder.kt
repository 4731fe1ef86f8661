/*
 * Shows the title row above a dashboard section. It inflates its own binding from the parent
 * unless one is passed in. The title comes either from a string resource or from a plain string.
 */
package com.ixsafen.directloader.adapter.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixsafen.directloader.databinding.ItemDashboardDefaultSectionHeaderBinding
import com.ixsafen.directloader.model.DashboardSectionTitleUiInfo

open class DefaultDashboardSectionHeaderViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemDashboardDefaultSectionHeaderBinding =
        ItemDashboardDefaultSectionHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(uiInfo: DashboardSectionTitleUiInfo) {
        with(viewBinding) {
            // A Resource with a null resId leaves the previous text in place, which a recycled
            // holder may still be showing.
            when (uiInfo) {
                is DashboardSectionTitleUiInfo.Resource -> uiInfo.resId?.let { titleTextView.setText(it) }
                is DashboardSectionTitleUiInfo.String -> titleTextView.setText(uiInfo.string)
            }
        }
    }
}
