/*
 * Builds the navigation action from the news list to the detail screen. The private constructor
 * leaves the companion factory as the only entry point. The arguments Bundle is rebuilt on each
 * access under the keys that NewsDetailFragmentArgs reads.
 */
package com.ixsafen.directloader.ui.news

import android.os.Bundle

import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

class NewsRootFragmentDirections private constructor() {
    private data class ActionNewsRootFragmentToNewsDetailFragment(
        val title: String,
        val newsId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_newsRootFragment_to_newsDetailFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putLong("newsId", this.newsId)
            return result
        }
    }

    companion object {
        fun actionNewsRootFragmentToNewsDetailFragment(title: String, newsId: Long):
                NavDirections = ActionNewsRootFragmentToNewsDetailFragment(title, newsId)
    }
}
