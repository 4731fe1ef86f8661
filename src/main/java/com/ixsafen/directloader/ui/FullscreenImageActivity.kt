/*
 * Activity that shows one image full screen. createIntent can carry the image URL as an extra, and
 * onCreate loads that URL with Picasso into the zoomable view, using an error drawable if loading
 * fails. Tapping the close layout finishes the activity.
 */
package com.ixsafen.directloader.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.ActivityFullscreenImageBinding
import com.ixsafen.voxxuishared.activity.BaseActivity

class FullscreenImageActivity: BaseActivity<ActivityFullscreenImageBinding>() {

    companion object {
        private const val EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL"

        fun createIntent(context: Context, imageUrl: String? = null): Intent {
            return Intent(context, FullscreenImageActivity::class.java).apply {
                // A null or empty URL adds no extra. A whitespace-only URL such as " " is added
                // but not loaded, because onCreate checks it with isNullOrBlank.
                if (!imageUrl.isNullOrEmpty()) {
                    putExtra(EXTRA_IMAGE_URL, imageUrl)
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ActivityFullscreenImageBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Neither the close action nor the image load is set up when the binding is null.
        viewBinding?.let {
            it.closeLayout.setOnClickListener {
                finish()
            }
            val imageUrl = intent.getStringExtra(EXTRA_IMAGE_URL)
            if (!imageUrl.isNullOrBlank()) {
                Picasso.get().load(imageUrl).error(R.drawable.ic_xmark_circle).into(it.zoomableImageView)
            }
        }
    }

}
