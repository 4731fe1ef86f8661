/*
 * Holds the detail screen's two arguments, title and newsId, and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "title" and "newsId". Both readers reject a missing
 * key or a null title with IllegalArgumentException, so a built instance always has a non-null
 * title.
 */
package com.ixsafen.directloader.ui.news

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NewsDetailFragmentArgs(
    val title: String,
    val newsId: Long
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // These keys must match the ones fromBundle reads and the ones NewsRootFragmentDirections
        // writes, or the detail screen cannot read its arguments.
        result.putString("title", this.title)
        result.putLong("newsId", this.newsId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("newsId", this.newsId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsDetailFragmentArgs {
            // Set before any value is read, so values are unparcelled with this class's class
            // loader.
            bundle.classLoader = NewsDetailFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __newsId : Long
            if (bundle.containsKey("newsId")) {
                // getLong returns 0 when the stored value is not a Long, so a wrongly typed newsId
                // becomes 0 instead of an error.
                __newsId = bundle.getLong("newsId")
            } else {
                throw IllegalArgumentException("Required argument \"newsId\" is missing and does not have an android:defaultValue")
            }
            return NewsDetailFragmentArgs(__title, __newsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewsDetailFragmentArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __newsId : Long?
            if (savedStateHandle.contains("newsId")) {
                // The value is read as a nullable Long so that a stored null is caught below. For
                // example, a handle with title "A" and newsId null throws, while newsId 5 gives
                // NewsDetailFragmentArgs("A", 5).
                __newsId = savedStateHandle["newsId"]
                if (__newsId == null) {
                    throw IllegalArgumentException("Argument \"newsId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"newsId\" is missing and does not have an android:defaultValue")
            }
            return NewsDetailFragmentArgs(__title, __newsId)
        }
    }
}
