package com.ixsafen.directloader.ui.news.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ixsafen.directloaderrepository.model.NewsModel
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

/**
 * Lists the news headlines. Holders read the click listener from this adapter when the click
 * happens, so a listener set after holders exist still receives clicks.
 */
class NewsAdapter : ListAdapter<NewsAdapter.AdapterItem, DefaultNewsViewHolder>(
    AsyncDifferConfig.Builder(createDiffUtilItemCallback())
        .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
        .build()
) {

    /**
     * Receives the item of the holder that was tapped.
     */
    fun interface OnAdapterItemClickListener {
        fun onClick(item: AdapterItem)
    }

    /**
     * Sealed, so the diff callback and onBindViewHolder can match on every item kind; News is the
     * only one.
     */
    sealed class AdapterItem {
        class News(val model: NewsModel) : AdapterItem()
    }

    private var onAdapterItemClickListener: OnAdapterItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultNewsViewHolder {
        val holder = DefaultNewsViewHolder(parent)
        // A click on a holder that outlives the adapter is dropped instead of keeping the adapter
        // alive.
        val weakAdapter = WeakReference(this)
        holder.setOnAdapterItemClickListener { item ->
            weakAdapter.get()?.onAdapterItemClickListener?.onClick(item)
        }
        return holder
    }

    override fun onBindViewHolder(holder: DefaultNewsViewHolder, position: Int) {
        // News is the only item type.
        holder.bind(getItem(position) as AdapterItem.News)
    }

    /**
     * Null removes the listener. Holders already created pick up the change on their next click,
     * since they read it at click time.
     */
    fun setOnAdapterItemClickListener(listener: OnAdapterItemClickListener?) {
        onAdapterItemClickListener = listener
    }

    companion object {
        fun createDiffUtilItemCallback(): DiffUtil.ItemCallback<AdapterItem> {
            return object : DiffUtil.ItemCallback<AdapterItem>() {
                /**
                 * Two news entries are the same row when their newsId matches, even if other
                 * fields differ. A pair of any other kinds matches by class alone.
                 */
                override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
                    if (oldItem is AdapterItem.News && newItem is AdapterItem.News) {
                        return oldItem.model.newsId == newItem.model.newsId
                    }
                    return oldItem.javaClass == newItem.javaClass
                }

                override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
                    // Only news pairs are compared by content. Any other pair is reported as
                    // changed, so the row is always rebound.
                    if (oldItem !is AdapterItem.News || newItem !is AdapterItem.News) {
                        return false
                    }
                    // This uses the model's equals, so any difference it sees rebinds the row.
                    return oldItem.model == newItem.model
                }
            }
        }
    }
}
