/*
 * Drives the settings list. update diffs a new list of SettingsMenuItemModel against the current
 * one, getItemViewType maps each model to a header, plain item or logout row, and
 * onCreateViewHolder builds the matching holder and wires its clicks back to the adapter. Click
 * handlers look up the adapter's listener fields when a click happens, so
 * setOnSettingsMenuItemClickListener and setOnLogoutClickListener may be called before or after
 * rows exist.
 */
package com.ixsafen.directloader.adapter.settings

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixsafen.directloaderrepository.model.SettingsMenuItemModel

import java.lang.ref.WeakReference

class SettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both listener fields are null until set, and a null listener makes the matching click do
     * nothing.
     */
    private var onLogoutClickListener: View.OnClickListener? = null
    private var onSettingsItemMenuItemClickListener: OnSettingsMenuItemClickListener? = null
    private var items: List<SettingsMenuItemModel> = emptyList()

    /**
     * The diff callback reads the old list from the field and the new list from the parameter, so
     * the field must be replaced only after the diff is computed and dispatched. For example, old
     * ids [1, 2] and new ids [1, 3, 2] yield a single insertion at position 1.
     */
    fun update(items: List<SettingsMenuItemModel>) {
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return this@SettingsAdapter.items.size
            }

            override fun getNewListSize(): Int {
                return items.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return this@SettingsAdapter.items[oldItemPosition].id == items[newItemPosition].id
            }

            // Contents are judged by id alone, the same test as areItemsTheSame, so an item that
            // keeps its id is never reported as changed.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return this@SettingsAdapter.items[oldItemPosition].id == items[newItemPosition].id
            }
        })

        diffResult.dispatchUpdatesTo(this)
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Holders capture the adapter weakly; once it is collected their clicks do nothing.
        val weakReference = WeakReference(this)
        return when (ViewType.from(viewType)) {
            ViewType.DEFAULT_HEADER -> SettingsDefaultSectionHeaderViewHolder(parent)
            ViewType.DEFAULT_ITEM -> {
                SettingsDefaultItemViewHolder(parent).apply {
                    setOnSettingsMenuItemClickListener { model ->
                        val adapter = weakReference.get() ?: return@setOnSettingsMenuItemClickListener
                        val listener = adapter.onSettingsItemMenuItemClickListener
                        listener?.click(model)
                    }
                }
            }

            ViewType.LOGOUT -> {
                SettingsLogoutViewHolder(parent).apply {
                    setOnClickListener { view ->
                        val adapter = weakReference.get() ?: return@setOnClickListener
                        val listener = adapter.onLogoutClickListener
                        listener?.onClick(view)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SettingsDefaultSectionHeaderViewHolder -> {
                // The header holder's bind accepts only section-title types, so the model is
                // narrowed first; any other model leaves the row unbound.
                when (val model = items[position]) {
                    is SettingsMenuItemModel.MainSection.SectionTitle -> {
                        holder.bind(model)
                    }
                    else -> {}
                }
            }

            is SettingsDefaultItemViewHolder -> {
                val model = items[position]
                holder.bind(model)
            }

            is SettingsLogoutViewHolder -> {
                // Do nothing.
            }
        }
    }

    /**
     * Main and debug titles become headers and their other entries plain items. The Logout object
     * becomes the logout row, and any other model a plain item.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val model = items[position]) {
            is SettingsMenuItemModel.MainSection -> {
                when (model) {
                    is SettingsMenuItemModel.MainSection.SectionTitle -> ViewType.DEFAULT_HEADER.viewType
                    is SettingsMenuItemModel.MainSection.Account,
                    is SettingsMenuItemModel.MainSection.AppSettings,
                    is SettingsMenuItemModel.MainSection.DirectLoader,
                    is SettingsMenuItemModel.MainSection.BitWriter,
                    is SettingsMenuItemModel.MainSection.Tools,
                    is SettingsMenuItemModel.MainSection.TermsAndConditions,
                    is SettingsMenuItemModel.MainSection.Acknowledgements -> ViewType.DEFAULT_ITEM.viewType
                    is SettingsMenuItemModel.MainSection.CountryRegion -> TODO()
                }
            }

            is SettingsMenuItemModel.DebugSection -> {
                when (model) {
                    is SettingsMenuItemModel.DebugSection.SectionTitle -> ViewType.DEFAULT_HEADER.viewType
                    is SettingsMenuItemModel.DebugSection.Debug -> ViewType.DEFAULT_ITEM.viewType
                }
            }

            SettingsMenuItemModel.Logout -> ViewType.LOGOUT.viewType
            else -> ViewType.DEFAULT_ITEM.viewType
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnSettingsMenuItemClickListener(listener: OnSettingsMenuItemClickListener?) {
        onSettingsItemMenuItemClickListener = listener
    }

    fun setOnLogoutClickListener(listener: View.OnClickListener?) {
        onLogoutClickListener = listener
    }

    private enum class ViewType(val viewType: Int) {
        DEFAULT_HEADER(0),
        DEFAULT_ITEM(1),
        LOGOUT(2);

        companion object {
            /**
             * Maps a stored integer back to its entry; first throws NoSuchElementException when no
             * entry has that value.
             */
            fun from(viewType: Int): ViewType {
                return ViewType.values().first { it.viewType == viewType }
            }
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnSettingsMenuItemClickListener {
        fun click(model: SettingsMenuItemModel)
    }
}
