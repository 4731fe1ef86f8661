/*
 * Shared base for wire list rows: subclasses supply the views, bind fills them from a
 * DirectWireItem, and the click setters attach handlers that read the most recently bound item.
 * Tapping the row flips the item's isExpanded flag and shows or hides the detail block before
 * notifying the listener. Image callbacks and click handlers hold the holder only weakly, so if it
 * has been collected they return without touching any views.
 */
package com.ixsafen.directloader.adapter.directwire

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.directwire.DirectWireAdapter.AdapterItem.DirectWireItem
import com.ixsafen.directloader.adapter.directwire.DirectWireAdapter.OnAdapterSelectionImageClickListener
import com.ixsafen.directloader.adapter.directwire.DirectWireAdapter.OnAdapterSelectionItemClickListener
import com.ixsafen.directloader.widget.WireInfoItemView
import com.ixsafen.voxxuishared.util.extension.viewVisibleOrGone

import java.lang.ref.WeakReference

abstract class BaseDirectWireViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * This is the last item passed to bind. Click handlers read it at click time, so they need
     * setting only once per holder.
     */
    private var currentModel: DirectWireItem? = null
    private var onItemClickListener: OnAdapterSelectionItemClickListener? = null

    open fun bind(model: DirectWireItem) {
        currentModel = model
        titleTextView.setText(model.title)

        // Expansion state is stored on the model, so a recycled holder restores whatever state the
        // item last had.
        expandableInfoLayout.visibility = viewVisibleOrGone(model.isExpanded)

        // The spinner is shown here and hidden by either Picasso callback below.
        imageProgressBar?.visibility = View.VISIBLE

        // Each detail row is shown only when its value is non-empty; the nullable note is also
        // hidden when it is blank.
        wirePolarityItem.visibility = viewVisibleOrGone(model.wireModel.wirePolarity.isNotEmpty())
        wireColorItem.visibility = viewVisibleOrGone(model.wireModel.wireColor.isNotEmpty())
        wireLocationItem.visibility = viewVisibleOrGone(model.wireModel.wireLocation.isNotEmpty())
        wireNoteItem.visibility = viewVisibleOrGone(model.wireModel.wireNote.isNullOrBlank().not())

        wirePolarityItem.setValueText(model.wireModel.wirePolarity)
        wireColorItem.setValueText(model.wireModel.wireColor)
        wireLocationItem.setValueText(model.wireModel.wireLocation)
        wireNoteItem.setValueText(model.wireModel.wireNote)

        // A local copy is needed because an open var cannot be smart-cast after the null check.
        val imageView = imageView
        if (imageView != null) {
            val url = model.imageUrl
            if (!url.isNullOrBlank()) {
                // A weak reference means a pending load does not keep this holder reachable.
                val weakThis = WeakReference(this)

                Picasso.get()
                    .load(model.imageUrl)
                    .error(R.drawable.ic_image_placeholder_error)
                    .fit()
                    .centerInside()
                    .into(
                        imageView,
                        object : Callback {
                            override fun onSuccess() {
                                val strongReference = weakThis.get() ?: return

                                strongReference.imageProgressBar?.visibility = View.GONE
                            }

                            override fun onError(e: Exception?) {
                                val strongReference = weakThis.get() ?: return

                                strongReference.imageProgressBar?.visibility = View.GONE
                            }
                        },
                    )
            }
        }
    }

    /**
     * The listener is kept in a field so that the click handler always calls whichever listener
     * was set most recently.
     */
    fun setOnItemClickListener(listener: OnAdapterSelectionItemClickListener?) {
        onItemClickListener = listener
        val weakReference = WeakReference(this)

        itemView.setOnClickListener {
            val strongReference = weakReference.get() ?: return@setOnClickListener
            val model = strongReference.currentModel ?: return@setOnClickListener
            // The model is changed in place, so the toggled state survives when the same item is
            // bound again.
            model.isExpanded = !model.isExpanded

            strongReference.expandableInfoLayout.visibility =
                viewVisibleOrGone(model.isExpanded)

            strongReference.onItemClickListener?.onClick(model)
        }
    }

    /**
     * Here the listener is captured by the lambda instead; a holder with no imageView gets no
     * handler.
     */
    fun setOnImageClickListener(listener: OnAdapterSelectionImageClickListener?) {
        val weakReference = WeakReference(this)

        imageView?.setOnClickListener {
            val strongReference = weakReference.get() ?: return@setOnClickListener
            val model = strongReference.currentModel ?: return@setOnClickListener
            listener?.onImageClick(model)
        }
    }

    abstract val expandableInfoLayout: LinearLayout

    abstract val titleTextView: TextView

    abstract val wireColorItem: WireInfoItemView
    abstract val wireLocationItem: WireInfoItemView
    abstract val wireNoteItem: WireInfoItemView
    abstract val wirePolarityItem: WireInfoItemView

    /**
     * These views are optional: when one is null, image loading, image clicks or spinner updates
     * are skipped.
     */
    open var imageView: ImageView? = null

    open var imageProgressBar: ProgressBar? = null
}
