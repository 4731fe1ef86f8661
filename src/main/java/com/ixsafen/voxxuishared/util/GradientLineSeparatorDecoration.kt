/*
 * Draws a gradient line on a white band below each RecyclerView item. getItemOffsets reserves
 * `spacing` pixels under every item, and onDrawOver paints into that gap after the items are
 * drawn. Both skip the last adapter item unless shouldAddOnLastItem is true. The Paint and RectF
 * objects are reused on every frame. The gradient shader is cached and rebuilt only when the
 * line's right edge moves.
 */
package com.ixsafen.voxxuishared.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.view.View

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.ixsafen.voxxuishared.R

/**
 * Custom item gradient separator decoration for [RecyclerView].
 */
class GradientLineSeparatorDecoration(
    context: Context,
    private val gradientColors: IntArray = intArrayOf(
        context.getColor(R.color.default_separator_color_start),
        context.getColor(R.color.default_separator_color_middle),
        context.getColor(R.color.default_separator_color_middle),
        context.getColor(R.color.default_separator_color_middle),
        context.getColor(R.color.default_separator_color_end)
    ),
    private val spacing: Int = context.resources.getDimensionPixelSize(R.dimen.default_spacing_item_separator_height),
    private val separatorLineHeight: Int = context.resources.getDimensionPixelSize(R.dimen.standard_separator_height)
) : RecyclerView.ItemDecoration() {

    /**
     * Right edge that the cached shader was built for. It starts at 0, so the first draw with a
     * nonzero edge builds one.
     */
    private var currentWidth = 0f
    /**
     * Read by both getItemOffsets and onDrawOver, so set it before layout to keep the gaps and the
     * drawn lines matching.
     */
    var shouldAddOnLastItem = false

    private val _paint = Paint().apply { isAntiAlias = true }
    /**
     * Fills the whole gap white behind the line.
     */
    private val _bgPaint = Paint().apply { color = Color.WHITE }
    private val _rect = RectF()
    private val _bgRect = RectF()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // The canvas is restored in finally, so the padding clip set below never carries over to
        // later drawing.
        c.save()

        try {
            // Check if each separation in the row has to be decorated
            parent.children.forEachIndexed { _, view ->

                // If it is explicitly set not to decorate last item then skip the last item separation
                if (!shouldAddOnLastItem) {
                    // Adapter position itemCount - 1 marks the last item. With no adapter, this
                    // compares against -1.
                    if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) return@forEachIndexed
                }

                // If it has enabled clip to padding, then take in consideration paddings
                val left: Int
                val right: Int
                if (parent.clipToPadding) {
                    left = parent.paddingLeft
                    right = parent.width - parent.paddingRight
                    // Keeps the bands out of the padding area when the list clips to its padding.
                    c.clipRect(
                        left,
                        parent.paddingTop,
                        right,
                        parent.height - parent.paddingBottom
                    )
                } else {
                    left = 0
                    right = parent.width
                }

                // Background
                _bgRect.set(
                    view.left.toFloat(), view.bottom.toFloat(),
                    view.right.toFloat(), view.bottom.toFloat() + spacing
                )

                //Separator
                _rect.set(0f, 0f, 0f, 0f)

                // Centers the line vertically in the gap. For example, bottom 100, spacing 20 and
                // height 2 give top 109, so the line spans 109 to 111.
                val top = (view.bottom + spacing / 2f - separatorLineHeight / 2f)

                // Inset is spacing on the left and twice spacing on the right. For example, a view
                // from 0 to 400 with spacing 20 gives a line from 20 to 360.
                _rect.set(
                    view.left.toFloat() + spacing,
                    top,
                    view.right.toFloat() - spacing * 2,
                    top + separatorLineHeight
                )

                // The gradient runs in canvas x from 0 to the line's right edge, so the same
                // shader fits every row of equal width.
                if (currentWidth != _rect.right) {
                    currentWidth = _rect.right
                    val gradient = LinearGradient(
                        0f,
                        0f,
                        _rect.right,
                        0f,
                        gradientColors,
                        null,
                        Shader.TileMode.CLAMP
                    )

                    _paint.shader = gradient
                }

                c.drawRect(_bgRect, _bgPaint)
                // The background is drawn first so the line lands on top of it.
                c.drawRect(_rect, _paint)
            }
        } finally {
            c.restore()
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (!shouldAddOnLastItem) {
            // Same last-item test as onDrawOver, so a gap exists only where a line is drawn.
            if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) return
        }

        // Only the bottom inset is set. RecyclerView leaves the other sides at zero.
        outRect.bottom = spacing
    }
}
