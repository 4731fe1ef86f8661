/*
 * Lists news items in a RecyclerView and opens an article when one is tapped. A tap calls the view
 * model's navigateToArticle, and the result comes back as an Article navigation event. That
 * event's title and newsId are packed by NewsRootFragmentDirections and read on the detail screen
 * by NewsDetailFragmentArgs. News data events replace the adapter's list, loading events show or
 * hide loadingView, and a loading error shows an error dialog whose OK button calls
 * popBackStack().
 */
package com.ixsafen.directloader.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentNewsRootBinding
import com.ixsafen.directloader.ui.BaseDirectLoaderViewModelFragment
import com.ixsafen.directloader.ui.news.adapter.NewsAdapter
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.NewsRootViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

import java.lang.ref.WeakReference

class NewsRootFragment : BaseDirectLoaderViewModelFragment<FragmentNewsRootBinding, NewsRootViewModel, NewsRootViewModel.NavigationEvent, NewsRootViewModel.DataEvent, NewsRootViewModel.ErrorEvent, NewsRootViewModel.ValidationEvent, DefaultLoadingEvent>() {

    /**
     * Created once per fragment instance, so it outlives any one view and is attached again to
     * each new RecyclerView.
     */
    private val adapter by lazy { NewsAdapter() }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentNewsRootBinding.inflate(inflater, container, false)

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding ?: return

        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.configureDefaultSpacingItemDecoration()
            recyclerView.adapter = adapter

            // The click listener reaches the fragment only through a weak reference, so the
            // adapter does not keep the fragment strongly reachable. Once the fragment has been
            // collected, clicks are ignored.
            val reference = WeakReference(this@NewsRootFragment)
            adapter.setOnAdapterItemClickListener { item ->
                val fragment = reference.get() ?: return@setOnAdapterItemClickListener
                // Only News items lead to navigation; a click on any other item type does nothing.
                when (item) {
                    is NewsAdapter.AdapterItem.News -> {
                        fragment.viewModel.navigateToArticle(item.model)
                    }
                }
            }
        }
    }

    override fun handleNavigationEvent(event: NewsRootViewModel.NavigationEvent): Boolean {
        when (event) {
            is NewsRootViewModel.NavigationEvent.Article -> {
                // Packs the event's title and newsId into the arguments Bundle under the keys that
                // the detail screen reads.
                val directions = NewsRootFragmentDirections.actionNewsRootFragmentToNewsDetailFragment(event.title, event.newsId)
                findNavController().navigate(directions)
            }
        }
        return true
    }

    override fun handleDataEvent(event: NewsRootViewModel.DataEvent): Boolean {
        when (event) {
            is NewsRootViewModel.DataEvent.News -> {
                // Each model is wrapped in an AdapterItem.News, so an event with three news models
                // submits three News items.
                adapter.submitList(event.allNews.map { NewsAdapter.AdapterItem.News(it) })
            }
        }
        return true
    }

    override fun handleErrorEvent(event: NewsRootViewModel.ErrorEvent): Boolean {
        when (event) {
            is NewsRootViewModel.ErrorEvent.Loading -> {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached.
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.generic_error_message)
                    .defaultOkButton(onClick = { _, _ -> popBackStack() })
                    .configure()
                    .show()
            }
        }
        return true
    }

    override fun handleLoadingEvent(event: DefaultLoadingEvent): Boolean {
        when (event) {
            is DefaultLoadingEvent.Loading -> {
                // The view follows the event value: true shows the loading view, and false sets it
                // to GONE.
                viewBinding?.loadingView?.isVisible = event.value
            }
        }
        return true
    }
}
