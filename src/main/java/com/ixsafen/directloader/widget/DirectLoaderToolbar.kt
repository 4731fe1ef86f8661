/*
 * Builds a header bar with a logo or a large title, a small title, a back button, an optional
 * right icon and a build-type badge. The title and showLogo setters both decide which title view
 * is visible. With showLogo true, the logo and the small title show; with it false, only the large
 * title shows. During init, XML attributes go through these same setters. The caller attaches the
 * back and right click handlers afterwards.
 */
package com.ixsafen.directloader.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.WidgetDirectloaderToolbarBinding
import com.ixsafen.directloadercore.AppShared
import com.ixsafen.voxxuishared.util.extension.viewVisibleOrGone
import java.util.Locale

class DirectLoaderToolbar @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

	private val viewBinding: WidgetDirectloaderToolbarBinding = WidgetDirectloaderToolbarBinding.inflate(
		LayoutInflater.from(context), this
	)

	/**
	 * Both title views get the text on every call, and which one shows depends on showLogo at the
	 * moment of the call.
	 */
	var title: String? = null
		set(value) {
			field = value

			viewBinding.pageTitleTextView.text = value
			viewBinding.pageTitleLargeTextView.text = value

			if(showLogo) {
				viewBinding.pageTitleTextView.visibility = if (value != null) View.VISIBLE else View.GONE
				viewBinding.pageTitleLargeTextView.visibility = View.GONE
			} else {
				viewBinding.pageTitleLargeTextView.visibility = View.VISIBLE
			}
		}

	var showBackButton: Boolean = false
		set(value) {
			field = value
			viewBinding.backImageView.visibility = value.viewVisibleOrGone()
		}

	var showLogo: Boolean = true
		set(value) {
			field = value
			viewBinding.logoImageView.visibility = value.viewVisibleOrGone()
			if(value) {
				viewBinding.pageTitleLargeTextView.visibility = View.GONE
				// Shows the small title only when the stored title has non-blank text.
				viewBinding.pageTitleTextView.visibility = title.isNullOrBlank().not().viewVisibleOrGone()
			} else {
				viewBinding.pageTitleLargeTextView.visibility = View.VISIBLE
				viewBinding.pageTitleTextView.visibility = View.GONE
			}
		}

	/**
	 * Holds a drawable resource id. Null clears the image and hides the view.
	 */
	var rightIcon: Int? = null
		set(value) {
			field = value

			if (value == null) {
				viewBinding.rightImageView.setImageDrawable(null)
				viewBinding.rightImageView.visibility = View.GONE
			} else {
				viewBinding.rightImageView.setImageResource(value)
				viewBinding.rightImageView.visibility = View.VISIBLE
			}
		}

	private var onRightItemClickListener: OnClickListener? = null

	init {
		attrs?.let {
			context.obtainStyledAttributes(
				it,
				R.styleable.DirectLoaderToolbar,
				defStyleAttr,
				defStyleRes
			).apply {
				try {
					for (i in 0 until indexCount) {
						val index = getIndex(i)
						when (index) {
							R.styleable.DirectLoaderToolbar_pageTitle -> title = getString(index)
							R.styleable.DirectLoaderToolbar_showBackButton -> showBackButton = getBoolean(index, false)
							// Reading showLogo after pageTitle causes no conflict, because the
							// showLogo setter re-applies both title views from the stored title.
							R.styleable.DirectLoaderToolbar_showLogo -> showLogo = getBoolean(index, true)
						}
					}
				} finally {
					recycle()
				}
			}
		}

		// One listener is installed for the life of the view and forwards to the field, so
		// setOnRightIconClick can swap or clear the handler at any time.
		viewBinding.rightImageView.setOnClickListener { onRightItemClickListener?.onClick(it) }

		when {
			// The badge appears only when AppShared.isDebug() returns true. Both other branches
			// hide it.
			AppShared.isDebug() -> {
				val debugText = context.getString(R.string.debug).uppercase(Locale.ROOT)
				viewBinding.appTypeTextView.setBackgroundColor(getContext().getColor(R.color.danger))
				viewBinding.appTypeTextView.text = debugText
				viewBinding.appTypeTextView.visibility = View.VISIBLE
			}
			AppShared.isInternalRelease() -> {
				viewBinding.appTypeTextView.visibility = View.GONE
			}
			else -> {
				viewBinding.appTypeTextView.visibility = View.GONE
			}
		}
	}

	/**
	 * Sets the image directly and leaves the rightIcon field unchanged.
	 */
	fun setRightIcon(icon: Drawable?) {
		viewBinding.rightImageView.setImageDrawable(icon)
		viewBinding.rightImageView.visibility = if (icon == null) View.GONE else View.VISIBLE
	}

	fun setOnRightIconClick(listener: OnClickListener?) {
		onRightItemClickListener = listener
	}

	fun setOnBackItemClicked(itemClickListener: OnClickListener?) {
		viewBinding.backImageView.setOnClickListener(itemClickListener)
	}
}
