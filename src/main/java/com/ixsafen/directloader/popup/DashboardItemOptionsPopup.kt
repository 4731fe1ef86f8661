/*
 * Builds and shows a dialog listing dashboard item options, with an optional title, message and
 * cancel row. Callers configure a Builder, whose show() passes its Parameters to a new popup; the
 * popup inflates the layout, fills a vertical list adapter with the items, hides blank texts and
 * displays an AlertDialog. Both the builder and the popup hold their context weakly, and the click
 * handlers reach the popup only through a weak reference. Choosing an item calls the item listener
 * and then dismisses; the cancel row dismisses unless its listener returns true.
 */
package com.ixsafen.directloader.popup

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.databinding.PopupDashboardItemOptionsBinding
import com.ixsafen.directloaderrepository.model.dashboard.DashboardItemModel
import com.ixsafen.voxxcore.exception.ContextDisposedException
import java.lang.ref.WeakReference

class DashboardItemOptionsPopup private constructor(
    context: Context,
    private val parameters: Parameters
) {
    /**
     * Held weakly; show() throws an exception once the context has been collected.
     */
    private val context = WeakReference<Context>(context)
    /**
     * Last dialog shown by this instance, used to dismiss it from click handlers or from a repeat
     * show().
     */
    private var currentDialog: DialogInterface? = null

    @Throws(Exception::class)
    fun show(): DialogInterface {
        val context = this.context.get() ?: throw Exception("TODO: Here")
        currentDialog?.dismiss()

        val binding = PopupDashboardItemOptionsBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )

        // Handlers capture only this weak reference; if the popup has been collected, a click does
        // nothing.
        val weakThis = WeakReference<DashboardItemOptionsPopup>(this)
        val adapter = DashboardItemOptionsPopupAdapter().apply {
            setOnItemClickListener { item ->
                val popup = weakThis.get() ?: return@setOnItemClickListener
                popup.parameters.onItemClickListener?.onClick(item)
                popup.currentDialog?.dismiss()
            }
        }
        binding.itemsRecyclerView.adapter = adapter
        binding.itemsRecyclerView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        adapter.submitList(parameters.items)
        // A null, empty or whitespace-only title hides the view; for example, a title of " " gives
        // GONE.
        if (!parameters.title.isNullOrBlank()) {
            binding.titleTextView.visibility = View.VISIBLE
            binding.titleTextView.text = parameters.title
        } else {
            binding.titleTextView.visibility = View.GONE
        }
        if (!parameters.message.isNullOrBlank()) {
            binding.messageTextView.visibility = View.VISIBLE
            binding.messageTextView.text = parameters.message
        } else {
            binding.messageTextView.visibility = View.GONE
        }

        if (parameters.shouldShowCancelButton) {
            binding.cancelLayout.visibility = View.VISIBLE
            binding.cancelTextView.setOnClickListener {
                val popup = weakThis.get() ?: return@setOnClickListener
                // A missing listener counts as false, so the dialog closes; a listener returning
                // true keeps it open.
                val shouldNotClose = popup.parameters.onCancelClickListener?.onClick() ?: false
                if (!shouldNotClose) {
                    popup.currentDialog?.dismiss()
                }
            }
        } else {
            binding.cancelLayout.visibility = View.GONE
        }

        // show() both builds and displays the dialog, so currentDialog is set only after the
        // dialog is already visible.
        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .show()
        // Replaces the window's default background so only the inflated view draws.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        currentDialog = dialog

        return dialog
    }

    /**
     * Defaults: no title or message, no items, cancel row shown, no listeners.
     */
    private class Parameters {
        var title: String? = null
        var message: String? = null
        var items: List<Item> = listOf()
        var shouldShowCancelButton: Boolean = true
        var onItemClickListener: OnItemClickListener? = null
        var onCancelClickListener: OnCancelClickListener? = null
    }

    class Builder(context: Context) {
        private val context = WeakReference<Context>(context)
        private var parameters = Parameters()

        fun setTitle(titleId: Int): Builder {
            // Resolved immediately; if the context is gone, the title becomes null and its view is
            // hidden.
            parameters.title = context.get()?.getString(titleId)
            return this
        }

        fun setTitle(title: String?): Builder {
            parameters.title = title
            return this
        }

        fun setMessage(messageId: Int): Builder {
            parameters.message = context.get()?.getString(messageId)
            return this
        }

        fun setMessage(message: String?): Builder {
            parameters.message = message
            return this
        }

        fun setItems(items: List<Item>): Builder {
            parameters.items = items
            return this
        }

        fun shouldShowCancel(value: Boolean): Builder {
            parameters.shouldShowCancelButton = value
            return this
        }

        fun setOnItemClickListener(listener: OnItemClickListener): Builder {
            parameters.onItemClickListener = listener
            return this
        }

        fun setOnCancelClickListener(listener: OnCancelClickListener): Builder {
            parameters.onCancelClickListener = listener
            return this
        }

        /**
         * Throws ContextDisposedException if the context has been collected. The popup receives
         * this same Parameters object, so listeners set on the builder afterwards are still read
         * at click time.
         */
        @Throws(Exception::class)
        fun show(): DialogInterface {
            return DashboardItemOptionsPopup(
                context.get() ?: throw ContextDisposedException(),
                parameters
            )
                .show()
        }
    }

    fun interface OnItemClickListener {
        fun onClick(item: Item)
    }

    /**
     * Return true to keep the dialog open after the cancel tap.
     */
    fun interface OnCancelClickListener {
        fun onClick(): Boolean
    }

    /**
     * One constructor sets a literal title and leaves titleId null, and the other sets titleId and
     * leaves title null, so exactly one of them is non-null.
     */
    class Item {
        val model: DashboardItemModel
        val tag: String
        val titleId: Int?
        val title: String?
        val imageRes: Int?

        constructor(
            model: DashboardItemModel,
            tag: String,
            title: String,
            @DrawableRes imageRes: Int? = null
        ) {
            this.model = model
            this.tag = tag
            this.titleId = null
            this.title = title
            this.imageRes = imageRes
        }

        constructor(
            model: DashboardItemModel,
            tag: String,
            titleId: Int,
            @DrawableRes imageRes: Int? = null
        ) {
            this.model = model
            this.tag = tag
            this.titleId = titleId
            this.title = null
            this.imageRes = imageRes
        }
    }
}
