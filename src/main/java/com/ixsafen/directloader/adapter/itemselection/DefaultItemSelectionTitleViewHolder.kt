/*
 * Section title row in the default title layout. It can be filled from a string resource, a
 * literal string or a DashboardSectionTitleUiInfo, which is mapped onto the first two.
 */
package com.ixsafen.directloader.adapter.itemselection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.databinding.ItemSelectionTitleDefaultBinding
import com.ixsafen.directloader.model.DashboardSectionTitleUiInfo

open class DefaultItemSelectionTitleViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemSelectionTitleDefaultBinding = ItemSelectionTitleDefaultBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(viewBinding.root) {
    fun bind(@StringRes resId: Int) {
        viewBinding.titleTextView.setText(resId)
    }

    fun bind(text: String) {
        viewBinding.titleTextView.text = text
    }

    /**
     * A Resource with a null id and a String with a null string both render an empty title, so the
     * previous row's text is not left behind.
     */
    fun bind(uiInfo: DashboardSectionTitleUiInfo) {
        when (uiInfo) {
            is DashboardSectionTitleUiInfo.Resource -> when (val resId = uiInfo.resId) {
                null -> bind("")
                else -> bind(resId)
            }
            is DashboardSectionTitleUiInfo.String -> bind(uiInfo.string.orEmpty())
        }.safe()
    }
}

/**
 * Returns the receiver unchanged; called on a when, it makes that when an expression, which must
 * cover every case.
 */
private fun <T> T.safe(): T = this
