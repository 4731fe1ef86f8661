/*
 * Crops a bitmap to its centered square and paints that square into a new bitmap through a
 * circular clip, for use as a Picasso transformation. The cropped square feeds a shader, the
 * circle is drawn with it, and the intermediate bitmaps are recycled before the result is
 * returned.
 */
package com.ixsafen.voxxuishared.util.picasso

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader

import com.squareup.picasso.Transformation

class CircleTransformation : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = Math.min(source.width, source.height)

        // Example: a 300x200 source gives size 200, xOffset 50 and yOffset 0, which keeps the
        // middle square.
        val xOffset = (source.width - size) / 2
        val yOffset = (source.height - size) / 2

        val squaredBitmap = Bitmap.createBitmap(source, xOffset, yOffset, size, size)
        // createBitmap may hand back the source itself, which is still needed for the shader
        if (source != squaredBitmap) {
            source.recycle()
        }

        val config: Bitmap.Config = source.config ?: Bitmap.Config.RGB_565
        val bitmap = Bitmap.createBitmap(size, size, config)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        val shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader
        paint.isAntiAlias = true

        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, paint)

        squaredBitmap.recycle()
        return bitmap
    }

    override fun key(): String = "PicassoCircleTransformation"

}
