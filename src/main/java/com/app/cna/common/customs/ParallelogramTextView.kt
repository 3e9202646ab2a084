package com.app.cna.common.customs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.cna.network.R

// These constructors allow the view to be used in an xml layout
class ParallelogramTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int? = 0
) : TextView(context, attrs, defStyle!!) {

    private val mInnerPaint: Paint = Paint()

    /**
     * Held as a field so onDraw does not allocate a new Path on every draw.
     */
    private val path = Path()

    /**
     * The paint is configured once here rather than on each draw.
     */
    init {
        // Set up anti-aliasing, so our shape will have anti-aliased edges
        mInnerPaint.isAntiAlias = true

        // Fill color of the shape, taken from the color resources
        mInnerPaint.color = ContextCompat.getColor(context, R.color.on_air_background_color)

        // The type of paint here defines how shapes are drawn with this Paint object
        // FILL means the shape will be filled with the color it holds.
        mInnerPaint.style = Paint.Style.FILL

        // This will set the style of corners of line joins in drawn shapes.
        // In this case, joins (or say, "会合点") will be rounded.
        mInnerPaint.strokeJoin = Paint.Join.ROUND
    }

    override fun onDraw(canvas: Canvas) {

        path.reset()
        path.moveTo(width.toFloat(), 0f)
        path.lineTo(height.toFloat(), (width / 2).toFloat())
        path.lineTo(0f, width.toFloat())
        path.lineTo(0f, (width / 2).toFloat())
        path.lineTo(height.toFloat(), 0f)
        canvas?.drawPath(path, mInnerPaint)

        // Called after drawing the shape so the text is painted on top of the fill.
        super.onDraw(canvas)

    }
}
