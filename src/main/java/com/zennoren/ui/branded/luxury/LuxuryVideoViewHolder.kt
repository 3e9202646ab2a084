/*
 * Binds a video item into a branded video cell showing a thumbnail, a duration and a description
 * whose expanded and collapsed state flips on each tap. A tap anywhere else on the cell reports
 * the item's media to the listener, but only when both the item and the listener are set.
 * bindVideo resets the expand state for each item because the holder is reused.
 */
package com.zennoren.ui.branded.luxury

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.binding.VideoItemBinding7
import app.util.loadImage
import app.util.setEllipsizedText
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.ui.branded.luxury.ArticleDetailsAdapter.ArticleDetailsListener
import com.google.android.material.imageview.ShapeableImageView

/**
 * Subclass for the video cell in Luxury.
 */
class LuxuryVideoViewHolder(itemView: View, private val listener: ArticleDetailsListener?) :
    LuxuryArticleDetailsVH(itemView) {

    companion object {
        fun create(
            parent: ViewGroup,
            listener: ArticleDetailsListener?,
        ): LuxuryArticleDetailsVH {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_details_video_branded, parent, false
            )
            return LuxuryVideoViewHolder(itemView, listener)
        }
    }

    private val binding = VideoItemBinding7.bind(itemView)
    private var item: LuxuryItem.VideoItem? = null
    private var expanded = true
    private var expandable = false
    private val collapsedLines = 4

    init {
        itemView.setOnClickListener(::onItemClick)
        binding.tvLiveStart.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_Caption)
        binding.tvDescription.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_Caption)
        binding.tvDuration.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_Caption)
    }

    private fun onItemClick(view: View?) {
        item?.let { current ->
            listener?.onMediaClick(current.media)
        }
    }

    private fun toggleDescription(text: String, view: View) {
        if (expanded) {
            // The line count is sampled only while expanded, so it is taken from the full text and
            // not a collapsed one; for example, 6 lines against 4 makes the text expandable, while
            // 3 lines does not.
            expandable = binding.tvDescription.lineCount > collapsedLines
        }
        // For a short text, the first tap still sets expanded to false with expandable false, and
        // after that every tap returns here and changes nothing.
        if (!expanded && !expandable) {
            return
        }
        expanded = !expanded
        binding.tvDescription.setEllipsizedText(
            text,
            collapsedLines,
            expanded,
            expandable
        )
    }

    override fun bindVideo(item: LuxuryItem.VideoItem) {
        this.item = item
        expanded = true
        expandable = false
        val context: Context = itemView.context
        val typeface = ResourcesCompat.getFont(context, R.font.delegate_medium)
        binding.tvDescription.typeface = typeface

        binding.tvDescription.setSanitizedText(item.description)

        val imageUrl = item.thumbnailUrl
        binding.ivThumbnail.loadImage(imageUrl)

        binding.tvDuration.text = item.duration

        // The text is read back after setSanitizedText, so both the first layout and each toggle
        // use the sanitized text rather than the raw description.
        val text = binding.tvDescription.text.toString()
        binding.tvDescription.setEllipsizedText(
            text,
            collapsedLines,
            expanded,
            expandable
        )
        binding.tvDescription.setOnClickListener { view -> toggleDescription(text, view) }
    }

    override fun getImageViews(): List<ShapeableImageView> {
        return listOf(binding.ivThumbnail)
    }
}
