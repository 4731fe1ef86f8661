/*
 * A ConstraintLayout that paints its own background as a filled path with rounded bottom corners
 * and square top corners. Colour, radius and a horizontal overdraw offset come first from resource
 * defaults and then from XML attributes. Each setter invalidates the view, so the next onDraw
 * rebuilds the path from the current values. The paint, rect and path are allocated once and
 * reused on every draw.
 */
package com.ixsafen.directloader.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.use
import com.ixsafen.directloader.R

class RoundedBottomConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var contentBackgroundColor: Int = context.getColor(R.color.top_level_1_background)
        set(value) {
            field = value
            paint.color = field
            invalidate()
        }

    private var borderRadiusRatio: Float = 1f
        set(value) {
            field = value
            invalidate()
        }

    private var borderRadiusPx: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * This is the number of pixels by which the drawn shape extends past the left and right edges
     * of the view; 0 draws exactly within the bounds.
     */
    var drawingMarginsOffset: Int =
        context.resources.getDimensionPixelSize(R.dimen.default_rounded_layout_border_offset)
        set(value) {
            field = value
            invalidate()
        }

    var shouldDrawBottomContentFade: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint()
    private val rect = Rect()
    private val path = Path()

    init {
        // A property initializer does not pass through the setter, so the initial colour has to be
        // copied into the paint here.
        paint.color = contentBackgroundColor
        paint.isAntiAlias = true
        // ViewGroups skip onDraw by default; clearing this flag makes onDraw run so that the
        // rounded background is painted.
        setWillNotDraw(false)

        val value = TypedValue()
        // The true argument resolves references. The ratio resource is read as a float from the
        // TypedValue, which is reused below for the attribute of the same name.
        context.resources.getValue(R.dimen.rounded_layout_bottom_border_ratio, value, true)
        borderRadiusRatio = value.float
        borderRadiusPx = context.resources
            .getDimensionPixelSize(R.dimen.default_rounded_bottom_constraint_layout_border_radius)
            .toFloat()

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.RoundedBottomConstraintLayout,
                defStyleAttr, defStyleRes)
            typedArray.use {
                for (index in 0 until typedArray.indexCount) {
                    when (typedArray.getIndex(index)) {
                        R.styleable.RoundedBottomConstraintLayout_backgroundColor -> {
                            contentBackgroundColor = typedArray.getColor(
                                R.styleable.RoundedBottomConstraintLayout_backgroundColor,
                                contentBackgroundColor
                            )
                        }
                        R.styleable.RoundedBottomConstraintLayout_bottomBorderRadiusWidthHeightRatio -> {
                            typedArray.getValue(
                                R.styleable.RoundedBottomConstraintLayout_bottomBorderRadiusWidthHeightRatio,
                                value
                            )
                            borderRadiusRatio = value.float
                        }
                        // The current radius, converted to whole pixels, is the fallback if the
                        // attribute yields no dimension.
                        R.styleable.RoundedBottomConstraintLayout_bottomBorderRadius -> borderRadiusPx = typedArray
                            .getDimensionPixelSize(R.styleable.RoundedBottomConstraintLayout_bottomBorderRadius,
                                borderRadiusPx.toInt()).toFloat()
                        R.styleable.RoundedBottomConstraintLayout_drawingMarginOffset -> {
                            drawingMarginsOffset = typedArray
                                .getDimensionPixelSize(
                                    R.styleable.RoundedBottomConstraintLayout_drawingMarginOffset,
                                    0
                                )
                        }
                        R.styleable.RoundedBottomConstraintLayout_shouldDrawBottomContentFade -> {
                            shouldDrawBottomContentFade = typedArray.getBoolean(
                                R.styleable.RoundedBottomConstraintLayout_shouldDrawBottomContentFade,
                                false
                            )
                        }
                    }
                }
            }
        }
        // Asks the framework to clip this view's drawing to its outline.
        clipToOutline = true
    }

    override fun onDraw(canvas: Canvas) {
        // Any background from super is drawn first and the path over it; children are drawn after
        // onDraw, so they sit on top of the shape.
        super.onDraw(canvas)
        // Only the bottom corners are rounded
        val radii = arrayOf(0f, 0f, 0f, 0f, borderRadiusPx, borderRadiusPx, borderRadiusPx, borderRadiusPx)
        val radiiArray = radii.toFloatArray()

        getDrawingRect(rect)
        // For example, a 400px-wide view with an offset of 8 gives a rect from -8 to 408, so the
        // bottom curves start outside the visible edges.
        rect.set(rect.left - drawingMarginsOffset,
            rect.top,
            rect.right + drawingMarginsOffset,
            rect.bottom)

        // The reused path is cleared first so that shapes from earlier frames do not accumulate.
        path.reset()
        path.addRoundRect(RectF(rect), radiiArray, Path.Direction.CW)

        canvas.drawPath(path, paint)
    }
}
