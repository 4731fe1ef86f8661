/*
 * Inflates and binds one square dashboard button, and turns taps and long presses on it into calls
 * that carry the item most recently bound. bind stores that item and sets the icon, tint, title,
 * background and text colour for the button's style. The click handlers read the stored item when
 * the event fires, so a recycled holder reports its current item. Events that arrive before the
 * first bind are ignored.
 */
package com.ixsafen.directloader.adapter.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.ItemSquareItemSelectionImageBinding
import com.ixsafen.directloader.model.DashboardButtonUiInfo
import java.lang.ref.WeakReference

class DefaultDashboardButtonViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemSquareItemSelectionImageBinding = ItemSquareItemSelectionImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(viewBinding.root) {
    
    /**
     * Null until the first bind; while it is null, both handlers ignore events.
     */
    private var currentItem: BaseDashboardAdapterItem? = null
    private var onButtonClickListener: BaseDashboardAdapter.OnButtonItemClickListener? = null
    private var onButtonLongPressClickListener: BaseDashboardAdapter.OnButtonItemLongPressClickListener? = null
    fun setOnButtonClickListener(listener: BaseDashboardAdapter.OnButtonItemClickListener?) {
        val weakSelf = WeakReference(this)
        onButtonClickListener = listener
        
        // Passing null clears the view's handler, so taps no longer reach any listener.
        if(listener == null) {
            itemView.setOnClickListener(null)
            return
        }
        
        itemView.setOnClickListener { view ->
            val strongSelf = weakSelf.get() ?: return@setOnClickListener
            val item = strongSelf.currentItem ?: return@setOnClickListener
            strongSelf.onButtonClickListener?.onClick(item)
        }
    }

    fun setOnButtonLongPressClickListener(listener: BaseDashboardAdapter.OnButtonItemLongPressClickListener?) {
        val weakSelf = WeakReference(this)
        onButtonLongPressClickListener = listener

        if(listener == null) {
            itemView.setOnLongClickListener(null)
            return
        }
        
        itemView.setOnLongClickListener { view ->
            val strongSelf = weakSelf.get() ?: return@setOnLongClickListener false
            val item = strongSelf.currentItem ?: return@setOnLongClickListener false
            strongSelf.onButtonLongPressClickListener?.onClick(item)
            return@setOnLongClickListener true
        }
    }
    
    fun bind(uiInfo: DashboardButtonUiInfo, item: BaseDashboardAdapterItem) {
        // The item is stored first so that clicks always report the item whose info is shown.
        currentItem = item

        // Each optional field below clears the view when it is absent, because a recycled holder
        // would otherwise keep the previous button's tint or image.
        val context = itemView.context
        
        // Icon
        uiInfo.iconTintResId?.let {
            val colorFilter = context.getColor(it)
            viewBinding.imageView.setColorFilter(colorFilter)
        } ?: run {
            viewBinding.imageView.colorFilter = null
        }
        uiInfo.icon?.let {
            viewBinding.imageView.setImageResource(it)
        } ?: run {
            viewBinding.imageView.setImageDrawable(null)
        }
        
        // Info
        viewBinding.titleTextView.setText(uiInfo.title)

        // Change color
        when(uiInfo) {
            is DashboardButtonUiInfo.Default -> {
                // Each style branch sets both the background and the title colour, so no styling
                // carries over from an earlier bind.
                viewBinding.root.setBackgroundResource(R.drawable.bg_panel_bordered)
                viewBinding.titleTextView.setTextColor(context.getColor(R.color.cardview_default_foreground))
            }
            is DashboardButtonUiInfo.Danger -> {
                viewBinding.root.setBackgroundResource(R.drawable.bg_panel_bordered_danger)
                viewBinding.titleTextView.setTextColor(context.getColor(R.color.cardview_danger_foreground))
            }
            is DashboardButtonUiInfo.Success -> {
                viewBinding.root.setBackgroundResource(R.drawable.bg_panel_bordered_success)
                viewBinding.titleTextView.setTextColor(context.getColor(R.color.cardview_success_foreground))
            }
        }
    }
}
