/*
 * Base RecyclerView row for a selectable item. bind stores the item and renders its enabled state,
 * title, optional subtitle and image. The click handler set up by setOnItemClickListener reports
 * that stored item. Subclasses supply the views: the title view is required, while subtitle, image
 * and progress bar views are optional and skipped when null.
 */
package com.ixsafen.directloader.adapter.itemselection

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.itemselection.ItemSelectionAdapter.AdapterItem.SelectionItem
import com.ixsafen.directloader.adapter.itemselection.ItemSelectionAdapter.OnAdapterSelectionItemClickListener
import com.ixsafen.voxxuishared.model.ImageSource
import java.lang.ref.WeakReference

abstract class BaseItemSelectionViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private var onItemClickListener: OnAdapterSelectionItemClickListener? = null
    /**
     * Last item passed to bind. It stays null until the first bind, so clicks before then are
     * ignored.
     */
    private var currentModel: SelectionItem<*>? = null

    open var imageView: ImageView? = null
    open var imageProgressBar: ProgressBar? = null
    abstract val titleTextView: TextView
    open val subTitleTextView: TextView? = null

    fun setOnItemClickListener(listener: OnAdapterSelectionItemClickListener?) {
        this.onItemClickListener = listener
        // The click lambda reaches the holder through a weak reference and reads currentModel at
        // click time, so one listener serves every item the recycled holder is later bound to.
        val weakThis = WeakReference(this)
        itemView.setOnClickListener {
            val that = weakThis.get() ?: return@setOnClickListener
            val model = that.currentModel ?: return@setOnClickListener
            // Disabled items swallow clicks even if the view still delivers them.
            if (!model.isEnabled) return@setOnClickListener
            onItemClickListener?.onClick(model)
        }
    }

    @SuppressLint("CheckResult")
    open fun bind(model: SelectionItem<*>) {
        currentModel = model
        // Disabled items are drawn at half opacity and also made non-clickable at the view level.
        itemView.alpha = if (model.isEnabled) 1.0f else 0.5f
        itemView.isEnabled = model.isEnabled
        titleTextView.text = model.title
        subTitleTextView?.let {
            it.text = model.subTitle ?: ""
            // A null or blank subtitle hides the view; for example "  " is set as the text, but
            // the view is GONE.
            it.visibility = if (model.subTitle.isNullOrBlank())
                View.GONE
            else
                View.VISIBLE
        }
        // The spinner is shown at the start of every bind; the URL callbacks or the resource
        // branch hide it again.
        imageProgressBar?.visibility = View.VISIBLE
        val imageView = this.imageView
        val imageSource = model.imageSource
        if (imageView != null && imageSource != null) {
            when (imageSource) {
                is ImageSource.Url -> {
                    // The callbacks hold only a weak reference, so a pending load does not keep
                    // the holder alive. Success and error both hide the spinner, and error also
                    // shows the placeholder drawable.
                    val weakThis = WeakReference(this)
                    Picasso.get()
                        .load(imageSource.url)
                        .error(R.drawable.ic_image_placeholder_error)
                        .fit()
                        .centerInside()
                        .into(imageView, object : Callback {
                            override fun onSuccess() {
                                val that = weakThis.get() ?: return
                                that.imageProgressBar?.visibility = View.GONE
                            }

                            override fun onError(e: Exception?) {
                                val that = weakThis.get() ?: return
                                that.imageProgressBar?.visibility = View.GONE
                            }
                        })
                }
                is ImageSource.Resource -> {
                    // Cancels any pending URL load on this recycled view, so it cannot later
                    // overwrite the resource image.
                    Picasso.get().cancelRequest(imageView)
                    imageView.setImageResource(imageSource.resId)
                    imageProgressBar?.visibility = View.GONE
                }
            }
        }
    }
}
