/*
 * Extension functions that load remote images through Picasso and keep a copy of each download as
 * a file under a private image_cache directory. Both public entry points lead to the four-argument
 * loadWithLocalCache. It derives a file name from the URL, loads that file if it exists, and
 * otherwise downloads the URL into a Target that saves the bitmap as PNG and then shows it. A
 * shared synchronized set holds pending targets until Picasso calls back.
 */
@file:JvmName("PicassoExtKt")

package com.ixsafen.voxxuishared.util.picasso

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target

import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.UUID

import timber.log.Timber

/**
 * With no view, only the download-and-save branch has any effect.
 */
fun Picasso.downloadToCache(context: Context, imageUrl: String) {
    loadWithLocalCache(context, imageUrl, null, null)
}

fun Picasso.loadWithLocalCache(imageUrl: String, imageView: AppCompatImageView, @DrawableRes placeholder: Int?) {
    loadWithLocalCache(imageView.context, imageUrl, imageView, placeholder)
}

/**
 * Sizes of zero or less skip resizing, as happens for a view that is absent (-1) or not yet laid
 * out.
 */
fun RequestCreator.resizeAndCenterIfNecessary(width: Int, height: Int) = if (width > 0 && height > 0) {
    resize(width, height).centerInside()
} else {
    this
}

fun RequestCreator.placeholder(@DrawableRes placeholder: Int?) = if (placeholder != null) {
    placeholder(placeholder)
} else {
    this
}

fun Picasso.loadWithLocalCache(
    context: Context,
    imageUrl: String,
    imageView: AppCompatImageView?,
    @DrawableRes placeholder: Int?
) {
    // -1 marks a missing view, so resizeAndCenterIfNecessary leaves the request unscaled.
    val viewWidth = imageView?.width ?: -1
    val viewHeight = imageView?.height ?: -1

    val imageUri = Uri.parse(imageUrl)
    // A URL without a path segment falls back to a random UUID, so that file is not found again on
    // later calls.
    val imageName = imageUri.lastPathSegment?.let {
        it
    } ?: UUID.randomUUID().toString()

    val segments = imageName.split(".")
    // Example: "photo" becomes "photo.png", while "a.b.jpg" splits into three parts and is
    // rejoined unchanged as "a.b.jpg".
    val imageFileName = if (segments.size == 1) {
        "${segments[0]}.$DEFAULT_EXT"
    } else {
        val path = segments.take(segments.size - 1).joinToString(".")
        "${path}.${segments.last()}"
    }

    val cacheDir = context.getDir(CACHE_DIR, Context.MODE_PRIVATE)
    if (!cacheDir.exists()) {
        cacheDir.mkdirs()
    }
    val imageFile = File(cacheDir, imageFileName)

    val viewWeakRef = WeakReference(imageView)

    // A cached file is loaded only when there is a view to show it in.
    if (imageFile.exists()) {
        imageView?.let {
            load(imageFile)
                .placeholder(placeholder)
                .resizeAndCenterIfNecessary(viewWidth, viewHeight)
                .into(imageView)
        }
    } else {
        load(imageUri)
            .placeholder(placeholder)
            .resizeAndCenterIfNecessary(viewWidth, viewHeight)
            .into(object : Target {
                init {
                    // Picasso holds targets weakly; keep this one alive until the load finishes.
                    pendingTargets.add(this)
                }

                override fun onBitmapLoaded(bmp: Bitmap, from: Picasso.LoadedFrom) {
                    pendingTargets.remove(this)
                    try {
                        // If the write fails, the error is logged and any partial file is removed,
                        // so a broken image is not served from the cache later.
                        val fos = FileOutputStream(imageFile)
                        bmp.compress(Bitmap.CompressFormat.PNG, IMAGE_QUALITY, fos)
                        fos.flush()
                        fos.close()
                    } catch (e: Exception) {
                        Timber.e(e, "Error saving the cached bitmap")
                        if (imageFile.exists()) {
                            imageFile.delete()
                        }
                    }
                    viewWeakRef.get()?.let {
                        it.setImageDrawable(BitmapDrawable(context.resources, bmp))
                    }
                }

                // A failure only deletes any existing file; the view is left as it is.
                override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                    pendingTargets.remove(this)
                    if (imageFile.exists()) {
                        imageFile.delete()
                    }
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                    viewWeakRef.get()?.let {
                        it.setImageDrawable(placeHolderDrawable)
                    }
                }
            })
    }
}

private const val CACHE_DIR = "image_cache"
private const val DEFAULT_EXT = "png"
private const val IMAGE_QUALITY = 100

/**
 * Strong references to in-flight targets; each target removes itself on success or failure.
 */
private val pendingTargets = java.util.Collections.synchronizedSet(HashSet<Target>())
