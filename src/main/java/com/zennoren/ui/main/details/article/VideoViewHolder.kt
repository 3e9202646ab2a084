/*
 * Binds a video row: description, thumbnail and duration, with a tap on the row reporting the
 * item's media. The description is ellipsized to collapsedLines and toggled by tapping it, which
 * is governed by the holder's expanded and canCollapse flags.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import app.binding.VideoItemBinding5
import app.util.loadImage
import app.util.setEllipsizedText
import app.util.setSanitizedText

class VideoViewHolder(itemView: View, private val listener: ArticleDetailsAdapter.Listener?) :
    ArticleDetailsVH(itemView) {

    private val binding = VideoItemBinding5.bind(itemView)
    private val collapsedLines = 4
    private var item: ArticleDetailItem.VideoItem? = null
    /**
     * These flags belong to the holder, not the item, so they carry over when the holder is
     * rebound to another video.
     */
    private var expanded = true
    private var canCollapse = false

    init {
        itemView.setOnClickListener { handleClick(it) }
    }

    override fun bindVideo(item: ArticleDetailItem.VideoItem) {
        this.item = item
        binding.description.setSanitizedText(item.description)
        binding.thumbnail.loadImage(item.thumbnailUrl)
        binding.duration.text = item.duration

        // Read back from the view so the sanitized text is kept. The click handler re-ellipsizes
        // from this full copy, not from the truncated text on screen.
        val originalDescription = binding.description.text.toString()
        binding.description.setEllipsizedText(
            originalDescription,
            collapsedLines,
            isCollapsed = !expanded,
            showReadLess = canCollapse
        )

        // Tapping the description flips between the collapsed and expanded text
        binding.description.setOnClickListener {
            // While expanded, taps are ignored unless canCollapse is set.
            if (expanded && !canCollapse) return@setOnClickListener
            expanded = !expanded
            binding.description.setEllipsizedText(
                originalDescription,
                collapsedLines,
                isCollapsed = !expanded,
                showReadLess = canCollapse
            )
        }
    }

    /**
     * item is null before the first bind, so an early tap does nothing.
     */
    private fun handleClick(view: View) {
        item?.let { listener?.onMediaClick(it.media) }
    }

    companion object {
        fun create(parent: ViewGroup, listener: ArticleDetailsAdapter.Listener?): ArticleDetailsVH {
            return VideoViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_details_video, parent, false),
                listener
            )
        }
    }
}
