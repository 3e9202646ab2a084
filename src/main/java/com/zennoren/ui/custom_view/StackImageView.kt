/*
 * Draws up to a list of thumbnails as an offset stack inside the flThumbnails container. The
 * constructor reads the stack offset, the thumbnail size and a divisor from styled attributes, in
 * pixels for the dimensions. setThumbnails clears the container and rebuilds it through
 * addThumbnails, and each thumbnail is inflated at the configured size and shifted by margins that
 * shrink toward the first URL.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.ThumbnailsBinding
import app.navigation4.AttrStyleables
import app.util.getColorCompat
import app.util.setMargins2
import app.util.loadImageWithPlaceholder
import com.zennoren.R
import com.google.android.material.imageview.ShapeableImageView

class StackImageView : LinearLayout {
    private val binding = ThumbnailsBinding.bind(
        View.inflate(context, R.layout.view_stack_image, this)
    )
    interface OnItemClickListener {}
    private var stackOffset: Float = 0f
    private var thumbWidth: Float = 0f
    private var thumbHeight: Float = 0f
    private var stackDivisor = 1

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, AttrStyleables.StackImageView)
            stackOffset = ta.getDimension(2, 0f)
            thumbWidth = ta.getDimension(3, 0f)
            thumbHeight = ta.getDimension(0, 0f)
            // Defaults to 1, so top margins equal left margins unless the attribute says
            // otherwise.
            stackDivisor = ta.getInteger(1, 1)
            ta.recycle()
        }
    }

    // Inflate a single thumbnail view sized to the configured dimensions
    private fun createThumbView(): ShapeableImageView {
        // Inflating against this view without attaching gives the child layout params, so width
        // and height can be set before it is added.
        val childView = LayoutInflater.from(context)
            .inflate(R.layout.item_thumb_image, this, false) as ShapeableImageView

        childView.run {
            layoutParams.width = thumbWidth.toInt()
            layoutParams.height = thumbHeight.toInt()
        }
        return childView
    }

    fun setItemClickListener(listener: OnItemClickListener) {

    }

    fun setThumbnails(thumbnailUrls: List<String>) {
        binding.flThumbnails.removeAllViews()
        if (thumbnailUrls.isNotEmpty()) {
            addThumbnails(thumbnailUrls)
        } else {
            // An empty list becomes three blank entries with transparent items forced on, so the
            // stack still takes its space.
            addThumbnails(listOf("","",""), true)
        }
    }

    fun addThumbnails(thumbnailUrls: List<String>, shouldAddTransparentItem: Boolean = false) {
        // After reversing, the last URL is added first with the largest offset. With 3 URLs, an
        // offset of 8px and a divisor of 2, the left margins are 24, 16 and 8 and the top margins
        // are 12, 8 and 4.
        thumbnailUrls.reversed().forEachIndexed { index, url ->
            val thumbView = createThumbView()
            val margin = ((thumbnailUrls.size - index) * stackOffset * 1).toInt()
            thumbView.setMargins2(margin, margin/stackDivisor, 0,0)
                // A blank URL is made fully transparent: stroke, image and background.
                if (url.isBlank()) {
   thumbView.apply {
                        setStrokeColorResource(R.color.transparent)
                        this.setImageResource(R.drawable.bg_transparent)
                        setBackgroundColor(this@StackImageView.context.getColorCompat(R.color.transparent))
                    }
                } else {
                    thumbView.loadImageWithPlaceholder(url, R.drawable.image_loading_placeholder)
                }
            // Blank entries are added only in transparent mode; otherwise they are dropped, while
            // margins are still counted from the full list size.
            if(!url.isBlank() || shouldAddTransparentItem)
            binding.flThumbnails.addView(thumbView)
        }
    }
}
