/*
 * Binds one NVFS variable row in a RecyclerView, showing its name and data string, and passes taps
 * and long presses on the row to listeners supplied by the adapter. bind stores the variable in
 * currentVariable, and the click handlers read that field when the event fires, so a recycled
 * holder reports the item it was last bound to. Each listener setter stores its listener in a
 * field and installs a handler on the root view that reaches the holder only through a weak
 * reference.
 */
package com.ixsafen.directloader.ui.tools.connected.nvfsexplorer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.databinding.ItemToolNvfsExplorerEntryBinding
import com.ixsafen.directloader.ui.tools.connected.nvfsexplorer.adapter.NvfsExplorerAdapter.AdapterItem.NvfsVariable
import com.ixsafen.voxxuishared.util.extension.setWeakOnClickListener
import com.ixsafen.voxxuishared.util.extension.setWeakOnLongClickListener

class NvfsExplorerEntryViewHolder(
	parent: ViewGroup,
	private val viewBinding: ItemToolNvfsExplorerEntryBinding = ItemToolNvfsExplorerEntryBinding.inflate(
		LayoutInflater.from(parent.context),
		parent,
		false
	)
) : RecyclerView.ViewHolder(viewBinding.root) {
	private var _onNvfsVariableItemClickListener: NvfsExplorerAdapter.OnNvfsVariableItemClickListener? = null
	private var _onNvfsVariableItemLongClickListener: NvfsExplorerAdapter.OnNvfsVariableItemLongClickListener? = null

	/**
	 * Null until the first bind. A click or long press before then is ignored, and the long press
	 * returns false.
	 */
	private var currentVariable: NvfsVariable? = null

	fun bind(
		variable: NvfsVariable
	) {
		currentVariable = variable

		viewBinding.nvfsVariableTextView.text = variable.variableName
		viewBinding.nvfsValueTextView.text = variable.dataString
	}

	fun setOnNvfsVariableItemClickListener(listener: NvfsExplorerAdapter.OnNvfsVariableItemClickListener?) {
		_onNvfsVariableItemClickListener = listener
		// Calling this again replaces the stored listener. With null, the handler stays on the
		// root view but does nothing.
		viewBinding.root.setWeakOnClickListener(this) { weak ->
			val holder = weak.get() ?: return@setWeakOnClickListener
			val currentVariable = holder.currentVariable ?: return@setWeakOnClickListener
			holder._onNvfsVariableItemClickListener?.onClick(currentVariable)
		}
	}

	fun setOnNvfsVariableItemLongClickListener(listener: NvfsExplorerAdapter.OnNvfsVariableItemLongClickListener?) {
		_onNvfsVariableItemLongClickListener = listener
		viewBinding.root.setWeakOnLongClickListener(this) { weak ->
			val holder = weak.get() ?: return@setWeakOnLongClickListener false
			val currentVariable = holder.currentVariable ?: return@setWeakOnLongClickListener false
			holder._onNvfsVariableItemLongClickListener?.onLongClick(currentVariable)
			// The long press counts as consumed only when a listener is set; otherwise false
			// leaves it to other handling.
			holder._onNvfsVariableItemLongClickListener != null
		}
	}
}
